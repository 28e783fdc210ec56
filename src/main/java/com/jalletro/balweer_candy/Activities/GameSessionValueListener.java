/*
 * Value listener for ChampionshipLoadingScreen on the player's own request; once the request is
 * started, it detaches, stops the countdown and hands the accepter's stored details to
 * acceptGameSession.
 */
package com.jalletro.balweer_candy.Activities;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/** Watches the own championship request: once another player has started it, the session is accepted. */
class GameSessionValueListener implements ValueEventListener {
    final ChampionshipLoadingScreen screen;

    GameSessionValueListener(ChampionshipLoadingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Both checks are needed, because is_start alone, without usr_id, gives no opponent to
        // pass on.
        if (dataSnapshot.exists() && Boolean.TRUE.equals(dataSnapshot.child("is_start").getValue())
                && dataSnapshot.hasChild("usr_id")) {
            screen.gameRequestRef.removeEventListener(this);
            screen.countdownTimer.cancel();
            screen.isConnecting = true;
            // One timestamp fills all three time arguments of acceptGameSession.
            long now = System.currentTimeMillis();
            screen.acceptGameSession((String) dataSnapshot.child("usr_id").getValue(),
                    (String) dataSnapshot.child("usr_name").getValue(), (String) dataSnapshot.child("usr_gender").getValue(),
                    now, (String) dataSnapshot.child("usr_img").getValue(), now, now);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
