/*
 * Static screen that only inflates the activity_online_game_request_accept layout; it binds no
 * views and sets no listeners.
 */
package com.jalletro.balweer_candy.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalletro.balweer_candy.R;

public class OnlineGameRequestAccept extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_game_request_accept);
    }
}
