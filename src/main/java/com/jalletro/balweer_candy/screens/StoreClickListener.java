/*
 * Opens the store from the front screen. It plays the click sound and switches to a new
 * ShopFragment under "store" only when the host's activity is MyBalveerMainActivity; otherwise the
 * click does nothing.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppUtils;

class StoreClickListener implements View.OnClickListener {

    final FrontScreenFragment host;

    StoreClickListener(final FrontScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        androidx.fragment.app.FragmentActivity activity = host.getActivity();
        if(activity instanceof MyBalveerMainActivity){
            AppUtils.playClickSound(host.getContext());
            ShopFragment shopFragment = new ShopFragment();
            ((MyBalveerMainActivity) activity).switchFragment(shopFragment,"store","store");
        }
    }
}
