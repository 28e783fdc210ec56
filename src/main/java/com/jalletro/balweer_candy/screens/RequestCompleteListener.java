/*
 * Finishes posting the request: after a successful write it saves the game code in UserSession and
 * starts watching for the friend to join. A failed write attaches no watch, so requestRef stays
 * null.
 */
package com.jalletro.balweer_candy.screens;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class RequestCompleteListener implements OnCompleteListener<Void> {
    final PlayWithFriendFragment fragment;

    RequestCompleteListener(PlayWithFriendFragment playWithFriendFragment) {
        fragment = playWithFriendFragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            fragment.dataStore.saveGameCode(fragment.gameCode);
            fragment.listenForJoin();
        }
    }
}
