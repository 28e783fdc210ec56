package com.jalletro.balweer_candy.screens;

import android.view.View;

/**
 * Shares the app; it uploads nothing.
 */
class UploadClickListener implements View.OnClickListener {
    final FrontScreenFragment hostFragment;

    UploadClickListener(FrontScreenFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onClick(View view) {
        hostFragment.shareApp();
    }
}
