/*
 * Pays the run's diamondCount and coinCount into playerData and raises the best score if it was
 * beaten. It then hides the overlay, shows an interstitial, closes the dialog and reloads
 * currentLevel. Endless mode reloads through restartDefaultGame, other modes through changeLevel.
 */
package com.jalletro.balweer_candy.LibGDXClass;

import android.view.View;

class ClaimAndAdvanceClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final androidx.appcompat.app.AlertDialog alertDialog;

    ClaimAndAdvanceClickListener(final AndroidLauncher launcher, final androidx.appcompat.app.AlertDialog alertDialog) {
        this.launcher = launcher;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(final View view) {
        this.launcher.playerData.setDiamonds(this.launcher.playerData.getDiamonds() + this.launcher.diamondCount);
        this.launcher.playerData.setCoins(this.launcher.playerData.getCoins() + this.launcher.coinCount);
        // The test is strictly greater, so a tie writes nothing. For example, a score of 120
        // against a best of 120 leaves the stored best unchanged.
        if (this.launcher.score > this.launcher.playerData.getBestScore()) {
            this.launcher.playerData.setBestScore(this.launcher.score);
        }
        this.launcher.topOverlay.setVisibility(View.GONE);
        this.launcher.showInterstitialAd();
        // The dialog flag is cleared and the dialog dismissed before the level is reloaded below.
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
