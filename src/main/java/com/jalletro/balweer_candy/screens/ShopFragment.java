/*
 * Runs the in-app store: it lists coin and diamond packs, buys them through the Play billing
 * service and records each purchase in Firestore. onCreateView builds the list and adapter, then
 * creates the service connection in initBilling before binding to the billing service. A buy goes
 * from onItemBuyClick to launchPurchase, and its result under request code 1003 reaches
 * onActivityResult. There the purchase is consumed and its signature checked, after which
 * PurchaseParseRunnable runs on a new thread with the raw data. savePurchase writes the Firestore
 * record, and isItemBought allows one purchase at a time across these steps.
 */
package com.jalletro.balweer_candy.screens;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.billing.IInAppBillingService;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.jalletro.balweer_candy.GameConstants;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.billing.PurchaseVerifier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopFragment  extends androidx.fragment.app.Fragment {
    private RecyclerView recyclerView;
    /**
     * Nothing in this class assigns the billing handle. queryItemPrices, launchPurchase and
     * onDestroy skip their billing work while it is null.
     */
    IInAppBillingService billing;
    private FirebaseFirestore firestore;
    androidx.appcompat.app.AlertDialog dialog;
    com.jalletro.balweer_candy.adapter.ShopAdapter adapter;
    /**
     * Products in list order. The adapter is built with this same list object, and savePurchase
     * looks products up in it by product id.
     */
    ArrayList<com.jalletro.balweer_candy.models.Product> itemList = new ArrayList<>();
    private ServiceConnection serviceConnection;
    com.jalletro.balweer_candy.UserSession userSession;
    /**
     * Set when a buy click starts a purchase. It is cleared when the launch fails, when the
     * signature check fails, and in savePurchase; while it is set, further buy clicks are ignored.
     */
    boolean isItemBought = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_store_shop_screen,null);
        userSession = new com.jalletro.balweer_candy.UserSession(getActivity());
        ImageView closeDialog = view.findViewById(R.id.close_dialog);
        recyclerView = view.findViewById(R.id.recycler_view);
        firestore =  FirebaseFirestore.getInstance();
        closeDialog.setOnClickListener(new FrontScreenClickListener(this));
        setupViews(view);
        // With 20 cached item views, all twelve product rows can stay bound after they scroll off
        // screen instead of being rebound.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        adapter = new com.jalletro.balweer_candy.adapter.ShopAdapter(getActivity(), itemList, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        dialog = com.jalletro.balweer_candy.AppUtils.createProgressDialog(getActivity());

        // initBilling must run first, because it creates serviceConnection, which the bindService
        // call below needs.
        initBilling();
        Intent serviceIntent =
                new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Naming the Play Store package makes the intent explicit; from Android 5.0 on,
        // bindService throws for implicit intents.
        serviceIntent.setPackage("com.android.vending");
        //Binding to the service creates a connection that calls the serviceConnection
        //object with the service instance
        getActivity().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        return view;
    }
    private void setupViews(View view) {


    }
    /** Prepare the billing connection **/
    private void initBilling() {
        Log.e("ksdfjhkfs","initializing the billing");
        serviceConnection = new BillingServiceConnection(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens only once billing is set; while it is null no unbind is attempted.
        if (billing != null) {
            getActivity().unbindService(serviceConnection);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("kjdfhskdf","fragment on activity result called ");
        // 1003 is the request code launchPurchase uses. Cancelled or failed purchase flows reach
        // the else branch, which only logs.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            Log.e("sdkfskfsflsdf","inside if part ");
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            Log.e("kjdfhskdf","this is data signature " + dataSignature);
            Log.e("kjdfhskdf","this is purchase data " + purchaseData);
            try {
                JSONObject jo = new JSONObject(purchaseData);
                Log.e("sdkfskfsflsdf","consuming the product try part ");
                // The purchase is consumed with billing API version 3 and the token from the
                // purchase JSON, so the same pack can be bought again.
                billing.consumePurchase(3, getActivity().getPackageName(),jo.getString("purchaseToken"));

                Log.e("kjdfhskdf","after modification data is  " + jo);

                // The check uses the raw purchaseData string rather than the parsed object,
                // because the signature covers those exact characters.
                if(!isPurchaseValid(purchaseData,dataSignature)){
                    Log.e("kjdfhskdf"," wrong purchase " + jo);
                    isItemBought = false;
                    com.jalletro.balweer_candy.AppUtils.showMessage(getContext(), 0, "Purchase is unsuccessful.", false);
                    return;
                }

                // Further processing gets its own thread, off the main thread that delivers this
                // result.
                Runnable purchaseParser = new PurchaseParseRunnable(this, purchaseData);
                new Thread(purchaseParser).start();
            } catch (JSONException | RemoteException e) {
                Log.e("sdkfskfsflsdf","cath bolock error  "+e.getMessage());
                Log.e("sjhfskjff","this is error " + e.getMessage());
            }
        }
        else {
            Log.e("sdkfskfsflsdf","inside else part ");
        }
    }
    /**
     * Save the purchase to the user's account
     * @param purchaseData the JSON data for the purchase
     */
     final void savePurchase(String purchaseData) {
        try {
            Map<String, Object> map = new HashMap<>();

            JSONObject jo = new JSONObject(purchaseData);

            // Clearing the flag here lets the next buy click start a new purchase.
            isItemBought = false;
            // The lookup uses a Product built from the productId alone, so the match depends on
            // Product.equals. The index then supplies the amount, type and price below.
            int index = itemList.indexOf(new com.jalletro.balweer_candy.models.Product(jo.getString("productId")));
            int type = itemList.get(index).getType();
            int amount = itemList.get(index).getAmount();
            String rewardDescription = "";
            // Type 1 means coins and any other type means diamonds. For example, amount 3000 with
            // type 1 gives "3000 Coins", and amount 50 with type 2 gives "50 Diamonds".
            if (type == 1) {
                rewardDescription = amount + " Coins";
            } else {
                rewardDescription = amount + " Diamonds";
            }
            Log.e("dsfksfjkfs","this is success purchase data " + purchaseData);
            map.put("order_id", jo.getString("orderId"));
            map.put("purchase_state", jo.getInt("purchaseState"));
            map.put("purchase_time", jo.getLong("purchaseTime")+"");
            map.put("product_id", jo.getString("productId"));
            map.put("purchase_response", purchaseData);
            map.put("reward_text", rewardDescription);
            map.put("reward_amount", amount);
            map.put("reward_type", type);
            // The server fills in this timestamp when the write is applied.
            map.put("purchase_saved_time_stamp", FieldValue.serverTimestamp());
            map.put("price", itemList.get(index).getPrice()+"");
            // The currency is the first character of the price text, so "$0.99" gives "$". The
            // price text must therefore not be empty at this point.
            map.put("currency", itemList.get(index).getPrice().substring(0,1));

            // The record is stored at Users/{userId}/purchase/{orderId} with merge, so writing the
            // same order again updates one document. CurrencyGrantListener receives the amount and
            // type when the write completes, and ErrorLogListener receives failures.
            firestore.collection("Users").document(userSession.getUserId()).collection("purchase").document(jo.getString("orderId")).set(map, SetOptions.merge()).addOnCompleteListener(new CurrencyGrantListener(this, amount, type)).addOnFailureListener(new ErrorLogListener(this));
        } catch (JSONException e) {


            Log.e("sdkfsdf","this is eror "+e.getMessage());
        }
    }

    /**Get the prices of the products specified in the SKUs
     * fires a background thread to call the function
     */
    private void queryItemPrices() {
        Log.e("dfsklfsf","calling  setItemPrice");
        if (billing != null) {
            Log.e("dfsklfsf","inside if calling  setItemPrice");
            // ProductDetailsLoader runs on a thread of its own, which keeps its work off the main
            // thread.
            Runnable detailsLoader = new ProductDetailsLoader(this);
            new Thread(detailsLoader).start();
        }
        else {
            Log.e("dfsklfsf","billing is null calling  setItemPrice");
        }
    }


    public void onItemBuyClick(com.jalletro.balweer_candy.models.Product product, int i) {
        // Only the first click starts a purchase; the product's position argument is not used.
        if(!isItemBought) {
            isItemBought = true;
            launchPurchase(product.getSku());
        }
    }

    /**
     * Launch the purchase window
     */
     private void launchPurchase(String sku) {
        if (billing != null) {
            try {
                // The buy intent is requested with billing API version 3 and type "inapp" for the
                // given SKU.
                Bundle buyIntentBundle = billing.getBuyIntent(3, getActivity().getPackageName(), sku, "inapp","bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                // Request code 1003 must match the check in onActivityResult, where the purchase
                // result is handled.
                getActivity().startIntentSenderForResult(pendingIntent.getIntentSender(), 1003, new Intent(), 0, 0, 0);
            }
            catch (Exception e) {
                // No buy intent (the service refused): buying can be tried again.
                isItemBought = false;
                Log.e("jkdfhskfsf","this is purchase "+e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Verifies that the purchase was signed correctly for this developer's public key.
     */
    private boolean isPurchaseValid(String signedData, String signature) {
        try {
            // Any IOException from the verifier counts as an invalid purchase.
            return PurchaseVerifier.verify(GameConstants.publicKey, signedData, signature);
        } catch (IOException e) {
            Log.e("djkgsdfs","Got an exception trying to validate a purchase: " + e);
            return false;
        }
    }


     final void addProducts() {

        // The list holds twelve SKUs: indices 0 to 5 are coin packs with type 1, and indices 6 to
        // 11 are diamond packs with type 2.
        String[] skuList = "coin_10,coin_30,coin_50,coin_100,coin_250,coin_500,diamond_10,diamond_50,diamond_100,diamond_250,diamond_500,diamond_1000".split(",");
        itemList.add(new com.jalletro.balweer_candy.models.Product(R.drawable.coin_pack_1, 3000, skuList[0].trim(), "", 1));
        itemList.add(new com.jalletro.balweer_candy.models.Product(R.drawable.coin_pack_2, 5000, skuList[1].trim(), "", 1));
        itemList.add(new com.jalletro.balweer_candy.models.Product(R.drawable.coin_pack_3, 10000, skuList[2].trim(), "", 1));
        itemList.add(new com.jalletro.balweer_candy.models.Product(R.drawable.coin_pack_4, 220000, skuList[3].trim(), "", 1));
        itemList.add(new com.jalletro.balweer_candy.models.Product(R.drawable.coin_pack_5, 300000, skuList[4].trim(), "", 1));
        itemList.add(new com.jalletro.balweer_candy.models.Product(R.drawable.coin_pack_6, 600000, skuList[5].trim(), "", 1));

        itemList.add(new com.jalletro.balweer_candy.models.Product(R.drawable.gem_pack_1, 50, skuList[6].trim(), "", 2));
        itemList.add(new com.jalletro.balweer_candy.models.Product(R.drawable.gem_pack_2, 300, skuList[7].trim(), "", 2));
        itemList.add(new com.jalletro.balweer_candy.models.Product(R.drawable.gem_pack_3, 1000, skuList[8].trim(), "", 2));
        itemList.add(new com.jalletro.balweer_candy.models.Product(R.drawable.gem__pack_4, 10000, skuList[9].trim(), "", 2));
        itemList.add(new com.jalletro.balweer_candy.models.Product(R.drawable.gem_pack_5, 15000, skuList[10].trim(), "", 2));
        itemList.add(new com.jalletro.balweer_candy.models.Product(R.drawable.gem__pack_6, 50000, skuList[11].trim(), "", 2));

        // Prices are queried only after every product is in the list, so the query starts with the
        // full list in place.
        queryItemPrices();

    }
}
