/*
 * Click handler that dismisses the given AppCompat AlertDialog and then passes hostActivity to
 * AppUtils.openActivity. The dialog is dismissed first so it is not left showing over whatever
 * that call starts.
 */
package com.jalletro.balweer_candy.Activities;

import android.app.Activity;
import android.view.View;

import com.jalletro.balweer_candy.AppUtils;

class DialogOpenActivityListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;
    final Activity hostActivity;

    DialogOpenActivityListener(MyBalveerMainActivity activity, androidx.appcompat.app.AlertDialog dialog, Activity hostActivity) {
        this.activity = activity;
        this.dialog = dialog;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        AppUtils.openActivity(this.hostActivity);
    }
}
