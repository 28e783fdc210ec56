/*
 * Adds a purchased amount of coins or diamonds to the balance read from
 * user_owns/<userId>/currency. The new total is stored both in the local UserSession and back in
 * the database through updateChildren. PurchaseCompleteListener then reports the result. Amount,
 * type and fragment all come from the CurrencyGrantListener that issued the read.
 */
package com.jalletro.balweer_candy.screens;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

class CurrencyUpdateListener implements ValueEventListener {
        final CurrencyGrantListener grantListener;

        CurrencyUpdateListener(final CurrencyGrantListener grantListener) {
            this.grantListener = grantListener;
        }

        @Override
        public void onCancelled(final DatabaseError databaseError) {
        }

        @Override
        public void onDataChange(final DataSnapshot dataSnapshot) {
            // Only the key for the chosen currency goes into this map, so updateChildren leaves
            // the other currency's value alone.
            final HashMap<String, Object> hashMap = new HashMap<String, Object>();
            final int amount = this.grantListener.amount;
            // currency type 1 is coins, 2 is diamonds
            if (dataSnapshot.exists()) {
                // Example: a stored coins value of 120 and an amount of 50 give 170, written to
                // both the database and the session.
                if (this.grantListener.currencyType == 1) {
                    if (dataSnapshot.hasChild("coins")) {
                        // The Realtime Database returns whole numbers as Long, and adding the int
                        // amount keeps the sum a long.
                        final long coins = (Long) dataSnapshot.child("coins").getValue() + amount;
                        hashMap.put("coins", coins);
                        this.grantListener.shopFragment.userSession.setCoins(coins);
                    }
                    else {
                        hashMap.put("coins", amount);
                        this.grantListener.shopFragment.userSession.setCoins(amount);
                    }
                }
                else if (this.grantListener.currencyType == 2) {
                    if (dataSnapshot.hasChild("diamonds")) {
                        final long diamonds = (Long) dataSnapshot.child("diamonds").getValue() + amount;
                        hashMap.put("diamonds", diamonds);
                        this.grantListener.shopFragment.userSession.setDiamonds(diamonds);
                    }
                    else {
                        hashMap.put("diamonds", amount);
                        this.grantListener.shopFragment.userSession.setDiamonds(amount);
                    }
                }
            }
            else if (this.grantListener.currencyType == 1) {
                hashMap.put("coins", amount);
                this.grantListener.shopFragment.userSession.setCoins(amount);
            }
            else if (this.grantListener.currencyType == 2) {
                hashMap.put("diamonds", amount);
                this.grantListener.shopFragment.userSession.setDiamonds(amount);
            }
            // The write touches only the keys put in the map above. Its completion is handed to
            // PurchaseCompleteListener.
            FirebaseDatabase.getInstance().getReference().child("user_owns").child(this.grantListener.shopFragment.userSession.getUserId()).child("currency").updateChildren(hashMap).addOnCompleteListener(new PurchaseCompleteListener(this));
        }
    }
