package com.jalletro.balweer_candy.GamePackage;

import android.app.AlertDialog;
import android.view.View;

final class DeductFiftyClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;
    final AlertDialog mainDialog;

    DeductFiftyClickListener(final NewDualGameActivity activity, AlertDialog mainDialog) {
        this.activity = activity;
        this.mainDialog = mainDialog;
    }

    @Override
    public void onClick(final View view) {
        // Fixed 50-point cost, deducted before the dialog closes. ScorePenaltyClickListener does
        // the same with 10.
        this.activity.scoreBoard.addScore(-50);
        this.mainDialog.dismiss();
    }
}
