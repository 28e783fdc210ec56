/*
 * Click handler for the reject button of AcceptGameRequest: it marks the request handled, deletes
 * the requester's game_request session and exits through GameLauncher.
 */
package com.jalletro.balweer_candy.Activities;

import android.view.View;

import com.jalletro.balweer_candy.GameLauncher;

/** Removes the request and leaves. */
class RejectRequestClickListener implements View.OnClickListener {
    final AcceptGameRequest activity;

    RejectRequestClickListener(AcceptGameRequest activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestHandled = true;
        // The removal isn't awaited; the screen exits at once.
        activity.gameRequestRef.child("game_request").child("" + activity.userId).child(activity.gameSession).removeValue();
        GameLauncher.exitRequestScreen(activity);
    }
}
