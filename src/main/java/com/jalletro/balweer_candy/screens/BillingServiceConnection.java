/*
 * Connects a ShopFragment to the in-app billing service. On connect, the binder is wrapped as an
 * IInAppBillingService and stored in the fragment's billing field, and product loading may start.
 * On disconnect, the field is set back to null.
 */
package com.jalletro.balweer_candy.screens;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

class BillingServiceConnection implements ServiceConnection {
    final ShopFragment fragment;

    BillingServiceConnection(final ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        Log.e("ksdfjhkfs", "on service connected initializing the billing");
        this.fragment.billing = com.android.vending.billing.IInAppBillingService.Stub.asInterface(binder);
        // addProducts is called only while itemList is empty, so a reconnect after items already
        // exist does not call it again.
        if (this.fragment.itemList.size() == 0) {
            this.fragment.addProducts();
        }
    }

    @Override
    public void onServiceDisconnected(final ComponentName componentName) {
        this.fragment.billing = null;
        Log.e("ksdfjhkfs", "on service disconnected initializing the billing");
    }
}
