/*
 * Final step of joining a friend's game, run after the game_request entry has been overwritten. It
 * builds a Bundle describing the host from the snapshot read before the write and launches the
 * game as the joining player. A failed write only shows a toast.
 */
package com.jalletro.balweer_candy.screens;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.GameLauncher;

class GameRequestResetListener implements OnCompleteListener<Void> {
    final GameStartCheckListener checkListener;
    final DataSnapshot snapshot;

    GameRequestResetListener(final GameStartCheckListener checkListener, final DataSnapshot snapshot) {
        this.checkListener = checkListener;
        // The snapshot holds the node as it was before setValue, so the host's user_* fields are
        // still available here even though the stored node now holds usr_* fields.
        this.snapshot = snapshot;
    }

    @Override
    public void onComplete(final Task<Void> task) {
        if (task.isSuccessful()) {
            Log.e("dkfskfssdf", " game request reset success " + this.snapshot);
            final Bundle bundle = new Bundle();
            // Each of the four host fields (user_id, user_name, user_image, user_gender) is
            // expected to be present in the request node.
            bundle.putString("other_user_id", this.snapshot.child("user_id").getValue().toString());
            // is_accepter set to true marks this side as the player who joined through the code.
            bundle.putBoolean("is_accepter", true);
            bundle.putString("other_user_name", this.snapshot.child("user_name").getValue().toString());
            bundle.putString("other_user_pic", this.snapshot.child("user_image").getValue().toString());
            bundle.putString("other_user_gender", this.snapshot.child("user_gender").getValue().toString());
            GameLauncher.launch(this.checkListener.fragment.getActivity(), bundle);
        } else {
            AppUtils.showToast(this.checkListener.fragment.getActivity(), "Could not join the game", false);
        }
    }
}
