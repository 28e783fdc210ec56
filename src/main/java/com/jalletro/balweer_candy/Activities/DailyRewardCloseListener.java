/*
 * Adds nothing to DialogDismissListener; all its behaviour comes from that class, and no reward is
 * credited.
 */
package com.jalletro.balweer_candy.Activities;

import androidx.appcompat.app.AlertDialog;

/** The cross on the daily reward dialog: closes it without collecting. */
class DailyRewardCloseListener extends DialogDismissListener {
    DailyRewardCloseListener(MyBalveerMainActivity activity, AlertDialog dialog) {
        super(activity, dialog);
    }
}
