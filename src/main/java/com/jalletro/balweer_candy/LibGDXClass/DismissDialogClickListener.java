/*
 * Only dismisses the dialog it was given. It changes no launcher state, not even isDialogShowing.
 */
package com.jalletro.balweer_candy.LibGDXClass;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final androidx.appcompat.app.AlertDialog alertDialog;

    DismissDialogClickListener(final AndroidLauncher launcher, final androidx.appcompat.app.AlertDialog alertDialog) {
        this.launcher = launcher;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(final View view) {
        this.alertDialog.dismiss();
    }
}
