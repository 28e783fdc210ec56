/*
 * Opens the settings screen from the front screen. Unlike the ranking and store listeners, it
 * plays the click sound before the activity check, so the sound plays even when no switch to
 * SettingsFragment follows.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppUtils;

class SettingsClickListener implements View.OnClickListener {

    final FrontScreenFragment host;

    SettingsClickListener(final FrontScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        androidx.fragment.app.FragmentActivity activity = host.getActivity();
        AppUtils.playClickSound(host.getContext());
        if(activity instanceof MyBalveerMainActivity){
            SettingsFragment settingsFragment = new SettingsFragment();
            ((MyBalveerMainActivity) activity).switchFragment(settingsFragment,"game_setting","game_setting");
        }
    }
}
