/*
 * Click handler for the start button on FreeFamlyStoryPart; it launches the game through
 * GameLauncher with an empty Bundle, so no opponent or accepter extras are passed.
 */
package com.jalletro.balweer_candy.Activities;

import android.os.Bundle;
import android.view.View;

import com.jalletro.balweer_candy.GameLauncher;

/** The start button of the family story: begins play. */
class FreeFamlyStartClickListener implements View.OnClickListener {
    final FreeFamlyStoryPart activity;

    FreeFamlyStartClickListener(FreeFamlyStoryPart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GameLauncher.launch(this.activity, new Bundle());
    }
}
