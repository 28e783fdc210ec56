/*
 * Closes its dialog, runs AppUtils.prepareUpgrade on the given activity, then calls
 * onGameClosing(2) on the launcher.
 */
package com.jalletro.balweer_candy.LibGDXClass;

import android.app.Activity;
import android.view.View;

import com.jalletro.balweer_candy.AppUtils;

class ExitToMenuClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final Activity activity;
    final androidx.appcompat.app.AlertDialog alertDialog;

    ExitToMenuClickListener(final AndroidLauncher launcher, final androidx.appcompat.app.AlertDialog alertDialog, final Activity activity) {
        this.launcher = launcher;
        this.alertDialog = alertDialog;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.alertDialog.dismiss();
        // prepareUpgrade runs before onGameClosing, so its work on the activity happens while the
        // game is still open.
        AppUtils.prepareUpgrade(this.activity);
        this.launcher.onGameClosing(2);
    }
}
