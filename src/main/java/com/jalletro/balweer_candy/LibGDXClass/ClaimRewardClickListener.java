/*
 * Pays diamondCount and coinCount into playerData and keeps the higher best score. It then ends
 * the session through onGameClosing(0) instead of loading another level.
 */
package com.jalletro.balweer_candy.LibGDXClass;

import android.view.View;

class ClaimRewardClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final androidx.appcompat.app.AlertDialog alertDialog;

    ClaimRewardClickListener(final AndroidLauncher launcher, final androidx.appcompat.app.AlertDialog alertDialog) {
        this.launcher = launcher;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(final View view) {
        this.launcher.playerData.setDiamonds(this.launcher.playerData.getDiamonds() + this.launcher.diamondCount);
        this.launcher.playerData.setCoins(this.launcher.playerData.getCoins() + this.launcher.coinCount);
        // A tie keeps the old best. For example, a score of 60 against a best of 60 writes
        // nothing.
        if (this.launcher.score > this.launcher.playerData.getBestScore()) {
            this.launcher.playerData.setBestScore(this.launcher.score);
        }
        // gameClosing is set before the dismiss and before onGameClosing(0), so the flag is
        // already true when the closing call runs.
        this.launcher.gameClosing = true;
        this.launcher.isDialogShowing = false;
        this.alertDialog.dismiss();
        this.launcher.onGameClosing(0);
    }
}
