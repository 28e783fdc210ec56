/*
 * Click handler whose onClick does nothing with the click or with the HomeScreenFragment it holds.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final HomeScreenFragment fragment;

    NoOpClickListener(HomeScreenFragment homeScreenFragment) {
        fragment = homeScreenFragment;
    }

    @Override
    public void onClick(View view) {
    }
}
