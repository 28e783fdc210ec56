/*
 * Handles the music-off tap in settings: stores the off state, highlights the off button and
 * clears the on button's background.
 */
package com.jalletro.balweer_candy.screens;

import android.util.Log;
import android.view.View;

import com.jalletro.balweer_candy.GameConstants;
import com.jalletro.balweer_candy.R;

/** Turns background music off and refreshes the main activity. */
class MusicOffClickListener implements View.OnClickListener {
  final SettingsFragment owner;

  MusicOffClickListener(SettingsFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.gameData.setMusicState(GameConstants.SETTING_OFF);
    Log.e("kjdhfsdfsf", "this is on music ");
    owner.musicOffButton.setBackgroundResource(R.drawable.blue_rect_btn);
    owner.musicOnButton.setBackgroundResource(R.drawable.empty_rectangle);
    // When the host is MyBalveerMainActivity, its onResume is called directly as a plain method;
    // with any other host only the setting and buttons change.
    if (owner.activity instanceof com.jalletro.balweer_candy.Activities.MyBalveerMainActivity) {
      ((com.jalletro.balweer_candy.Activities.MyBalveerMainActivity) owner.activity).onResume();
    }
  }
}
