/*
 * Holds a HomeScreenFragment and, on click, plays the click sound and opens a new ShopFragment
 * through MyBalveerMainActivity.switchFragment with the "store" tags. If the activity is of
 * another type, or is null because the fragment is detached, the click is a no-op.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppUtils;

class AmmoShopOpenListener implements View.OnClickListener {
    AmmoShopOpenListener(HomeScreenFragment frag) {
        this.fragment=frag;
    }

    public void onClick(View view) {
        androidx.fragment.app.FragmentActivity a=fragment.getActivity();

        if(a instanceof MyBalveerMainActivity){
            AppUtils.playClickSound(fragment.getContext());
            ShopFragment storeFragment=new ShopFragment();
            ((MyBalveerMainActivity) a).switchFragment(storeFragment, "store", "store");
        }
    }

    final HomeScreenFragment fragment;
}
