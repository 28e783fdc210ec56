/*
 * On a tap, plays the click sound, then starts the image crop if the host already has storage
 * permission, or asks for that permission instead.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.AppUtils;

class ChooseImageClickListener implements View.OnClickListener {

    final ProfileSetupFragment host;

    ChooseImageClickListener(final ProfileSetupFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        AppUtils.playClickSound(host.getActivity());
        if (host.hasStoragePermission()) {
            host.startImageCrop();
        } else {
            host.requestStoragePermission();
        }
    }
}
