/*
 * Handles the intensity upgrade button of HomeScreenFragment, working on that fragment's gameData,
 * selectedGun, gunRepository, intensityCost, priceMultiplier and labels. A click above intensity
 * 50 prices the step, then either pays it in coins and stores the new intensity or opens the
 * currency dialog. At 50 or less it shows the max-level message and plays no sound.
 */
package com.jalletro.balweer_candy.screens;

import android.util.Log;
import android.view.View;

import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.R;

/**
 * Buys a 50-point drop in the selected gun's intensity with coins. Purchases stop once intensity
 * is 50 or lower.
 */
class IntensityUpgradeClickListener implements View.OnClickListener {
    final HomeScreenFragment fragment;

    IntensityUpgradeClickListener(HomeScreenFragment homeScreenFragment) {
        fragment = homeScreenFragment;
    }

    @Override
    public void onClick(View view) {
        // Strictly above 50: intensity 51 still passes and drops to 1, while 50 stops.
        if (fragment.selectedGun.getIntensity() > 50) {
            // Cost rises as intensity falls. For example, intensity 250 with multiplier 2 gives
            // (450 - 250) * 3 * 2 = 1200 coins.
            fragment.intensityCost = (450 - fragment.selectedGun.getIntensity()) * 3 * fragment.priceMultiplier;
            AppUtils.playClickSound(fragment.getActivity());
            // Equal coins are enough: 1200 coins buy a 1200-coin step and leave 0.
            if (fragment.intensityCost <= fragment.gameData.getCoins()) {
                float newIntensity = fragment.selectedGun.getIntensity() - 50;
                fragment.gameData.setIntensity(newIntensity);
                // Math.round brings the difference back to a whole coin count. For example, 1500
                // coins minus a 1200 cost stores 300.
                fragment.gameData.setCoins(Math.round(fragment.gameData.getCoins() - fragment.intensityCost));
                fragment.coinObtainText.setText(fragment.gameData.getCoins() + "");
                fragment.rubyObtainText.setText(fragment.gameData.getRubies() + "");
                // At 50 or below no further purchase is possible, so the button switches to the
                // locked background.
                if (fragment.gameData.getIntensity() <= 50) {
                    fragment.gunIntensityButton.setBackgroundResource(R.drawable.locked_medium_btn);
                } else {
                    fragment.gunIntensityButton.setBackgroundResource(R.drawable.medium_green_btn);
                }
                // The gun and the repository store the rounded value, while gameData keeps the
                // float.
                fragment.selectedGun.setIntensity(Math.round(newIntensity));
                fragment.gunRepository.saveIntensity(fragment.selectedGun.getKey(), Math.round(newIntensity));
                Log.e("dskfhjksjfdsf", "this is curent coin amoutn " + (fragment.gameData.getIntensity() * 4) + "  2 " + ((fragment.gameData.getIntensity() * 2) / 100f));
                // Recomputed from the new intensity so the label shows the next price; intensity
                // 200 with multiplier 2 gives 1500.
                fragment.intensityCost = (450 - fragment.selectedGun.getIntensity()) * 3 * fragment.priceMultiplier;
                fragment.intensityUpgradeCoinText.setText(AppUtils.formatNumber(Math.round(fragment.intensityCost)) + "");
            } else {
                // false marks the coin path. The gun upgrade passes true for rubies.
                fragment.showCurrencyPurchaseDialog(fragment.getActivity(), false);
            }
        } else {
            // Reached only at intensity 50 or below. The price is not recomputed and no click
            // sound plays.
            AppUtils.showMaxLevelMessage(fragment.getActivity());
        }

    }
}
