/*
 * Click handler that dismisses the given AppCompat AlertDialog and then finishes
 * MyBalveerMainActivity, so the dialog closes before its host activity goes away.
 */
package com.jalletro.balweer_candy.Activities;

import android.view.View;

class DialogDismissFinishListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    DialogDismissFinishListener(MyBalveerMainActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
