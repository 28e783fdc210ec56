/*
 * Closes the dialog first, then adds coinCount and diamondCount to playerData and passes coinCount
 * to setPendingReward. It leaves the best score and the current level as they are.
 */
package com.jalletro.balweer_candy.LibGDXClass;

import android.view.View;

class ClaimBonusClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final androidx.appcompat.app.AlertDialog alertDialog;

    ClaimBonusClickListener(final AndroidLauncher launcher, final androidx.appcompat.app.AlertDialog alertDialog) {
        this.launcher = launcher;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(final View view) {
        this.launcher.isDialogShowing = false;
        this.alertDialog.dismiss();
        this.launcher.playerData.setCoins(this.launcher.playerData.getCoins() + this.launcher.coinCount);
        this.launcher.playerData.setDiamonds(this.launcher.playerData.getDiamonds() + this.launcher.diamondCount);
        // The same coin amount added to the player's coins just above is also handed on here, with
        // false as the second argument.
        this.launcher.setPendingReward(this.launcher.coinCount, false);
        this.launcher.topOverlay.setVisibility(View.GONE);
    }
}
