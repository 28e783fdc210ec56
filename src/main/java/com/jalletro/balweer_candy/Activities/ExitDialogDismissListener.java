/*
 * Click handler for a platform android.app.AlertDialog that dismisses the dialog and then finishes
 * MyBalveerMainActivity, ending that screen once the prompt closes.
 */
package com.jalletro.balweer_candy.Activities;

import android.app.AlertDialog;
import android.view.View;

class ExitDialogDismissListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;
    final AlertDialog dialog;

    ExitDialogDismissListener(MyBalveerMainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
