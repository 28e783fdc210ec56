/*
 * Click handler for the store screen's close button; it finishes the StoreShopScreen it was built
 * with and removes that screen from the back stack.
 */
package com.jalletro.balweer_candy.Activities;

import android.view.View;

class CloseStoreListener implements View.OnClickListener {
    final com.jalletro.balweer_candy.Activities.StoreShopScreen storeScreen;

    CloseStoreListener(com.jalletro.balweer_candy.Activities.StoreShopScreen screen) {
        this.storeScreen = screen;
    }

    @Override
    public void onClick(View view) {
        this.storeScreen.finish();
    }
}
