/*
 * Click handler for the close button of AcceptGameRequest; unlike RejectRequestClickListener, it
 * leaves the request in the database untouched and only exits through GameLauncher.
 */
package com.jalletro.balweer_candy.Activities;

import android.view.View;

import com.jalletro.balweer_candy.GameLauncher;

/** Leaves the game request for the menu. */
class CloseRequestClickListener implements View.OnClickListener {
    final AcceptGameRequest activity;

    CloseRequestClickListener(AcceptGameRequest activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GameLauncher.exitRequestScreen(activity);
    }
}
