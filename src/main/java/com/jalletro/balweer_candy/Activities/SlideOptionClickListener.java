/*
 * Click handler on the settings screen that stores control mode 1 in UserSession for the slide
 * option. It then gives the slide box the green selected background and resets the tilt box to an
 * empty rectangle.
 */
package com.jalletro.balweer_candy.Activities;

import android.view.View;

import com.jalletro.balweer_candy.R;

class SlideOptionClickListener implements View.OnClickListener {
    final com.jalletro.balweer_candy.Activities.SettingScreen settingsScreen;

    SlideOptionClickListener(com.jalletro.balweer_candy.Activities.SettingScreen screen) {
        this.settingsScreen = screen;
    }

    @Override
    public void onClick(View view) {
        this.settingsScreen.prefs.setControlMode(1);
        this.settingsScreen.slideSelect.setBackgroundResource(R.drawable.green_selected_box);
        this.settingsScreen.tiltSelect.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
