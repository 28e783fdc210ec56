/*
 * Failure listener for ShopFragment tasks. It only writes the exception message to the error log
 * and tells the user nothing.
 */
package com.jalletro.balweer_candy.screens;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class ErrorLogListener implements OnFailureListener {
    final ShopFragment fragment;

    ErrorLogListener(final ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(final Exception ex) {
        Log.e("kjdhsfsdfdf", "this is error " + ex.getMessage());
    }
}
