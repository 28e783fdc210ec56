/*
 * Value listener for AcceptGameRequest that shows whether the request can still be accepted; it
 * also holds the open check and the closed message that GameRequestSingleListener reuses.
 */
package com.jalletro.balweer_candy.Activities;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/** Reads the request: still open, it can be accepted; gone or already started, the screen says so. */
class GameRequestValueListener implements ValueEventListener {
    final AcceptGameRequest activity;

    GameRequestValueListener(AcceptGameRequest activity) {
        this.activity = activity;
    }

    static boolean isOpen(DataSnapshot dataSnapshot) {
        // Open means the node exists and is_start is exactly false. A missing is_start reads as
        // null and counts as closed, so a node without the key is treated like an accepted one.
        return dataSnapshot.exists() && Boolean.FALSE.equals(dataSnapshot.child("is_start").getValue());
    }

    static void showClosed(AcceptGameRequest activity) {
        activity.requestMessage.setText("This game request has expired or was accepted by another player.");
        activity.acceptLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (!isOpen(dataSnapshot))
            showClosed(activity);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
