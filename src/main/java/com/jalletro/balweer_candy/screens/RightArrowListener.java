package com.jalletro.balweer_candy.screens;

import android.util.Log;
import android.view.View;

class RightArrowListener implements View.OnClickListener {
    RightArrowListener(LevelsFragment f) {
        this.fragment = f;
    }

    public void onClick(View view) {
        Log.e("kjhkjfdhsf","click right "+fragment.currentSeason);
        // Increments only below 8, so currentSeason tops out at 8.
        if(fragment.currentSeason<8){
            fragment.currentSeason++;
            fragment.showSeason();
        }

    }

    final LevelsFragment fragment;
}
