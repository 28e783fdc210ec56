/*
 * Last step of the currency-grant chain. When the updateChildren write of the new balance
 * succeeds, it shows "Purchase successful" on the ShopFragment reached through
 * CurrencyUpdateListener and CurrencyGrantListener. A failed write shows nothing.
 */
package com.jalletro.balweer_candy.screens;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jalletro.balweer_candy.AppUtils;

class PurchaseCompleteListener implements OnCompleteListener<Void> {
        final CurrencyUpdateListener updateListener;

        PurchaseCompleteListener(final CurrencyUpdateListener updateListener) {
            this.updateListener = updateListener;
        }

        @Override
        public void onComplete(final Task<Void> task) {
            if (task.isSuccessful()) {
                AppUtils.showToast(this.updateListener.grantListener.shopFragment.getContext(), "Purchase successful", true);
            }
        }
    }
