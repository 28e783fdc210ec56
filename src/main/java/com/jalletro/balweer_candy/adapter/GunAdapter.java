/*
 * Binds each GunData to a grid cell and routes taps back to HomeScreenFragment. Binding reads the
 * gun's selected and unlocked state to pick the cell background and the label text. The image tap
 * opens the fragment's overlay at that position. The label tap asks the fragment to unlock or
 * select, based on the unlocked value read at tap time.
 */
package com.jalletro.balweer_candy.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.model.GunData;
import com.jalletro.balweer_candy.screens.HomeScreenFragment;

import java.util.ArrayList;

/**
 * The weaponry grid: a cell per gun with its image and its price while locked. The image opens the
 * gun's page; the price unlocks a locked gun, and an unlocked gun's cell selects it.
 */
public class GunAdapter extends RecyclerView.Adapter<GunAdapter.GunHolder> {
    private final Context context;
    private final ArrayList<GunData> guns;
    private final HomeScreenFragment fragment;

    public GunAdapter(Context context, ArrayList<GunData> guns, int selectedIndex, HomeScreenFragment fragment) {
        this.context = context;
        this.guns = guns;
        this.fragment = fragment;
    }

    @Override
    public GunHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GunHolder(LayoutInflater.from(context).inflate(R.layout.gun_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(GunHolder holder, final int position) {
        final GunData gun = guns.get(position);
        // Glide loads the PNG named by the gun's image from the app's assets into the cell and
        // shows the icon until it arrives; binding a recycled holder replaces any earlier load
        // into that view.
        Glide.with(context).load(Uri.parse("file:///android_asset/image/" + gun.getImage() + ".png"))
                .placeholder(R.drawable.icon).into(holder.gunImage);
        // Selected is checked first, so a selected gun gets the green box even if its unlocked
        // value is 0; otherwise 0 means locked.
        if (gun.isSelected())
            holder.cell.setBackgroundResource(R.drawable.green_selected_box);
        else if (gun.getUnlocked() == 0)
            holder.cell.setBackgroundResource(R.drawable.locked_medium_btn);
        else
            holder.cell.setBackgroundResource(R.drawable.empty_rectangle);
        if (gun.getUnlocked() == 0)
            holder.gunPrice.setText(gun.getRubyPrice() > 0 ? gun.getRubyPrice() + " rubies" : gun.getCoinPrice() + " coins");
        else
            holder.gunPrice.setText(gun.isSelected() ? "Selected" : "Select");
        // Listeners are set on every bind, so a recycled holder never keeps the previous gun's
        // handlers.
        holder.gunImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.showOverlay(position);
            }
        });
        holder.gunPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gun.getUnlocked() == 0)
                    fragment.tryUnlockGun(position, gun);
                else
                    fragment.selectGun(position, gun);
            }
        });
    }

    @Override
    public int getItemCount() {
        return guns.size();
    }

    static class GunHolder extends RecyclerView.ViewHolder {
        final View cell;
        final ImageView gunImage;
        final TextView gunPrice;

        GunHolder(View view) {
            super(view);
            cell = view;
            gunImage = view.findViewById(R.id.gun_image);
            gunPrice = view.findViewById(R.id.gun_price);
        }
    }
}
