/*
 * Click handler on the settings screen that saves sound as GameConstants.STATE_ON in the screen's
 * UserSession. It then gives the on box the green selected background and resets the off box to an
 * empty rectangle, so only one option of the pair looks selected.
 */
package com.jalletro.balweer_candy.Activities;

import android.util.Log;
import android.view.View;

import com.jalletro.balweer_candy.GameConstants;
import com.jalletro.balweer_candy.R;

class OnSoundClickListener implements View.OnClickListener {
    final com.jalletro.balweer_candy.Activities.SettingScreen settingsScreen;

    OnSoundClickListener(com.jalletro.balweer_candy.Activities.SettingScreen screen) {
        this.settingsScreen = screen;
    }

    @Override
    public void onClick(View view) {

        this.settingsScreen.prefs.setSoundState(GameConstants.STATE_ON);
        Log.e("kjhsdfksfds", "this is on");
        this.settingsScreen.onSound.setBackgroundResource(R.drawable.green_selected_box);
        this.settingsScreen.offSound.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
