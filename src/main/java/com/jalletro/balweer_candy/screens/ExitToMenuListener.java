/*
 * Leaves the HomeScreenFragment screen when it sits in a MyBalveerMainActivity. It plays the click
 * sound, sets ads showing to true, sends a back press and then calls the fragment's onDestroy.
 * With any other activity the click is ignored.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppUtils;

class ExitToMenuListener implements View.OnClickListener {
    ExitToMenuListener(HomeScreenFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        androidx.fragment.app.FragmentActivity a=fragment.getActivity();

        if(a instanceof MyBalveerMainActivity){
            AppUtils.playClickSound(fragment.getContext());
            ((MyBalveerMainActivity) a).setAdsShowing(true);
            a.onBackPressed();
            fragment.onDestroy();
        }
    }

    final HomeScreenFragment fragment;
}
