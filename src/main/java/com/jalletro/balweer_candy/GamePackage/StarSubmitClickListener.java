/*
 * Submits the star count chosen in the rating dialog. 1 to 3 stars go to handleRatingResult. 4 or
 * more go to openPlayStore and push the rate counter down by 999999999. With no stars picked, the
 * tap only shows a toast and keeps the dialog up.
 */
package com.jalletro.balweer_candy.GamePackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import android.widget.Toast;

final class StarSubmitClickListener implements View.OnClickListener {
    final MyBalveerMainActivity gameActivity;
    final Activity activity;
    final AlertDialog dialog;

    StarSubmitClickListener(final MyBalveerMainActivity gameActivity, final Activity activity, final AlertDialog dialog) {
        this.gameActivity = gameActivity;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        final int stars = this.gameActivity.starRating;
        // A starRating of 0 or below counts as no selection. For example, 0 shows "Select stars
        // before submit".
        if (stars > 0) {
            if (stars <= 3) {
                this.gameActivity.handleRatingResult(activity);
            } else if (stars >= 4) {
                this.gameActivity.openPlayStore(activity);
                this.gameActivity.prefs.addRateCounter(-999999999);
            } else {
                this.gameActivity.prefs.addRateCounter(-200);
            }
            // isRatingDialogShowing is cleared only on a valid submit, so after the toast the
            // dialog is still treated as showing.
            this.gameActivity.isRatingDialogShowing = false;
            this.dialog.dismiss();
        } else {
            Toast.makeText(this.gameActivity, "Select stars before submit", Toast.LENGTH_SHORT).show();
        }
    }
}
