/*
 * Opens the weaponry screen (a new HomeScreenFragment) from the front screen, but only once the
 * player is past level 5 and the host's activity is MyBalveerMainActivity.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;
import android.widget.Toast;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppUtils;

class AmmunitionClickListener implements View.OnClickListener {

    final FrontScreenFragment host;

    AmmunitionClickListener(final FrontScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        // A value above 5 means level 6 or higher, so a player still on level 5 gets the toast. An
        // activity of another type makes the click do nothing, with no sound.
        if(host.gameData.getCurrentLevel()>5) {

            androidx.fragment.app.FragmentActivity activity = host.getActivity();
            if(activity instanceof MyBalveerMainActivity) {
                AppUtils.playClickSound(host.getContext());
                HomeScreenFragment homeScreenFragment = new HomeScreenFragment();
                ((MyBalveerMainActivity) activity).switchFragment(homeScreenFragment, "ammunation", "ammunation");
            }
        }else {
            Toast.makeText(host.getActivity(),"Need to complete level 5 to unlock weaponry", Toast.LENGTH_SHORT).show();
        }
    }
}
