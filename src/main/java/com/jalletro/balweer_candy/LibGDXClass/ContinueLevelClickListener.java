/*
 * Leaves the level without paying anything out. It sets gameClosing, clears the dialog flag,
 * dismisses, calls onResume and then calls onGameClosing(0).
 */
package com.jalletro.balweer_candy.LibGDXClass;

import android.view.View;

class ContinueLevelClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final androidx.appcompat.app.AlertDialog alertDialog;

    ContinueLevelClickListener(final AndroidLauncher launcher, final androidx.appcompat.app.AlertDialog alertDialog) {
        this.launcher = launcher;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(final View view) {
        this.launcher.gameClosing = true;
        this.launcher.isDialogShowing = false;
        this.alertDialog.dismiss();
        // onResume runs before onGameClosing, after the flags above are already set.
        this.launcher.onResume();
        this.launcher.onGameClosing(0);
    }
}
