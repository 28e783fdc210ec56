/*
 * Pays diamondCount and coinCount into playerData and keeps the higher best score. It then marks
 * the game as closing and calls onGameClosing(0) instead of loading another level.
 */
package com.jalletro.balweer_candy.LibGDXClass;

import android.view.View;

class RewardCollectClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final androidx.appcompat.app.AlertDialog alertDialog;

    RewardCollectClickListener(final AndroidLauncher launcher, final androidx.appcompat.app.AlertDialog alertDialog) {
        this.launcher = launcher;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(final View view) {
        this.launcher.playerData.setDiamonds(this.launcher.playerData.getDiamonds() + this.launcher.diamondCount);
        this.launcher.playerData.setCoins(this.launcher.playerData.getCoins() + this.launcher.coinCount);
        // A tie keeps the old best. For example, a score of 200 against a best of 200 writes
        // nothing.
        if (this.launcher.score > this.launcher.playerData.getBestScore()) {
            this.launcher.playerData.setBestScore(this.launcher.score);
        }
        // gameClosing is already true when onGameClosing(0) runs below.
        this.launcher.gameClosing = true;
        this.launcher.isDialogShowing = false;
        this.alertDialog.dismiss();
        this.launcher.onGameClosing(0);
    }
}
