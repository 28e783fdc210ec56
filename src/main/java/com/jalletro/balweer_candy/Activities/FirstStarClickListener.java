/*
 * Click handler for the first rating star; the rating 1 is fixed in onClick and goes straight to
 * updateStars, with no other state.
 */
package com.jalletro.balweer_candy.Activities;

import android.view.View;

/**
 * Star button listener that passes a rating of 1 to the main activity.
 */
class FirstStarClickListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;

    FirstStarClickListener(MyBalveerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.updateStars(1);
    }
}
