/*
 * Saves the on value to gameData, then highlights the on button and clears the off one, the
 * reverse of EffectsOffClickListener.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.GameConstants;
import com.jalletro.balweer_candy.R;

/** Turns sound effects back on. */
class EffectsOnClickListener implements View.OnClickListener {
  final SettingsFragment owner;

  EffectsOnClickListener(SettingsFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.gameData.setEffectsState(GameConstants.SETTING_ON);
    // The two backgrounds must always be swapped together so exactly one button looks selected.
    owner.effectsOnButton.setBackgroundResource(R.drawable.blue_rect_btn);
    owner.effectsOffButton.setBackgroundResource(R.drawable.empty_rectangle);
  }
}
