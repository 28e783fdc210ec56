/*
 * Checks the profile form and asks the host to save it, at most once while a save is running.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;
import android.widget.Toast;

import com.jalletro.balweer_candy.AppUtils;

class SubmitClickListener implements View.OnClickListener {

    final ProfileSetupFragment host;

    SubmitClickListener(final ProfileSetupFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {


        // Once isDataLoaded is set, further clicks do nothing, so the profile cannot be submitted
        // twice.
        if (!host.isDataLoaded) {
            AppUtils.playClickSound(host.getActivity());
            // An image is required unless one was uploaded in this screen or a stored image path
            // is already present.
            if (!host.imageUploaded && host.preferences.getImagePath().length() == 0) {
                Toast.makeText(host.getActivity(), "Please select camera button and add image", Toast.LENGTH_SHORT).show();
                return;
            }
            // The name must be at least 4 characters: "Ravi" passes, while "Sam" gets the toast.
            if(host.nameInput.getText().toString().length()>3) {
                // The flag is set before saveProfile is called, so clicks made during the save are
                // already blocked.
                host.isDataLoaded = true;
                host.saveProfile();
            } else {
                Toast.makeText(host.getActivity(), "Player name should be greater then 3 character", Toast.LENGTH_SHORT).show();
            }


        }
    }
}
