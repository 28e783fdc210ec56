package com.jalletro.balweer_candy.GamePackage;

import android.view.View;

final class RestartLevelClickListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog alertDialog;

    RestartLevelClickListener(final NewGameActivity activity, final androidx.appcompat.app.AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(final View view) {
        // The level is read from the static currentLevel at click time, not when the listener was
        // built.
        this.alertDialog.dismiss();
        this.activity.startLevel(NewGameActivity.currentLevel);
    }
}
