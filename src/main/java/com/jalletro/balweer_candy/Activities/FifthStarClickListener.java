/*
 * Click handler for the fifth rating star; it sends the fixed rating 5 to the main activity's
 * updateStars.
 */
package com.jalletro.balweer_candy.Activities;

import android.view.View;

class FifthStarClickListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;

    FifthStarClickListener(MyBalveerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.updateStars(5);
    }
}
