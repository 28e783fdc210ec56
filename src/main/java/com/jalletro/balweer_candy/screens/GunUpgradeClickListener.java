/*
 * Handles the gun upgrade button of HomeScreenFragment by reading and writing that fragment's
 * fields directly: gameData, selectedGun, gunRepository, gunUpgradeCost and the text labels. When
 * the rubies cover gunUpgradeCost, it raises power and damage on the gun and in the repository,
 * charges the rubies, adds to gun strength and sets the next price. Otherwise it opens the
 * currency purchase dialog.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.AppUtils;

/**
 * Spends rubies to add burstSize to the selected gun's power and to raise its damage.
 */
class GunUpgradeClickListener implements View.OnClickListener {
    final HomeScreenFragment fragment;

    GunUpgradeClickListener(HomeScreenFragment homeScreenFragment) {
        fragment = homeScreenFragment;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playClickSound(fragment.getActivity());
        // Equal counts as enough: 50 rubies buy an upgrade priced 50 and leave 0.
        if (fragment.gameData.getRubies() >= fragment.gunUpgradeCost) {
            fragment.selectedGun.setPower(fragment.selectedGun.getPower() + fragment.burstSize);
            // The repository gets the power read back after setPower, so the gun and the
            // repository hold the same sum.
            fragment.gunRepository.savePower(fragment.selectedGun.getKey(), fragment.selectedGun.getPower());

            fragment.gameData.setRubies(fragment.gameData.getRubies() - fragment.gunUpgradeCost);
            fragment.coinObtainText.setText(fragment.gameData.getCoins() + "");
            fragment.rubyObtainText.setText(fragment.gameData.getRubies() + "");

            // The damage step is three times the rate, with a minimum of 10. Rate 2 gives 6,
            // raised to 10; rate 5 gives 15.
            int gunDamageToAdd = fragment.selectedGun.getRate() * 3;
            if (gunDamageToAdd < 10) {
                gunDamageToAdd = 10;
            }

            // The repository is written before the gun, so both sums use the old damage. With
            // damage 40 and a step of 10, both end at 50.
            fragment.gunRepository.saveDamage(fragment.selectedGun.getKey(), fragment.selectedGun.getDamage() + gunDamageToAdd);
            fragment.selectedGun.setDamage(fragment.selectedGun.getDamage() + gunDamageToAdd);

            // Gun strength grows by the gun's whole new damage, not just the added step.
            fragment.gameData.setGunStrength(fragment.gameData.getGunStrength() + fragment.selectedGun.getDamage());
            fragment.gunStrengthText.setText(fragment.gameData.getGunStrength() + "");

            // The next price is 25% of gun strength with a floor of 10. Strength 200 gives 50, and
            // any strength below 40 gives 10.
            fragment.gunUpgradeCost = fragment.gameData.getGunStrength() * 25 / 100;
            if (fragment.gunUpgradeCost < 10) {
                fragment.gunUpgradeCost = 10;
            }
            fragment.gunUpgradeText.setText(fragment.gunUpgradeCost + "");


        } else {
            // The ruby path passes true here. The coin path in IntensityUpgradeClickListener
            // passes false.
            fragment.showCurrencyPurchaseDialog(fragment.getActivity(), true);
        }

    }
}
