/*
 * Works like the fifty-point deduction listener with a smaller step. The change goes through prefs
 * on the activity passed in.
 */
package com.jalletro.balweer_candy.GamePackage;

import android.app.AlertDialog;
import android.view.View;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;

/**
 * Lowers the rate counter by 10, then closes the dialog this button belongs to.
 */
final class ScorePenaltyClickListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;
    final AlertDialog mainDialog;

    ScorePenaltyClickListener(final MyBalveerMainActivity activity, AlertDialog mainDialog) {
        this.activity = activity;
        this.mainDialog = mainDialog;
    }

    @Override
    public void onClick(final View view) {
        // The step reaches addRateCounter as a negative value, the same way the fifty-point
        // listener passes -50.
        this.activity.prefs.addRateCounter(-10);
        this.mainDialog.dismiss();
    }
}
