/*
 * Static screen that only inflates the activity_start_chaimpionship layout, with no views bound
 * and no listeners.
 */
package com.jalletro.balweer_candy.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalletro.balweer_candy.R;

public class StartChampion extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_chaimpionship);
    }
}
