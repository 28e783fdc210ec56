/*
 * Switches the settings screen to SETTINGS_TAB through the owner's tabNavigator and restyles the
 * two tab buttons so the first shows as selected and the second as empty.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.GameConstants;
import com.jalletro.balweer_candy.R;

class SelectTabClickListener implements View.OnClickListener {
    final SettingsFragment owner;

    SelectTabClickListener(SettingsFragment settingsFragment) {
        owner = settingsFragment;
    }

    @Override
    public void onClick(View view) {
        owner.tabNavigator.selectTab(GameConstants.SETTINGS_TAB);
        owner.firstTabButton.setBackgroundResource(R.drawable.blue_rect_btn);
        owner.secondTabButton.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
