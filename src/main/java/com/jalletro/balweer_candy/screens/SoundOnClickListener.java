/*
 * Handles the sound-on tap in settings by storing the on state and swapping the two button
 * backgrounds so the on button is highlighted; unlike the music listeners, it leaves the activity
 * alone.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.GameConstants;
import com.jalletro.balweer_candy.R;

/** Turns sound back on. */
class SoundOnClickListener implements View.OnClickListener {
  final SettingsFragment owner;

  SoundOnClickListener(SettingsFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.gameData.setSoundState(GameConstants.SETTING_ON);
    owner.soundOnButton.setBackgroundResource(R.drawable.blue_rect_btn);
    owner.soundOffButton.setBackgroundResource(R.drawable.empty_rectangle);
  }
}
