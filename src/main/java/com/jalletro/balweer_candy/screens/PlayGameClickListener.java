/*
 * Click handler for the play button. On the first launch it shows the story screen; otherwise it
 * prepares the game and shows the loading screen. Both branches switch fragments only when the
 * host is a MyBalveerMainActivity, so a detached fragment ignores the click, although the else
 * branch still runs prepareGame first.
 */
package com.jalletro.balweer_candy.screens;

import android.util.Log;
import android.view.View;

import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.screens.story.StoryFragment;

class PlayGameClickListener implements View.OnClickListener {
    final FrontScreenFragment hostFragment;

    PlayGameClickListener(FrontScreenFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onClick(View view) {
        Log.e("kjdfhkds", "play game clicked ");
        // A launch count of exactly 1 opens the story screen; any other count, including 0, takes
        // the prepare-and-load path.
        if (hostFragment.gameData.getLaunchCount() == 1) {
            androidx.fragment.app.FragmentActivity activity = hostFragment.getActivity();
            if (activity instanceof MyBalveerMainActivity) {
                StoryFragment storyFragment = new StoryFragment(1);
                ((MyBalveerMainActivity) activity).switchFragment(storyFragment, "story_fragment", "story_fragment");
            }
        } else {
            AppUtils.prepareGame(hostFragment.getContext());
            androidx.fragment.app.FragmentActivity activity = hostFragment.getActivity();
            if (activity instanceof MyBalveerMainActivity) {
                // false here and true from the endless button are what tell the two entry paths
                // apart.
                LoadingScreenFragment loadingScreenFragment = new LoadingScreenFragment(false);
                ((MyBalveerMainActivity) activity).switchFragment(loadingScreenFragment, "loading", "loading");
            }
        }
    }
}
