/*
 * Turns the Firestore leaderboard result into RankingEntry objects and appends them to
 * RankingFragment's list in query order. It then dismisses the progress dialog and refreshes the
 * adapter. The fragment is reached through the ChampionshipListener that issued the query.
 */
package com.jalletro.balweer_candy.screens;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.model.RankingEntry;

class RankingQueryListener implements OnCompleteListener<QuerySnapshot> {
        final ChampionshipListener championshipListener;

        RankingQueryListener(final ChampionshipListener championshipListener) {
            this.championshipListener = championshipListener;
        }

        @Override
        public void onComplete(final Task<QuerySnapshot> task) {
            // If the task fails, nothing is added and the dialog is not dismissed here; failures
            // are handled by the separately attached RankingQueryFailureListener.
            if (task.isSuccessful()) {
                for (final DocumentSnapshot documentSnapshot : task.getResult()) {
                    final RankingEntry rankingEntry = documentSnapshot.toObject(RankingEntry.class);
                    // Entries are appended without clearing the list, so running the query again
                    // adds rows after the ones already there.
                    this.championshipListener.fragment.rankingList.add(rankingEntry);
                }
                AppUtils.dismissDialog(this.championshipListener.fragment.getActivity(), this.championshipListener.fragment.progressDialog);
                this.championshipListener.fragment.adapter.notifyDataSetChanged();
            }
        }
    }
