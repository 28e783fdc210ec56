/*
 * Click handler for the fourth rating star, one of five listeners here that differ only in the
 * fixed rating passed to updateStars.
 */
package com.jalletro.balweer_candy.Activities;

import android.view.View;

/**
 * Star button listener that passes a rating of 4 to the main activity.
 */
class FourthStarClickListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;

    FourthStarClickListener(MyBalveerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The value 4 is fixed here; FifthStarClickListener passes 5.
        this.activity.updateStars(4);
    }
}
