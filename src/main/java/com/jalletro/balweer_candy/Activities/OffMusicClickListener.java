/*
 * Click handler on the settings screen that saves music as GameConstants.STATE_OFF in the screen's
 * UserSession. It then gives the off box the green selected background and resets the on box to an
 * empty rectangle, so only the chosen option of the pair stays highlighted.
 */
package com.jalletro.balweer_candy.Activities;

import android.util.Log;
import android.view.View;

import com.jalletro.balweer_candy.GameConstants;
import com.jalletro.balweer_candy.R;

class OffMusicClickListener implements View.OnClickListener {
    final com.jalletro.balweer_candy.Activities.SettingScreen settingsScreen;

    OffMusicClickListener(com.jalletro.balweer_candy.Activities.SettingScreen screen) {
        this.settingsScreen = screen;
    }

    @Override
    public void onClick(View view) {

        this.settingsScreen.prefs.setMusicState(GameConstants.STATE_OFF);

        Log.e("kjdhfsdfsf", "this is on music ");
        this.settingsScreen.offMusic.setBackgroundResource(R.drawable.green_selected_box);
        this.settingsScreen.onMusic.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
