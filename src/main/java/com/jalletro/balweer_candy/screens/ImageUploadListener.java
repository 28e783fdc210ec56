/*
 * Success callback for the profile image upload. It marks the host fragment's upload as done,
 * records the stored file name, then tells the server through notifyImageUploaded.
 */
package com.jalletro.balweer_candy.screens;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

class ImageUploadListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    final ProfileSetupFragment hostFragment;

    ImageUploadListener(ProfileSetupFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        Log.e("kjdhfsjdfsdf", "compressed image uploaded successfully");
        hostFragment.imageUploaded = true;

        // The name matches the storage path used by compressAndUploadImage, which is the image id
        // plus .jpg.
        hostFragment.preferences.setUserImage(hostFragment.preferences.getImageId() + ".jpg");
        /*
         * first notify server that you have uploaded the image
         * */
        hostFragment.notifyImageUploaded();
    }
}
