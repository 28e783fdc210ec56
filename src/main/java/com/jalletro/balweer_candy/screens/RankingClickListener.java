/*
 * Opens the ranking list from the front screen. The click sound plays and a new RankingFragment is
 * switched in with "ranking_list" for both names, but only when the host's activity is
 * MyBalveerMainActivity.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppUtils;

class RankingClickListener implements View.OnClickListener {

    final FrontScreenFragment host;

    RankingClickListener(final FrontScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {

        androidx.fragment.app.FragmentActivity activity = host.getActivity();

        if(activity instanceof MyBalveerMainActivity) {

            AppUtils.playClickSound(host.getContext());
            RankingFragment rankingFragment = new RankingFragment();
            ((MyBalveerMainActivity) activity).switchFragment(rankingFragment, "ranking_list", "ranking_list");
        }


    }
}
