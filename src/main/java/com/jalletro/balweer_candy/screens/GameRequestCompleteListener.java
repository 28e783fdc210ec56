/*
 * Handles the Firebase write result for a game request: success stores the session id and launches
 * the dual dart game with a bundle, while failure shows a toast.
 */
package com.jalletro.balweer_candy.screens;

import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jalletro.balweer_candy.GameConstants;

/** Launches the game when the Firebase request write completes. */
class GameRequestCompleteListener implements OnCompleteListener<Void> {
  final ChampionshipFragment fragment;
  final String gameSessionId;

  GameRequestCompleteListener(ChampionshipFragment fragment, String gameSessionId) {
    this.fragment = fragment;
    this.gameSessionId = gameSessionId;
  }

  @Override
  public void onComplete(Task<Void> task) {
    // On failure requestSent is cleared, so a later tap can send the request again.
    if (task.isSuccessful()) {
      // The id goes into the session as well as into the launch bundle below.
      fragment.gameData.setGameSession(gameSessionId);
      Bundle launchData = new Bundle();
      launchData.putBoolean("is_from_meet_new_stranger", true);
      launchData.putString("game_session", gameSessionId);
      launchData.putInt("game_type", GameConstants.GAME_TYPE_DUAL_DART);
      // getActivity returns null if the fragment has been detached by the time the write
      // completes.
      com.jalletro.balweer_candy.GameLauncher.launch(fragment.getActivity(), launchData);
    } else {
      fragment.requestSent = false;
      com.jalletro.balweer_candy.AppUtils.showToast(fragment.getActivity(), "Could not send the game request", false);
    }
  }
}
