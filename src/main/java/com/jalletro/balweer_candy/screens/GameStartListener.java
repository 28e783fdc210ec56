/*
 * Watches the posted game request for its start flag and, once the flag reads true, stops watching
 * and launches the match with the other player's details. It is attached by
 * PlayWithFriendFragment.listenForJoin and works through that fragment's package-visible
 * requestRef, requestListener, dataStore and gameStarted.
 */
package com.jalletro.balweer_candy.screens;

import android.os.Bundle;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.jalletro.balweer_candy.GameLauncher;

class GameStartListener implements ValueEventListener {
    final PlayWithFriendFragment fragment;

    GameStartListener(PlayWithFriendFragment playWithFriendFragment) {
        fragment = playWithFriendFragment;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Runs on every change to the watched node; a deleted node or one lacking is_start is
        // ignored, which also keeps the unboxing cast below from meeting a missing value.
        if (dataSnapshot.exists() && dataSnapshot.hasChild("is_start")) {
            boolean isStart = (boolean) dataSnapshot.child("is_start").getValue();
            String userId = (String) dataSnapshot.child("usr_id").getValue();
            String name = (String) dataSnapshot.child("usr_name").getValue();
            String imgUrl = (String) dataSnapshot.child("usr_img").getValue();
            String gender = (String) dataSnapshot.child("usr_gender").getValue();


            // The other player has joined: stop listening and launch the match.
            if (isStart) {
                // Detaching first keeps later writes to the node from launching the game a second
                // time.
                fragment.requestRef.removeEventListener(fragment.requestListener);
                fragment.requestRef.child("game_request").child(fragment.dataStore.getUserId() + "").removeValue();
                Bundle params = new Bundle();
                params.putBoolean("is_form_global", true);
                params.putString("other_user_id", userId);
                params.putString("other_user_name", name);
                params.putString("other_user_pic", imgUrl);
                params.putString("other_user_gender", gender);
                fragment.gameStarted = true;
                GameLauncher.launch(fragment.getActivity(), params);
            }
        }
    }


    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
