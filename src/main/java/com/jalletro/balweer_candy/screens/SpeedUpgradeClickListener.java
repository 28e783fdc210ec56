/*
 * Handles a tap on the speed upgrade: below a speed of 500 it charges coins for a 25-point
 * increase, updates the labels and button and saves the new speed; at 500 or more it shows the
 * max-level message.
 */
package com.jalletro.balweer_candy.screens;

import android.util.Log;
import android.view.View;

import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.R;

class SpeedUpgradeClickListener implements View.OnClickListener {
    final HomeScreenFragment fragment;

    SpeedUpgradeClickListener(HomeScreenFragment homeScreenFragment) {
        fragment = homeScreenFragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.selectedGun.getSpeed() < 500) {
            // Cost is speed times priceMultiplier over 5; at speed 200 with a multiplier of 10 it
            // is 400 coins. The click sound plays before the affordability check, so it plays on
            // both outcomes.
            fragment.arrowSpeedCost = fragment.selectedGun.getSpeed() * fragment.priceMultiplier / 5;
            AppUtils.playClickSound(fragment.getActivity());
            if (fragment.arrowSpeedCost <= fragment.gameData.getCoins()) {
                // The step is a fixed 25 from any speed below 500, so 490 goes to 515.
                float arrowSpeed = fragment.selectedGun.getSpeed() + 25;
                fragment.gameData.setSpeed(arrowSpeed);
                fragment.gameData.setCoins(Math.round(fragment.gameData.getCoins() - fragment.arrowSpeedCost));
                fragment.coinObtainText.setText(fragment.gameData.getCoins() + "");
                fragment.rubyObtainText.setText(fragment.gameData.getRubies() + "");
                Log.e("kjdfhdsfsd", "new speed is " + arrowSpeed);
                if (fragment.gameData.getSpeed() >= 500) {
                    fragment.arrowSpeedButton.setBackgroundResource(R.drawable.locked_medium_btn);
                } else {
                    fragment.arrowSpeedButton.setBackgroundResource(R.drawable.medium_green_btn);
                }
                // The new speed is stored on the selected gun and through gunRepository under its
                // key; the cost is then recomputed so the label shows the next price, 450 for
                // speed 225 in the example above.
                fragment.selectedGun.setSpeed(Math.round(arrowSpeed));
                fragment.gunRepository.saveSpeed(fragment.selectedGun.getKey(), Math.round(arrowSpeed));

                fragment.arrowSpeedCost = fragment.selectedGun.getSpeed() * fragment.priceMultiplier / 5;
                fragment.arrowSpeedCoinText.setText(AppUtils.formatNumber(Math.round(fragment.arrowSpeedCost)) + "");

            } else {
                fragment.showCurrencyPurchaseDialog(fragment.getActivity(), false);
            }
        } else {
            AppUtils.showMaxLevelMessage(fragment.getActivity());
        }

    }
}
