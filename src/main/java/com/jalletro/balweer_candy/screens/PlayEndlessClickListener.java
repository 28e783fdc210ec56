/*
 * Starts the endless game from the front screen. AppUtils.prepareGame runs first, then the host
 * activity switches to a LoadingScreenFragment under the name "loading".
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;

/**
 * Prepares the game before switching screens. This path passes true to LoadingScreenFragment, and
 * the play button passes false.
 */
class PlayEndlessClickListener implements View.OnClickListener {
    final FrontScreenFragment hostFragment;

    PlayEndlessClickListener(FrontScreenFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onClick(View view) {
        // prepareGame runs before the activity check, so it happens even when the click then
        // navigates nowhere.
        AppUtils.prepareGame(hostFragment.getContext());
        androidx.fragment.app.FragmentActivity activity = hostFragment.getActivity();
        // A detached fragment gives a null activity, and instanceof is false for null, so the
        // click is then ignored.
        if (activity instanceof MyBalveerMainActivity) {

                // A new fragment is made on each click. It passes true, while StoryFragment passes
                // false.
                LoadingScreenFragment screenFragment = new LoadingScreenFragment(true);
                ((MyBalveerMainActivity) activity).switchFragment(screenFragment, "loading", "loading");

        }
    }
}
