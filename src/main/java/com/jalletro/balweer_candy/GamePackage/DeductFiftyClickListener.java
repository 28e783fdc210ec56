/*
 * Lowers the rate counter held in the activity's prefs by 50 and then closes the dialog passed to
 * the constructor.
 */
package com.jalletro.balweer_candy.GamePackage;

import android.app.AlertDialog;
import android.view.View;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;

final class DeductFiftyClickListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;
    final AlertDialog mainDialog;

    DeductFiftyClickListener(final MyBalveerMainActivity activity, AlertDialog mainDialog) {
        this.activity = activity;
        this.mainDialog = mainDialog;
    }

    @Override
    public void onClick(final View view) {
        // The step goes to addRateCounter as a negative number.
        this.activity.prefs.addRateCounter(-50);
        this.mainDialog.dismiss();
    }
}
