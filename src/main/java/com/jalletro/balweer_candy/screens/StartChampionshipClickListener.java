package com.jalletro.balweer_candy.screens;

import android.view.View;

/** Starts championship flow after ensuring local profile exists. */
class StartChampionshipClickListener implements View.OnClickListener {
  final ChampionshipFragment fragment;

  StartChampionshipClickListener(ChampionshipFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // Blocks repeat taps. The flag is set before routing and never cleared here, so later taps do
    // nothing unless the request write fails.
    if (fragment.requestSent) {
      return;
    }
    com.jalletro.balweer_candy.AppUtils.playClickSound(fragment.getContext());
    fragment.requestSent = true;

    // Null checks come first so length() and equalsIgnoreCase are never called on null.
    // "empty.jpg" in any case counts as no image.
    if (fragment.gameData.getUserName() == null || fragment.gameData.getUserImage() == null
        || fragment.gameData.getUserName().length() <= 0 || fragment.gameData.getUserImage().length() <= 0
        || fragment.gameData.getUserImage().equalsIgnoreCase("empty.jpg")) {
      androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
      if (activity instanceof com.jalletro.balweer_candy.Activities.MyBalveerMainActivity) {
        ProfileSetupFragment addImageNameFragment = new ProfileSetupFragment();
        ((com.jalletro.balweer_candy.Activities.MyBalveerMainActivity) activity).switchFragment(
            addImageNameFragment, "add_image_name",
            "add_image_name");
      }
    } else {
      com.jalletro.balweer_candy.AppUtils.showLoading(fragment.getActivity());
      fragment.sendGameRequest();
    }
  }
}
