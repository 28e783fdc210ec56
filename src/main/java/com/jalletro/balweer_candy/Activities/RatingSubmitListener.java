/*
 * Submit handler for the star-rating dialog that reads starRating from MyBalveerMainActivity. A
 * rating of 0 or less shows a toast and leaves the dialog open. A rating of 1 to 3 calls
 * handleRatingResult. A rating of 4 or more calls openPlayStore and stores -999999999 as the rate
 * counter. For any positive rating the handler then dismisses the dialog and finishes the
 * activity.
 */
package com.jalletro.balweer_candy.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class RatingSubmitListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;
    final Activity hostActivity;
    final AlertDialog dialog;

    RatingSubmitListener(MyBalveerMainActivity activity, Activity hostActivity, AlertDialog dialog) {
        this.activity = activity;
        this.hostActivity = hostActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int i = activity.starRating;
        if (i > 0) {
            if (i <= 3) {
                this.activity.handleRatingResult(this.hostActivity);
            } else if (i >= 4) {
                this.activity.openPlayStore(this.hostActivity);
                this.activity.prefs.setRateCounter(-999999999);
            }
            this.dialog.dismiss();
            this.activity.finish();
            return;
        }
        Toast.makeText(this.activity, "Select stars before submit", Toast.LENGTH_SHORT).show();
    }
}
