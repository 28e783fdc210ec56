/*
 * Returns from the shop to the front screen. A click plays the click sound and, only when the host
 * activity is MyBalveerMainActivity, switches to a fresh FrontScreenFragment named "font_screen".
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;

class FrontScreenClickListener implements View.OnClickListener {
        final ShopFragment fragment;

        FrontScreenClickListener(final ShopFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(final View view) {
            final androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
            AppUtils.playClickSound(this.fragment.getContext());
            // A detached fragment yields a null activity, which fails instanceof, so the click
            // then only plays the sound.
            if (activity instanceof MyBalveerMainActivity) {
                final FrontScreenFragment frontScreenFragment = new FrontScreenFragment();
                ((MyBalveerMainActivity)activity).switchFragment(frontScreenFragment, "font_screen", "font_screen");
            }
        }
    }
