/*
 * Decides whether the code entered in FriendCodeFragment can be joined. If the request node exists
 * and is_start is false, it is claimed by replacing it with is_start true plus this user's id,
 * name, image and gender, and GameRequestResetListener then launches the game. If is_start is
 * already true, another player joined first. A missing node or a missing flag is reported as a
 * wrong code.
 */
package com.jalletro.balweer_candy.screens;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

class GameStartCheckListener implements ValueEventListener {
    final FriendCodeFragment fragment;

    GameStartCheckListener(final FriendCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled(final DatabaseError databaseError) {
    }

    @Override
    public void onDataChange(final DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            Log.e("dkfskfssdf", " global data " + dataSnapshot);
            if (dataSnapshot.hasChild("is_start")) {
                // The flag is cast to Boolean, so it must be stored as a boolean value.
                if (!(Boolean)dataSnapshot.child("is_start").getValue()) {
                    // setValue replaces the whole node with this map, removing the host's user_*
                    // fields from the database. That is why dataSnapshot is passed on to the next
                    // listener.
                    final HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("is_start", true);
                    hashMap.put("usr_id", this.fragment.session.getUserId());
                    hashMap.put("usr_name", this.fragment.session.getUserName());
                    hashMap.put("usr_img", this.fragment.session.getUserImage());
                    hashMap.put("usr_gender", this.fragment.session.getUserGender());
                    // This writes to the same upper-cased path that was just read.
                    this.fragment.gameRequestRef.child("game_request").child(this.fragment.gameCodeInput.getText().toString().toUpperCase()).setValue(hashMap).addOnCompleteListener(new GameRequestResetListener(this, dataSnapshot));
                }
                else {
                    Toast.makeText(this.fragment.getActivity(), "Game started with other user", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(this.fragment.getActivity(), "Please enter correct code", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this.fragment.getActivity(), "Please enter correct code", Toast.LENGTH_SHORT).show();
        }
    }
}
