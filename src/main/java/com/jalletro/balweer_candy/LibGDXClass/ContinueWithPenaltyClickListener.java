/*
 * Buys a continue by subtracting GameConstants.continueDiamondCost from the player's diamonds. It
 * then closes the dialog, clears paused, resumes the activity and dartGame, and hides the overlay.
 */
package com.jalletro.balweer_candy.LibGDXClass;

import android.view.View;

import com.jalletro.balweer_candy.GameConstants;

class ContinueWithPenaltyClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final androidx.appcompat.app.AlertDialog alertDialog;

    ContinueWithPenaltyClickListener(final AndroidLauncher launcher, final androidx.appcompat.app.AlertDialog alertDialog) {
        this.launcher = launcher;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(final View view) {
        this.launcher.isDialogShowing = false;
        // The cost is taken from the current balance. For example, 50 diamonds with a cost of 10
        // leaves 40.
        this.launcher.playerData.setDiamonds(this.launcher.playerData.getDiamonds() - GameConstants.continueDiamondCost);
        this.alertDialog.dismiss();
        // paused is already false by the time onResume and dartGame.resume run.
        this.launcher.paused = false;
        this.launcher.onResume();
        this.launcher.dartGame.resume();
        this.launcher.topOverlay.setVisibility(View.GONE);
    }
}
