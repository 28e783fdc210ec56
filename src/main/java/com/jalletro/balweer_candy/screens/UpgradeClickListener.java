/*
 * Sends upgrade clicks straight to the host's openAmmunition and logs them. Unlike
 * AmmunitionClickListener, it checks no level first.
 */
package com.jalletro.balweer_candy.screens;

import android.util.Log;
import android.view.View;

class UpgradeClickListener implements View.OnClickListener {

    final FrontScreenFragment host;

    UpgradeClickListener(final FrontScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        Log.e("kjdhfksfsdf","click upgrade btn ");
        host.openAmmunition();
    }
}
