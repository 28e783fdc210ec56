/*
 * Click handler for a platform android.app.AlertDialog: the dialog is dismissed first and then
 * MyBalveerMainActivity is finished.
 */
package com.jalletro.balweer_candy.Activities;

import android.app.AlertDialog;
import android.view.View;

class ExitDialogFinishListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;
    final AlertDialog dialog;

    ExitDialogFinishListener(MyBalveerMainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
