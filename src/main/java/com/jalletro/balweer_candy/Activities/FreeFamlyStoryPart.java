/*
 * Screen that shows the activity_lets_free_your_family layout and passes clicks on its
 * lets_start_play view to FreeFamlyStartClickListener. That listener receives this activity so it
 * can act on it.
 */
package com.jalletro.balweer_candy.Activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalletro.balweer_candy.R;

public class FreeFamlyStoryPart extends AppCompatActivity{
    private LinearLayout startButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lets_free_your_family);
        startButton=findViewById(R.id.lets_start_play);
        startButton.setOnClickListener(new FreeFamlyStartClickListener(this));
    }
}
