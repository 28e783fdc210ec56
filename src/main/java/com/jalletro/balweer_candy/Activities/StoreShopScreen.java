/*
 * Store screen that inflates its layout and wires only the close_dialog image, whose
 * CloseStoreListener finishes this activity; nothing else on the screen gets a handler here.
 */
package com.jalletro.balweer_candy.Activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalletro.balweer_candy.R;


public class StoreShopScreen extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_shop_screen);
        ImageView closeButton=findViewById(R.id.close_dialog);
        closeButton.setOnClickListener(new CloseStoreListener(this));
    }
}
