package com.jalletro.balweer_candy.LibGDXClass;

import android.view.View;

class ResumeGameClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final androidx.appcompat.app.AlertDialog alertDialog;

    ResumeGameClickListener(final AndroidLauncher launcher, final androidx.appcompat.app.AlertDialog alertDialog) {
        this.launcher = launcher;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(final View view) {
        // Clears the dialog flag before dismissing, then resumes the activity and then dartGame,
        // in that order. paused is cleared first so that onResume does not pause again.
        this.launcher.isDialogShowing = false;
        this.alertDialog.dismiss();
        this.launcher.paused = false;
        this.launcher.onResume();
        this.launcher.dartGame.resume();
    }
}
