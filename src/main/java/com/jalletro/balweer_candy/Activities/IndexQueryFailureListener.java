/*
 * Failure handler for the opponent search; its static leave method is shared with
 * IndexQueryCompleteListener for the empty-result case.
 */
package com.jalletro.balweer_candy.Activities;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.jalletro.balweer_candy.GameLauncher;

/** The opponent search failed: says so and leaves the screen. */
class IndexQueryFailureListener implements OnFailureListener {
    final ChampionshipLoadingScreen screen;

    IndexQueryFailureListener(ChampionshipLoadingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        leave(screen, "Could not connect to other user");
    }

    static void leave(ChampionshipLoadingScreen screen, String message) {
        // Cleared before exiting, so the screen is no longer marked as connecting when the toast
        // and exit run.
        screen.isConnecting = false;
        Toast.makeText(screen, message, Toast.LENGTH_SHORT).show();
        GameLauncher.exitLoadingScreen(screen);
    }
}
