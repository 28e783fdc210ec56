/*
 * Resumes play the way a plain resume does, then calls showRewardedAd. It hides topOverlay one
 * second later through HideViewDelayedRunnable.
 */
package com.jalletro.balweer_candy.LibGDXClass;

import android.os.Handler;
import android.view.View;

class ResumeAndHideClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final androidx.appcompat.app.AlertDialog alertDialog;

    ResumeAndHideClickListener(final AndroidLauncher launcher, final androidx.appcompat.app.AlertDialog alertDialog) {
        this.launcher = launcher;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(final View view) {
        this.launcher.isDialogShowing = false;
        this.alertDialog.dismiss();
        // paused is cleared before onResume and dartGame.resume run.
        this.launcher.paused = false;
        this.launcher.onResume();
        this.launcher.dartGame.resume();
        this.launcher.showRewardedAd();
        // new Handler() binds to the Looper of the current thread, here the click's main thread,
        // so the overlay is hidden on that thread. The delay is 1000 ms.
        new Handler().postDelayed(new HideViewDelayedRunnable(this), 1000L);
    }
}
