package com.jalletro.balweer_candy.Activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** The cross on the daily reward dialog: closes it without collecting. */
class DailyRewardCloseListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;
    final AlertDialog dialog;

    DailyRewardCloseListener(MyBalveerMainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
