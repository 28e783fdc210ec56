/*
 * Passes every click straight to the front screen's shareApp method, with no sound and no host
 * check.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

/**
 * Shares the app; it uploads nothing.
 */
class ShareAppClickListener implements View.OnClickListener {
    final FrontScreenFragment hostFragment;

    ShareAppClickListener(FrontScreenFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onClick(View view) {
        hostFragment.shareApp();
    }
}
