/*
 * Works directly on SettingsFragment's gameData and its two effect buttons. EffectsOnClickListener
 * mirrors it with the values swapped, so both must use the same two drawables for exactly one
 * button to look selected.
 */
package com.jalletro.balweer_candy.screens;

import android.util.Log;
import android.view.View;

import com.jalletro.balweer_candy.GameConstants;
import com.jalletro.balweer_candy.R;

/** Turns sound effects off. */
class EffectsOffClickListener implements View.OnClickListener {
  final SettingsFragment owner;

  EffectsOffClickListener(SettingsFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    Log.e("kjhsdfksfds", "this is on");
    // Sets the effects state. The off button is highlighted and the on button cleared to match.
    owner.gameData.setEffectsState(GameConstants.SETTING_OFF);
    owner.effectsOffButton.setBackgroundResource(R.drawable.blue_rect_btn);
    owner.effectsOnButton.setBackgroundResource(R.drawable.empty_rectangle);
  }
}
