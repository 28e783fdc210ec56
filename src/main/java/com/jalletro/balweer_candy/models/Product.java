/*
 * Holds a shop product's icon, amount, price text and currency type. ShopAdapter shows it and
 * hands it back to the fragment on a buy tap.
 */
package com.jalletro.balweer_candy.models;

/** A shop product; two products are equal when their product ids are. */
public class Product {
    private int icon;
    private int amount;
    private final String productId;
    private String price;
    /** 1 for coins, 2 for diamonds. */
    private int type;

    public Product(int icon, int amount, String productId, String price, int type) {
        this.icon = icon;
        this.amount = amount;
        this.productId = productId;
        this.price = price;
        this.type = type;
    }

    /**
     * Leaves icon, amount, price and type at their defaults. Because equals compares only
     * productId, this form can stand in for a full product in lookups such as indexOf.
     */
    public Product(String productId) {
        this.productId = productId;
    }

    public int getIcon() { return icon; }
    public int getAmount() { return amount; }
    public String getProductId() { return productId; }
    /**
     * Returns the same value as getProductId.
     */
    public String getSku() { return productId; }
    public String getPrice() { return price; }
    /**
     * The only setter, so the price is the one field that can change after construction.
     */
    public void setPrice(String price) { this.price = price; }
    public int getType() { return type; }

    @Override
    public boolean equals(Object other) {
        return other instanceof Product && productId.equals(((Product) other).productId);
    }

    @Override
    public int hashCode() {
        return productId.hashCode();
    }
}
