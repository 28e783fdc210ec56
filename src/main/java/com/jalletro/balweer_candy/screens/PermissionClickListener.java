/*
 * Asks the user for read and write access to external storage when clicked. The answer reaches the
 * host fragment's permission-result callback under request code 2231.
 */
package com.jalletro.balweer_candy.screens;

import android.Manifest;
import android.view.View;

class PermissionClickListener implements View.OnClickListener {

    final ProfileSetupFragment host;

    PermissionClickListener(final ProfileSetupFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        host.requestPermissions( new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                2231);
    }
}
