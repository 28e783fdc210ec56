/*
 * Opens the shop fragment from the menu with the billing service bound by AppTest's setup, and
 * checks the listed products and prices. It also checks the purchase paths: a buy tap that ends
 * without a purchase, savePurchase crediting currency, and an activity result with a signature
 * that does not verify. openShop is shared by all three tests and waits in real time until prices
 * are loaded.
 */
package com.jalletro.balweer_candy.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.StandInBackend;
import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppTest;
import com.jalletro.balweer_candy.R;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Map;

/** The shop, from the front screen, with the host's billing service answering unpaid. */
public class ShopTest extends AppTest {
    private MyBalveerMainActivity menu;

    private ShopFragment openShop() throws InterruptedException {
        returningPlayer();
        menu = startMenu().get();
        tap(menu, R.id.shop);
        ShopFragment shop = (ShopFragment) menu.getSupportFragmentManager().findFragmentByTag("store");
        // The prices come from a background thread.
        for (int i = 0; i < 100 && (shop.itemList.isEmpty() || shop.itemList.get(11).getPrice().isEmpty()); i++) {
            Thread.sleep(20);
            idle();
        }
        idle();
        return shop;
    }

    @Test
    public void theShopListsPricesAndBuyingIsRefused() throws Exception {
        ShopFragment shop = openShop();
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        assertEquals(12, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The first product sells 3,000 coins for ₹10.00, formatted with a thousands separator.
        assertEquals("₹10.00", text(first, R.id.product_price));
        assertEquals("3,000 coins", text(first, R.id.product_amount));

        // Billing answers unpaid, so after the tap no item is bought and no coins are credited.
        tap(first, R.id.buy_product);
        assertFalse(shop.isItemBought);
        assertEquals(0, session.getCoins());

        tap(menu, R.id.close_dialog);
        assertNotNull(menu.getSupportFragmentManager().findFragmentByTag("font_screen"));
    }

    @Test
    public void aVerifiedPurchaseIsSavedAndCredited() throws Exception {
        ShopFragment shop = openShop();
        // A purchase JSON with state 0 is saved under Users/uid-1/purchase/<orderId>; diamond_50
        // credits 300 diamonds and shows a success toast.
        shop.savePurchase("{\"orderId\":\"GPA.1\",\"purchaseState\":0,\"purchaseTime\":1,"
                + "\"productId\":\"diamond_50\",\"purchaseToken\":\"t\"}");
        idle();
        Map<String, Object> order = StandInBackend.documents.get("Users/uid-1/purchase/GPA.1");
        assertEquals("diamond_50", order.get("product_id"));
        assertEquals(300, session.getDiamonds());
        assertEquals("Purchase successful", toast());

        shop.savePurchase("{\"orderId\":\"GPA.2\",\"purchaseState\":0,\"purchaseTime\":2,"
                + "\"productId\":\"coin_10\",\"purchaseToken\":\"u\"}");
        idle();
        assertEquals(3000, session.getCoins());
        // After both purchases, user_owns/uid-1/currency in the database holds both totals, read
        // back as numbers.
        Map<?, ?> owned = (Map<?, ?>) ((Map<?, ?>) ((Map<?, ?>) StandInBackend.tree.get("user_owns")).get("uid-1")).get("currency");
        assertEquals(300L, ((Number) owned.get("diamonds")).longValue());
        assertEquals(3000L, ((Number) owned.get("coins")).longValue());
    }

    @Test
    public void aPurchaseWithABadSignatureIsRefused() throws Exception {
        ShopFragment shop = openShop();
        // The flag is set as if a purchase were in flight. The result with request code 1003 must
        // reset it and save nothing, because the signature does not verify.
        shop.isItemBought = true;
        Shadows.shadowOf(menu).callOnActivityResult(1003, Activity.RESULT_OK, new Intent()
                .putExtra("INAPP_PURCHASE_DATA", "{\"orderId\":\"GPA.3\",\"productId\":\"coin_10\",\"purchaseToken\":\"v\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmVk"));
        idle();
        assertEquals("Purchase is unsuccessful.", toast());
        assertFalse(shop.isItemBought);
        assertEquals(0, session.getCoins());
        assertFalse(StandInBackend.documents.containsKey("Users/uid-1/purchase/GPA.3"));
    }
}
