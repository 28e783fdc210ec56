/*
 * One-shot value listener for AcceptGameRequest that decides the accept, reusing
 * GameRequestValueListener's open check. For an open request it writes is_start and this player's
 * id, name, image and gender into the requester's game_request session, then launches the game as
 * accepter with the requester's details. A closed request only changes the message and hides the
 * accept controls.
 */
package com.jalletro.balweer_candy.Activities;

import android.os.Bundle;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.jalletro.balweer_candy.GameLauncher;

import java.util.HashMap;
import java.util.Map;

/** Accepts a request that is still open: marks it started with this player's details and starts the match. */
class GameRequestSingleListener implements ValueEventListener {
    final AcceptGameRequest activity;

    GameRequestSingleListener(AcceptGameRequest activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (!GameRequestValueListener.isOpen(dataSnapshot)) {
            GameRequestValueListener.showClosed(activity);
            return;
        }
        // Set before the write, so further accept taps don't fetch the request again.
        activity.requestHandled = true;
        Map<String, Object> start = new HashMap<>();
        start.put("is_start", true);
        start.put("usr_id", activity.prefs.getUserId());
        start.put("usr_name", activity.prefs.getUserName());
        start.put("usr_img", activity.prefs.getUserImage());
        start.put("usr_gender", activity.prefs.getUserGender());
        // updateChildren merges these keys into the existing session without removing its other
        // fields; the launch doesn't wait for the write to finish.
        activity.gameRequestRef.child("game_request").child("" + activity.userId).child(activity.gameSession).updateChildren(start);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_accepter", true);
        bundle.putString("other_user_id", activity.userId);
        bundle.putString("other_user_name", activity.userName);
        bundle.putString("other_user_pic", activity.userPic);
        bundle.putString("other_user_gender", activity.userGender);
        GameLauncher.launch(activity, bundle);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
