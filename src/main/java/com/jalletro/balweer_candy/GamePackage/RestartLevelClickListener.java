/*
 * Closes its dialog and reloads the level held in the static AndroidLauncher.currentLevel.
 */
package com.jalletro.balweer_candy.GamePackage;

import android.view.View;

import com.jalletro.balweer_candy.LibGDXClass.AndroidLauncher;

final class RestartLevelClickListener implements View.OnClickListener {
    final AndroidLauncher activity;
    final androidx.appcompat.app.AlertDialog alertDialog;

    RestartLevelClickListener(final AndroidLauncher activity, final androidx.appcompat.app.AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(final View view) {
        this.alertDialog.dismiss();
        // Passing currentLevel unchanged makes this a restart of the same level rather than a move
        // to another one.
        this.activity.changeLevel(AndroidLauncher.currentLevel);
    }
}
