package com.jalletro.balweer_candy.GamePackage;

import android.app.AlertDialog;
import android.view.View;

/**
 * Costs the player 10 points on the shared score board, then closes the dialog this button belongs
 * to.
 */
final class ScorePenaltyClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;
    final AlertDialog mainDialog;

    ScorePenaltyClickListener(final NewDualGameActivity activity, AlertDialog mainDialog) {
        this.activity = activity;
        this.mainDialog = mainDialog;
    }

    @Override
    public void onClick(final View view) {
        this.activity.scoreBoard.addScore(-10);
        this.mainDialog.dismiss();
    }
}
