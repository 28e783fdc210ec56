/*
 * Click handler on the settings screen that saves music as GameConstants.STATE_ON in the screen's
 * UserSession. It then gives the on box the green selected background and resets the off box to an
 * empty rectangle, so only the chosen option of the pair stays highlighted.
 */
package com.jalletro.balweer_candy.Activities;

import android.util.Log;
import android.view.View;

import com.jalletro.balweer_candy.GameConstants;
import com.jalletro.balweer_candy.R;

class OnMusicClickListener implements View.OnClickListener {
    final com.jalletro.balweer_candy.Activities.SettingScreen settingsScreen;

    OnMusicClickListener(com.jalletro.balweer_candy.Activities.SettingScreen screen) {
        this.settingsScreen = screen;
    }

    @Override
    public void onClick(View view) {

        Log.e("kjdhfsdfsf", "this is on music ");

        this.settingsScreen.prefs.setMusicState(GameConstants.STATE_ON);
        this.settingsScreen.onMusic.setBackgroundResource(R.drawable.green_selected_box);
        this.settingsScreen.offMusic.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
