/*
 * Closes the given dialog first and then opens the host fragment's store, so the dialog is gone
 * when the store opens.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

class DismissAndOpenStoreClickListener implements View.OnClickListener {

    final FrontScreenFragment host;
    final androidx.appcompat.app.AlertDialog dialog;

    DismissAndOpenStoreClickListener(final FrontScreenFragment host,
                                   final androidx.appcompat.app.AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        host.openStore();
    }
}
