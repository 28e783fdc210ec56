/*
 * Fetches store prices for ShopFragment's products from the in-app billing service and writes each
 * price into the matching Product in itemList. It runs as a Runnable, and after the prices are set
 * it posts ProductPriceUiUpdater with runOnUiThread to close the progress dialog and refresh the
 * list. It reads fragment.billing, so that field must be set by the service connection first.
 */
package com.jalletro.balweer_candy.screens;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

import com.jalletro.balweer_candy.models.Product;

class ProductDetailsLoader implements Runnable {
        final ShopFragment fragment;

        ProductDetailsLoader(final ShopFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // The product ids, taken in itemList order, form ITEM_ID_LIST, which is the key the
            // billing request reads.
            final ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < this.fragment.itemList.size(); ++i) {
                list.add(this.fragment.itemList.get(i).getProductId());
            }
            final Bundle bundle = new Bundle();
            bundle.putStringArrayList("ITEM_ID_LIST", list);
            try {
                // asks the billing service for the store prices of the listed products
                final Bundle skuDetails = this.fragment.billing.getSkuDetails(3, this.fragment.getActivity().getPackageName(), "inapp", bundle);
                // Any response code other than 0 leaves the prices unset, and the updater that
                // dismisses the dialog is not posted.
                if (skuDetails.getInt("RESPONSE_CODE") == 0) {
                    final ArrayList<String> stringArrayList = skuDetails.getStringArrayList("DETAILS_LIST");
                    Log.e("dfsklfsf", "this is response striing " + stringArrayList.size());
                    for (final String s : stringArrayList) {
                        Log.e("dfsklfsf", "this is response striing " + s);
                        final JSONObject jsonObject = new JSONObject(s);
                        final String productId = jsonObject.getString("productId");
                        final String price = jsonObject.getString("price");
                        // indexOf compares items with equals against a Product built from the id
                        // alone, and the matching entry's price is then set.
                        final int index = this.fragment.itemList.indexOf(new Product(productId));
                        this.fragment.itemList.get(index).setPrice(price);
                    }
                    this.fragment.getActivity().runOnUiThread(new ProductPriceUiUpdater(this));
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
