/*
 * Reads the current championship record once from the Realtime Database and uses its name to query
 * the Firestore leaderboard for the RankingFragment that created it. The top 25 players in that
 * championship's dart_game collection are requested, ordered by matches won and then by current
 * score. The result goes to RankingQueryListener, which fills the fragment's list, and failures go
 * to RankingQueryFailureListener.
 */
package com.jalletro.balweer_candy.screens;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.Query;

class ChampionshipListener implements ValueEventListener {
        final RankingFragment fragment;

        ChampionshipListener(final RankingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCancelled(final DatabaseError databaseError) {
            Log.e("sdkfjhsdfkfsd", "realtime this is errror " + databaseError.getMessage());
        }

        @Override
        public void onDataChange(final DataSnapshot dataSnapshot) {
            // If the node is missing or has no champion_ship_name, nothing is queried and the
            // ranking list stays as it is.
            if (dataSnapshot.exists() && dataSnapshot.hasChild("champion_ship_name")) {
                // String concatenation turns whatever value type is stored into text so it can be
                // used as the Firestore document id.
                final String champName = "" + dataSnapshot.child("champion_ship_name").getValue();
                // The second orderBy only breaks ties: two players with 5 wins each are ranked by
                // current_score.
                this.fragment.firestore.collection("GameChampionships").document(champName).collection("dart_game").orderBy("no_of_matches_won", Query.Direction.DESCENDING).orderBy("current_score", Query.Direction.DESCENDING).limit(25L).get().addOnCompleteListener(new RankingQueryListener(this)).addOnFailureListener(new RankingQueryFailureListener(this));
            }
        }
    }
