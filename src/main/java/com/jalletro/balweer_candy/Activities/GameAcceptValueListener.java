/*
 * Value listener that ChampionshipLoadingScreen uses to start a championship match once. It takes
 * the opponent's id, name, picture and gender at construction. On the first data change it
 * detaches from the player's own game_request session node, marks the match accepted, stops the
 * countdown and launches the game with those details. The isMatchAccepted flag it shares with
 * ChampionshipCountdownTimer and the screen keeps the match from starting twice.
 */
package com.jalletro.balweer_candy.Activities;

import android.os.Bundle;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.jalletro.balweer_candy.GameLauncher;

/** Starts the championship match with the other player's details, once, and detaches. */
class GameAcceptValueListener implements ValueEventListener {
    final ChampionshipLoadingScreen screen;
    final String otherUserId;
    final String otherUserName;
    final String otherUserPic;
    final String otherUserGender;
    final DatabaseReference rootRef;

    GameAcceptValueListener(ChampionshipLoadingScreen screen, String acceptedBy, String name, String profilePic,
                            String gender, DatabaseReference rootRef, long acceptedTime, long startTime, long startedTime) {
        this.screen = screen;
        this.otherUserId = acceptedBy;
        this.otherUserName = name;
        this.otherUserPic = profilePic;
        this.otherUserGender = gender;
        this.rootRef = rootRef;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // The snapshot's content is never read; the first callback alone starts the match, and
        // removing the listener first keeps later changes on this session from calling back.
        rootRef.child("game_request").child("" + screen.prefs.getUserId()).child(screen.gameSession).removeEventListener(this);
        if (screen.isMatchAccepted)
            return;
        screen.isMatchAccepted = true;
        screen.countdownTimer.cancel();
        // Back from the match leaves the screen as a player would expect.
        screen.isConnecting = false;
        Bundle bundle = new Bundle();
        bundle.putString("other_user_id", otherUserId);
        bundle.putString("other_user_name", otherUserName);
        bundle.putString("other_user_pic", otherUserPic);
        bundle.putString("other_user_gender", otherUserGender);
        GameLauncher.launch(screen, bundle);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
