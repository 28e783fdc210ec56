package com.jalletro.balweer_candy.screens;

import android.util.Log;
import android.view.View;

class RightArrowListener implements View.OnClickListener {
    RightArrowListener(LevelsFragment f) {
        this.fragment = f;
    }

    public void onClick(View view) {
        Log.e("kjhkjfdhsf","click right "+fragment.currentSeason);
        // Increments only below 7, so currentSeason tops out at the eighth season, 7.
        if(fragment.currentSeason<7){
            fragment.currentSeason++;
            fragment.showSeason();
        }

    }

    final LevelsFragment fragment;
}
