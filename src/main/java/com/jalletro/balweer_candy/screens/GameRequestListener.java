/*
 * Completion callback for the stranger game request written by sendGameRequest. On success it
 * stores the session id in the user preferences and launches the game with a bundle that marks a
 * stranger match; a failed write does nothing.
 */
package com.jalletro.balweer_candy.screens;

import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jalletro.balweer_candy.GameConstants;
import com.jalletro.balweer_candy.GameLauncher;

class GameRequestListener implements OnCompleteListener<Void> {
    final ProfileSetupFragment hostFragment;
    final String sessionId;

    GameRequestListener(ProfileSetupFragment hostFragment, String sessionId) {
        this.hostFragment = hostFragment;
        this.sessionId = sessionId;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // The id is the same timestamp string that keyed the request node in sendGameRequest.
            hostFragment.preferences.setGameSession(sessionId);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_meet_new_stranger",true);
            bundle.putString("game_session", sessionId);
            bundle.putInt("game_type", GameConstants.GAME_TYPE_STRANGER);
            GameLauncher.launch(hostFragment.getActivity(), bundle);

        }
    }
}
