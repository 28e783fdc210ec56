/*
 * Click handler that, when the host fragment's activity is a MyBalveerMainActivity, plays the
 * click sound and switches that activity to a new ShopFragment under the "store" tags. With any
 * other activity, or none, the click does nothing.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppUtils;

class AmmoShopListener  implements View.OnClickListener{
    AmmoShopListener(HomeScreenFragment frag) {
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
