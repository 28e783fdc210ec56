/*
 * Handles the sound-off tap in settings by storing the off state and swapping the two button
 * backgrounds so the off button is highlighted; unlike the music listeners, it does not touch the
 * activity.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.GameConstants;
import com.jalletro.balweer_candy.R;

/** Turns sound off. */
class SoundOffClickListener implements View.OnClickListener {
  final SettingsFragment owner;

  SoundOffClickListener(SettingsFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.gameData.setSoundState(GameConstants.SETTING_OFF);
    owner.soundOffButton.setBackgroundResource(R.drawable.blue_rect_btn);
    owner.soundOnButton.setBackgroundResource(R.drawable.empty_rectangle);
  }
}
