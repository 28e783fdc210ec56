/*
 * Lists shop products and sends buy taps back to the ShopFragment. onCreateViewHolder inflates
 * shop_item into a ProductHolder. onBindViewHolder fills the icon, amount and price from the
 * product at that position and sets a new click listener on the buy view. The fragment decides
 * what a purchase does; the adapter only passes the product and its position on.
 */
package com.jalletro.balweer_candy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.models.Product;
import com.jalletro.balweer_candy.screens.ShopFragment;

import java.util.ArrayList;

/** The shop's rows: a product's icon, amount and price, and a buy button. */
public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ProductHolder> {
    private final Context context;
    private final ArrayList<Product> items;
    private final ShopFragment fragment;

    public ShopAdapter(Context context, ArrayList<Product> items, ShopFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(context).inflate(R.layout.shop_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, final int position) {
        final Product product = items.get(position);
        holder.icon.setImageResource(product.getIcon());
        // Any type other than 1 gets the diamonds suffix, so a product built with only an id (type
        // 0) reads as diamonds.
        holder.amount.setText(AppUtils.formatAmount(product.getAmount()) + (product.getType() == 1 ? " coins" : " diamonds"));
        // The price is the product's own string, shown unchanged with no currency formatting added
        // here.
        holder.price.setText(product.getPrice());
        // Each bind replaces the listener, so a recycled holder never keeps a tap aimed at its
        // earlier product.
        holder.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                fragment.onItemBuyClick(product, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView amount;
        final TextView price;
        final View buy;

        ProductHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.product_icon);
            amount = view.findViewById(R.id.product_amount);
            price = view.findViewById(R.id.product_price);
            buy = view.findViewById(R.id.buy_product);
        }
    }
}
