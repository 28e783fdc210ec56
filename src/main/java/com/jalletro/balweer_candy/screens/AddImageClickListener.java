/*
 * Opens the profile setup screen from the front screen. It plays the click sound and switches to a
 * new ProfileSetupFragment only when the host's activity is MyBalveerMainActivity, passing
 * "add_image_name" for both string arguments; otherwise the click does nothing.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppUtils;

class AddImageClickListener implements View.OnClickListener {

    final FrontScreenFragment host;

    AddImageClickListener(final FrontScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        androidx.fragment.app.FragmentActivity activity = host.getActivity();
        if(activity instanceof MyBalveerMainActivity) {
            AppUtils.playClickSound(host.getContext());
            ProfileSetupFragment profileSetupFragment = new ProfileSetupFragment();
            ((MyBalveerMainActivity) activity).switchFragment(profileSetupFragment,"add_image_name", "add_image_name");
        }
    }
}
