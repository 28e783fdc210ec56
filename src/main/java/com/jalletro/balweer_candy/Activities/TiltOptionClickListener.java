/*
 * Click handler on the settings screen that stores control mode 2 in UserSession for the tilt
 * option. It then gives the tilt box the green selected background and resets the slide box to an
 * empty rectangle.
 */
package com.jalletro.balweer_candy.Activities;

import android.view.View;

import com.jalletro.balweer_candy.R;

class TiltOptionClickListener implements View.OnClickListener {
    final com.jalletro.balweer_candy.Activities.SettingScreen settingsScreen;

    TiltOptionClickListener(com.jalletro.balweer_candy.Activities.SettingScreen screen) {
        this.settingsScreen = screen;
    }

    @Override
    public void onClick(View view) {
        this.settingsScreen.prefs.setControlMode(2);
        this.settingsScreen.tiltSelect.setBackgroundResource(R.drawable.green_selected_box);
        this.settingsScreen.slideSelect.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
