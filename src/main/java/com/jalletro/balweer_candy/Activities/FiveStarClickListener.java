package com.jalletro.balweer_candy.Activities;

import android.view.View;

class FiveStarClickListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;

    FiveStarClickListener(MyBalveerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyBalveerMainActivity.access$21800(this.activity, 5);
    }
}
