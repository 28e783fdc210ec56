/*
 * Handles the back click on the ranking screen. It plays the back sound, then, when the fragment's
 * host is MyBalveerMainActivity, replaces the screen with a new FrontScreenFragment, passing
 * "font_screen" for both of switchFragment's names.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

/** Navigates from ranking to the font screen. */
class FrontScreenBackClickListener implements View.OnClickListener {
  final RankingFragment fragment;

  FrontScreenBackClickListener(RankingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // Read before the sound plays. It is null when the fragment is detached, and then the
    // instanceof test below fails, so nothing navigates.
    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
    // The back sound plays even when the host isn't the main activity, in which case nothing
    // navigates.
    com.jalletro.balweer_candy.AppUtils.playBackSound(fragment.getContext());
    if (activity instanceof com.jalletro.balweer_candy.Activities.MyBalveerMainActivity) {
      FrontScreenFragment frontScreenFragment = new FrontScreenFragment();
      ((com.jalletro.balweer_candy.Activities.MyBalveerMainActivity) activity).switchFragment(
          frontScreenFragment, "font_screen",
          "font_screen");
    }
  }
}
