/*
 * Gates play with friends on a finished profile. With a non-null, non-empty image path and image
 * name it opens the friend code entry. Otherwise it sends the player to a ProfileSetupFragment
 * built with true.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppUtils;

class PlayWithFriendsClickListener implements View.OnClickListener {

    final FrontScreenFragment host;

    PlayWithFriendsClickListener(final FrontScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        AppUtils.playClickSound(host.getContext());
        // Each null test comes before its length() call, so a missing value falls to the else
        // branch instead of throwing.
        if(host.gameData.getImagePath()!=null&&host.gameData.getImageName()!=null&&host.gameData.getImagePath().length()>0&&host.gameData.getImageName().length()>0) {
            host.openEnterFriendCode();
        }
        else {
            androidx.fragment.app.FragmentActivity activity = host.getActivity();
            // Without MyBalveerMainActivity as host, only the click sound plays.
            if (activity instanceof MyBalveerMainActivity) {
                ProfileSetupFragment profileSetupFragment = new ProfileSetupFragment(true);
                ((MyBalveerMainActivity) activity).switchFragment(profileSetupFragment, "add_image_name", "add_image_name");
            }
        }
    }
}
