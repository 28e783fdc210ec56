/*
 * Closes the given dialog on click and does nothing else; the HomeScreenFragment it holds is
 * stored but not read here.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

class DialogDismissListener   implements View.OnClickListener {
    DialogDismissListener(HomeScreenFragment f, androidx.appcompat.app.AlertDialog dialog) {
        this.fragment = f;
        this.dialog=dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }

    final HomeScreenFragment fragment;
    final androidx.appcompat.app.AlertDialog dialog;
}
