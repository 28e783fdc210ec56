/*
 * Applies the same gate as the play-with-friends button, for its image. The click sound plays,
 * then a complete profile opens the friend code entry and an incomplete one switches to
 * ProfileSetupFragment. Here the image name "empty.jpg", in any letter case, also counts as no
 * image.
 */
package com.jalletro.balweer_candy.screens;

import android.util.Log;
import android.view.View;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppUtils;

class PlayWithFriendsImageClickListener implements View.OnClickListener {

    final FrontScreenFragment host;

    PlayWithFriendsImageClickListener(final FrontScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        AppUtils.playClickSound(host.getContext());
          Log.e("sfkjfdfdsdf","this is current image "+host.gameData.getImageName());
        // The null tests run before equalsIgnoreCase and length(), so a null name never reaches a
        // method call. A name "EMPTY.JPG" fails the test and leads to profile setup.
        if(host.gameData.getImagePath()!=null&&host.gameData.getImageName()!=null&&host.gameData.getImagePath().length()>0&&!host.gameData.getImageName().equalsIgnoreCase("empty.jpg")&&host.gameData.getImageName().length()>0) {
            host.openEnterFriendCode();
        }
        else {
            androidx.fragment.app.FragmentActivity activity = host.getActivity();
            // A detached fragment gives a null activity, so nothing switches.
            if (activity instanceof MyBalveerMainActivity) {
                ProfileSetupFragment profileSetupFragment = new ProfileSetupFragment(true);
                ((MyBalveerMainActivity) activity).switchFragment(profileSetupFragment, "add_image_name", "add_image_name");
            }

        }
    }
}
