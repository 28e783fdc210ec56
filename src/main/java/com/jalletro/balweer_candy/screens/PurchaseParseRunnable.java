/*
 * Checks that the purchase data from the store is JSON containing a productId before passing it
 * on. The raw string, not the parsed object, goes unchanged to ShopFragment.savePurchase.
 * Malformed data shows a long toast and prints the stack trace instead of saving.
 */
package com.jalletro.balweer_candy.screens;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseParseRunnable implements Runnable {
        final String purchaseData;
        final ShopFragment fragment;

        PurchaseParseRunnable(final ShopFragment fragment, final String purchaseData) {
            this.fragment = fragment;
            this.purchaseData = purchaseData;
        }

        @Override
        public void run() {
            try {
                // throws if the purchase data has no product id
                new JSONObject(this.purchaseData).getString("productId");
                this.fragment.savePurchase(this.purchaseData);
            }
            catch (JSONException ex) {
                Toast.makeText(this.fragment.getActivity(), "Failed to parse purchase data.", Toast.LENGTH_LONG).show();
                ex.printStackTrace();
            }
        }
    }
