/*
 * Failure callback for the ranking query of ChampionshipListener's fragment. It logs the message,
 * dismisses that fragment's progressDialog through AppUtils and shows a toast.
 */
package com.jalletro.balweer_candy.screens;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.jalletro.balweer_candy.AppUtils;

/** The ranking query failed: the progress dialog closes, the list stays empty and a toast says so. */
class RankingQueryFailureListener implements OnFailureListener {
    final ChampionshipListener championshipListener;

    RankingQueryFailureListener(ChampionshipListener championshipListener) {
        this.championshipListener = championshipListener;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.e("sdkfjhsdfkfsd", "ranking query failed " + e.getMessage());
        AppUtils.dismissDialog(championshipListener.fragment.getActivity(), championshipListener.fragment.progressDialog);
        // The toast's context is taken from progressDialog after the dismiss call, so that field
        // must be non-null when a failure arrives.
        AppUtils.showToast(championshipListener.fragment.progressDialog.getContext(), "Could not load the ranking", false);
    }
}
