/*
 * Handles the music-on tap in settings: stores the on state, highlights the on button and clears
 * the off button's background.
 */
package com.jalletro.balweer_candy.screens;

import android.util.Log;
import android.view.View;

import com.jalletro.balweer_candy.GameConstants;
import com.jalletro.balweer_candy.R;

/** Enables background music and refreshes the main activity. */
class MusicOnClickListener implements View.OnClickListener {
  final SettingsFragment owner;

  MusicOnClickListener(SettingsFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    Log.e("kjdhfsdfsf", "this is on music ");

    owner.gameData.setMusicState(GameConstants.SETTING_ON);
    owner.musicOnButton.setBackgroundResource(R.drawable.blue_rect_btn);
    owner.musicOffButton.setBackgroundResource(R.drawable.empty_rectangle);
    // For a MyBalveerMainActivity host, onResume runs directly as an ordinary call; any other host
    // sees only the stored setting and the button change.
    if (owner.activity instanceof com.jalletro.balweer_candy.Activities.MyBalveerMainActivity) {
      ((com.jalletro.balweer_candy.Activities.MyBalveerMainActivity) owner.activity).onResume();
    }
  }
}
