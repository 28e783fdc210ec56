/*
 * Handles the arrow upgrade tap by reading and writing HomeScreenFragment's fields directly. It
 * uses gameData for coins, rubies and the arrow total, selectedGun and gunRepository for the gun's
 * stored count and ammo, and the fragment's text views. Each paid tap also resets arrowPowerCost
 * for the next one; too few rubies opens the purchase dialog instead.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.AppUtils;

/**
 * Spends rubies to add one to the selected gun's count and to raise its ammo.
 */
class ArrowUpgradeClickListener implements View.OnClickListener {
    final HomeScreenFragment fragment;

    ArrowUpgradeClickListener(HomeScreenFragment homeScreenFragment) {
        fragment = homeScreenFragment;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playClickSound(fragment.getActivity());
        // A ruby balance equal to the cost is enough.
        if (fragment.gameData.getRubies() >= fragment.arrowPowerCost) {
            fragment.selectedGun.setCount(fragment.selectedGun.getCount() + 1);
            fragment.gunRepository.saveCount(fragment.selectedGun.getKey(), fragment.selectedGun.getCount());

            fragment.gameData.setRubies(fragment.gameData.getRubies() - fragment.arrowPowerCost);
            fragment.coinObtainText.setText(fragment.gameData.getCoins() + "");
            fragment.rubyObtainText.setText(fragment.gameData.getRubies() + "");
            // The ammo step equals the gun's rate, with a minimum of 2.
            int ammoToAdd = fragment.selectedGun.getRate();
            if (ammoToAdd < 2) {
                ammoToAdd = 2;
            }
            // The ammo is saved before setAmmo so both lines add to the old ammo; swapping them
            // would add the step twice to one of them. For example, rate 1 gives a step of 2, so
            // ammo 3 becomes 5 in both the database and the object.
            fragment.gunRepository.saveAmmo(fragment.selectedGun.getKey(), fragment.selectedGun.getAmmo() + ammoToAdd);
            fragment.selectedGun.setAmmo(fragment.selectedGun.getAmmo() + ammoToAdd);

            fragment.gameData.setCountUpgrades(fragment.gameData.getCountUpgrades() + 1);

            // The arrow total grows by the gun's whole ammo, not just the added step.
            fragment.gameData.setArrowCount(fragment.selectedGun.getAmmo() + fragment.gameData.getArrowCount());

            // The next price is 10% of the arrow total with a floor of 2. A total of 150 gives 15,
            // and any total below 30 gives 2.
            fragment.arrowPowerCost = fragment.gameData.getArrowCount() * 10 / 100;
            if (fragment.arrowPowerCost < 2) {
                fragment.arrowPowerCost = 2;
            }
            // For example, ammo 5 added to an arrow total of 20 gives 25, and 25 * 10 / 100
            // truncates to a cost of 2.
            fragment.arrowUpgradeText.setText(fragment.arrowPowerCost + "");
            fragment.arrowStrengthText.setText(fragment.gameData.getArrowCount() + "");
        } else {
            // Passes true for this ruby shortfall, where the coin shortfall in
            // FireGunPurchaseClickListener passes false.
            fragment.showCurrencyPurchaseDialog(fragment.getActivity(), true);
        }

    }
}
