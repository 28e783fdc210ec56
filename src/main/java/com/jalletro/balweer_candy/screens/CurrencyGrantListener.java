/*
 * Runs after a purchase write completes. On success, it reads the user's currency node under
 * user_owns once, so CurrencyUpdateListener can add the purchased amount. It carries the amount
 * and currency type through to that step, where type 1 means coins and 2 means diamonds.
 */
package com.jalletro.balweer_candy.screens;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;

class CurrencyGrantListener implements OnCompleteListener<Void> {
        final int amount;
        final int currencyType;
        final ShopFragment shopFragment;

        CurrencyGrantListener(final ShopFragment shopFragment, final int amount, final int currencyType) {
            this.shopFragment = shopFragment;
            this.amount = amount;
            this.currencyType = currencyType;
        }

        @Override
        public void onComplete(final Task<Void> task) {
            // A failed task ends the chain here: no currency is added and no message is shown.
            if (task.isSuccessful()) {
                FirebaseDatabase.getInstance().getReference().child("user_owns").child(this.shopFragment.userSession.getUserId()).child("currency").addListenerForSingleValueEvent(new CurrencyUpdateListener(this));
            }
        }
    }
