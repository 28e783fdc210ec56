/*
 * Click handler that only dismisses the given AppCompat AlertDialog; the activity keeps running
 * after the click.
 */
package com.jalletro.balweer_candy.Activities;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    DialogDismissListener(MyBalveerMainActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
