/*
 * Closes its dialog, runs AppUtils.prepareUpgrade on the given activity, then calls
 * onGameClosing(2). These are the same steps as the exit-to-menu listener.
 */
package com.jalletro.balweer_candy.LibGDXClass;

import android.app.Activity;
import android.view.View;

import com.jalletro.balweer_candy.AppUtils;

class ReturnToMenuClickListener implements View.OnClickListener
{
    final Activity activity;
    final androidx.appcompat.app.AlertDialog alertDialog;
    final AndroidLauncher launcher;
    
    ReturnToMenuClickListener(final AndroidLauncher launcher, final androidx.appcompat.app.AlertDialog alertDialog, final Activity activity) {
        this.launcher = launcher;
        this.alertDialog = alertDialog;
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        this.alertDialog.dismiss();
        // prepareUpgrade runs after the dismiss and before onGameClosing, so the activity is
        // prepared before the game starts to close.
        AppUtils.prepareUpgrade(this.activity);
        this.launcher.onGameClosing(2);
    }
}
