/*
 * Click handler on the settings screen that saves sound as GameConstants.STATE_OFF in the screen's
 * UserSession. It then gives the off box the green selected background and resets the on box to an
 * empty rectangle, so only one option of the pair looks selected.
 */
package com.jalletro.balweer_candy.Activities;

import android.util.Log;
import android.view.View;

import com.jalletro.balweer_candy.GameConstants;
import com.jalletro.balweer_candy.R;

class OffSoundClickListener implements View.OnClickListener {
    final com.jalletro.balweer_candy.Activities.SettingScreen settingsScreen;

    OffSoundClickListener(com.jalletro.balweer_candy.Activities.SettingScreen screen) {
        this.settingsScreen = screen;
    }

    @Override
    public void onClick(View view) {
        Log.e("kjhsdfksfds", "this is on");

        this.settingsScreen.prefs.setSoundState(GameConstants.STATE_OFF);
        this.settingsScreen.offSound.setBackgroundResource(R.drawable.green_selected_box);
        this.settingsScreen.onSound.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
