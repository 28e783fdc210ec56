/*
 * Builds one pager page per GunData, showing its name in the given font and its asset image, and
 * hands each tap back to HomeScreenFragment to hide the overlay. The page view itself is the key
 * returned from instantiateItem, which is why isViewFromObject compares identity and destroyItem
 * removes that same view.
 */
package com.jalletro.balweer_candy.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.model.GunData;
import com.jalletro.balweer_candy.screens.HomeScreenFragment;

import java.util.ArrayList;

/** The weaponry pager: a page per gun with its image and name; a tap on the page closes it. */
public class GunPagerAdapter extends PagerAdapter {
    private final ArrayList<GunData> guns;
    private final Context context;
    private final Typeface font;
    private final HomeScreenFragment fragment;

    public GunPagerAdapter(ArrayList<GunData> guns, Context context, Typeface font, HomeScreenFragment fragment) {
        this.guns = guns;
        this.context = context;
        this.font = font;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return guns.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and added by hand below, since the pager expects
        // instantiateItem to add the page to the container itself.
        View page = LayoutInflater.from(context).inflate(R.layout.gun_pager_item, container, false);
        GunData gun = guns.get(position);
        TextView name = page.findViewById(R.id.gun_name);
        name.setTypeface(font);
        name.setText(gun.getName());
        Glide.with(context).load(Uri.parse("file:///android_asset/image/" + gun.getImage() + ".png"))
                .placeholder(R.drawable.icon).into((ImageView) page.findViewById(R.id.gun_image));
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole page is the tap target, so tapping the image or the name closes the
                // overlay.
                fragment.hideOverlay();
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem when the pager drops a page out of its
        // offscreen range.
        container.removeView((View) object);
    }
}
