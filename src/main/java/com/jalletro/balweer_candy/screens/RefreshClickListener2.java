package com.jalletro.balweer_candy.screens;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {

    final FrontScreenFragment host;

    RefreshClickListener2(final FrontScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        host.openStore();
    }
}
