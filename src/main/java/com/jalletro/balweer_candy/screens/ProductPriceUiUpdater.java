/*
 * Runs on the UI thread after prices are loaded. It closes ShopFragment's progress dialog and
 * tells the adapter the product list changed, so the new prices appear.
 */
package com.jalletro.balweer_candy.screens;

import com.jalletro.balweer_candy.AppUtils;

class ProductPriceUiUpdater implements Runnable {
        final ProductDetailsLoader loader;

        ProductPriceUiUpdater(final ProductDetailsLoader loader) {
            this.loader = loader;
        }

        @Override
        public void run() {
            AppUtils.dismissDialog(this.loader.fragment.getActivity(), this.loader.fragment.dialog);
            this.loader.fragment.adapter.notifyDataSetChanged();
        }
    }
