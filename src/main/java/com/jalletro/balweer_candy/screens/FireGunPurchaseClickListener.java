/*
 * Reads and changes HomeScreenFragment's fields directly: fireGunPrice and gameData for coins,
 * selectedGun and gunRepository for the purchase flag, and the purchase layout and coin text. A
 * successful buy updates the coins, the global unlock flag, the gun object and its database row,
 * then hides the layout. A coin shortfall opens the purchase dialog with false.
 */
package com.jalletro.balweer_candy.screens;

import android.util.Log;
import android.view.View;

import com.jalletro.balweer_candy.AppUtils;

/**
 * When the selected gun has no extra lives, this buys the fire gun for coins. Otherwise it only
 * hides the purchase layout.
 */
class FireGunPurchaseClickListener implements View.OnClickListener {
    final HomeScreenFragment fragment;

    FireGunPurchaseClickListener(HomeScreenFragment homeScreenFragment) {
        fragment = homeScreenFragment;
    }

    @Override
    public void onClick(View view) {
        // Only this branch plays the click sound.
        if (fragment.selectedGun.getExtraLives() == 0) {
            AppUtils.playClickSound(fragment.getActivity());
            // A balance equal to the price is enough, so coins can reach zero but never go below
            // it here.
            if (fragment.fireGunPrice <= fragment.gameData.getCoins()) {
                fragment.gameData.setCoins(fragment.gameData.getCoins() - fragment.fireGunPrice);
                // The purchase is recorded in gameData as well as on the gun, which keeps its own
                // flag.
                fragment.gameData.setFireGunUnlocked(true);
                fragment.selectedGun.setFireGunPurchased(1);
                // Saved by id, so the in-memory flag and the database row match.
                fragment.gunRepository.saveFireGunPurchased(fragment.selectedGun.getId(), 1);
                fragment.purchaseFireGunLayout.setVisibility(View.GONE);
                Log.e("sdjhfskfjsdf", "this is current row " + fragment.gunRepository.getRow(fragment.selectedGun.getId() + ""));
                fragment.coinObtainText.setText(fragment.gameData.getCoins() + "");
            } else {
                fragment.showCurrencyPurchaseDialog(fragment.getActivity(), false);
            }
        } else {
            fragment.purchaseFireGunLayout.setVisibility(View.GONE);
        }
    }
}
