/*
 * Handles the repair-gun button on FrontScreenFragment. If AdCache holds repair-gun data and the
 * player has enough rubies, it deducts repairGunCost and copies the gun's sprite, damage range,
 * level, speed, ammo and price into gameData. It then hides the repair layout and shows the new
 * ruby count. Too few rubies opens the currency purchase dialog, and missing gun data just hides
 * the layout.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;
import android.widget.Toast;

import com.jalletro.balweer_candy.data.AdCache;
import com.jalletro.balweer_candy.model.GunData;

class RepairGunClickListener implements View.OnClickListener {
    final FrontScreenFragment fragment;

    RepairGunClickListener(final FrontScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        final AdCache adCache = new AdCache(this.fragment.getActivity());
        final GunData gunData = adCache.getGunData(AdCache.REPAIR_GUN);
        if (gunData != null) {
            // Example: with 30 rubies and a repairGunCost of 25, the balance drops to 5. With 20
            // rubies, the purchase dialog opens instead.
            if (this.fragment.gameData.getRubyCount() >= this.fragment.repairGunCost) {
                this.fragment.gameData.setRubyCount(this.fragment.gameData.getRubyCount() - this.fragment.repairGunCost);
                // This count decides only whether the success toast appears; the repair steps
                // below run either way.
                if (adCache.getItemCount(gunData.getGunId(), 1) > 0) {
                    Toast.makeText(this.fragment.getActivity(), "Gun repaired successfully, Now you can select Agnahi Prachadam", Toast.LENGTH_SHORT).show();
                }
                this.fragment.showFirstWeaponDialog(this.fragment.getActivity());
                this.fragment.gameData.setSpriteId(gunData.getSpriteId());
                this.fragment.gameData.setDamageRange(gunData.getDamageMin(), gunData.getDamageMax());
                this.fragment.gameData.setGunLevel(gunData.getGunId(), gunData.getLevel());
                this.fragment.gameData.setSpeed(gunData.getSpeed());
                this.fragment.gameData.setAmmo(gunData.getAmmo());
                this.fragment.gameData.setPrice(gunData.getPrice());
                this.fragment.repairGunLayout.setVisibility(View.GONE);
                // The label shows the ruby balance after the deduction, read back from gameData.
                this.fragment.rubyCountText.setText("" + this.fragment.gameData.getRubyCount());
            }
            else {
                this.fragment.showCurrencyPurchaseDialog(this.fragment.getActivity(), true);
            }
        }
        else {
            this.fragment.repairGunLayout.setVisibility(View.GONE);
        }
    }
}
