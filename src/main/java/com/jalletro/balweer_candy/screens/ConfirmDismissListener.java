/*
 * Button handler for a HomeScreenFragment dialog that dismisses the dialog first and then calls
 * the fragment's openStore, so the store opens with the dialog already gone.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

class ConfirmDismissListener implements View.OnClickListener {
    ConfirmDismissListener(HomeScreenFragment f, androidx.appcompat.app.AlertDialog dialog) {
        this.fragment = f;
        this.dialog=dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        fragment.openStore();
    }

    final HomeScreenFragment fragment;
    final androidx.appcompat.app.AlertDialog dialog;
}
