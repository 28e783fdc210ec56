/*
 * Pays diamondCount and coinCount into playerData and keeps the higher best score. It then calls
 * onResume on the launcher, hides the overlay, shows an interstitial and reloads currentLevel.
 * Endless mode reloads through restartDefaultGame, other modes through changeLevel.
 */
package com.jalletro.balweer_candy.LibGDXClass;

import android.view.View;

class ClaimAndNextLevelClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final androidx.appcompat.app.AlertDialog alertDialog;

    ClaimAndNextLevelClickListener(final AndroidLauncher launcher, final androidx.appcompat.app.AlertDialog alertDialog) {
        this.launcher = launcher;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(final View view) {
        this.launcher.playerData.setDiamonds(this.launcher.playerData.getDiamonds() + this.launcher.diamondCount);
        this.launcher.playerData.setCoins(this.launcher.playerData.getCoins() + this.launcher.coinCount);
        // Only a score above the stored best is written. For example, 80 against a best of 95
        // keeps 95.
        if (this.launcher.score > this.launcher.playerData.getBestScore()) {
            this.launcher.playerData.setBestScore(this.launcher.score);
        }
        // onResume is called by hand here, after the payout and before the overlay is hidden and
        // the ad shown.
        this.launcher.onResume();
        this.launcher.topOverlay.setVisibility(View.GONE);
        this.launcher.showInterstitialAd();
        this.launcher.isDialogShowing = false;
        this.alertDialog.dismiss();
        if (this.launcher.startEndLess) {
            this.launcher.restartDefaultGame(AndroidLauncher.currentLevel);
        }
        else {
            this.launcher.changeLevel(AndroidLauncher.currentLevel);
        }
    }
}
