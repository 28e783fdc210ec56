/*
 * Static screen that only inflates the activity_game_last_creadit_screen layout; it binds no views
 * and sets no listeners.
 */
package com.jalletro.balweer_candy.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalletro.balweer_candy.R;

public class GameLastCreaditScreen extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_last_creadit_screen);
    }
}
