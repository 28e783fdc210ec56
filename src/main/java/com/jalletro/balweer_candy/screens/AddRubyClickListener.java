/*
 * Like the coin listener, any tap opens the host fragment's store, with no step specific to
 * rubies.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

class AddRubyClickListener implements View.OnClickListener {

    final FrontScreenFragment host;

    AddRubyClickListener(final FrontScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {

        host.openStore();
    }
}
