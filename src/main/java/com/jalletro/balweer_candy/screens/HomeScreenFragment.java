/*
 * Runs the home screen where the player browses, selects, unlocks and upgrades guns. onCreateView
 * loads every gun from AdCache into gunList, picks the one whose id matches the saved id in
 * UserSession, and hands the same list to a three-column grid adapter and a cycle pager adapter,
 * both given this fragment. updateGunDisplay is the central step: it redraws images, prices and
 * button backgrounds for selectedGun and copies that gun's stats into the session. selectGun and
 * unlockGun both write the session, call updateGunDisplay, then move the selected flag from
 * selectedIndex to the new index.
 */
package com.jalletro.balweer_candy.screens;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.R;

import java.util.ArrayList;

public class HomeScreenFragment extends androidx.fragment.app.Fragment {

    private RelativeLayout arrowUpgradeButton;
    TextView arrowUpgradeText;
    /**
     * Static, so the value set by the latest updateGunDisplay call is shared by every instance of
     * this fragment.
     */
    private static int maxArrows = 12; // raised to 30 for guns unlocked beyond level 740

    RelativeLayout arrowSpeedButton;
    private LinearLayout arrowSpeedTextLayout;
    TextView arrowSpeedCoinText;
    /**
     * Coin price shown on the arrow speed button; recalculated by each updateGunDisplay call from
     * the gun's arrow speed and priceMultiplier.
     */
    float arrowSpeedCost;
    private RelativeLayout startGameButton;
    int arrowPowerCost;

    int gunUpgradeCost;

    com.jalletro.balweer_candy.data.AdCache gunRepository;

    RelativeLayout gunIntensityButton;
    private LinearLayout gunIntensityTextLayout;
    TextView intensityUpgradeCoinText;
    float intensityCost;

    private ImageView fireSunRays;
    private ImageView fireGunIcon;
    private TextView fireGunPurchaseAmount;
    RelativeLayout purchaseFireGunLayout;
    int fireGunPrice;
    private HorizontalInfiniteCycleViewPager gunShowPager;
    private RecyclerView recyclerView;

    /**
     * The same list object is given to both adapters, so the selected and unlocked flags set here
     * are what they render.
     */
    private ArrayList<com.jalletro.balweer_candy.model.GunData> gunList = new ArrayList<>();
    private com.jalletro.balweer_candy.adapter.GunAdapter gunAdapter;

     com.jalletro.balweer_candy.UserSession gameData;

    /**
     * Null until onCreateView resolves it; updateGunDisplay dereferences it, so it must be set
     * before any display refresh.
     */
    com.jalletro.balweer_candy.model.GunData selectedGun = null;
    private View overlayView;

    private boolean overlayVisible;

    TextView rubyObtainText;
    private ImageView addMoreRubyButton;
    /**
     * Position in gunList of the entry whose selected flag this fragment last set; it is cleared
     * before a new entry is marked.
     */
    private int selectedIndex = 1;
    TextView coinObtainText;

    private ImageView addMoreCoinButton;
    private TextView gunNameText;
    private ImageView sunRays;
    private ImageView throwerIcon;
    int burstSize = 2;
    /**
     * Number taken from the player's level text; scales the intensity and arrow speed prices.
     */
    int priceMultiplier;
    TextView gunStrengthText;
    private RelativeLayout gunUpgradeButton;
    TextView gunUpgradeText;


    private ImageView arrowSunRays;
    private ImageView arrowIcon;
    private ImageView arrow1;
    private ImageView arrow2;
    private ImageView arrow3;
    TextView arrowStrengthText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout_ attributes are not applied against
        // the container.
        View view = inflater.inflate(R.layout.activity_home_screen , null);

        gameData = new com.jalletro.balweer_candy.UserSession(getActivity());


        bindViews(view);
        bindClickListeners();

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/blkcherry.ttf");

        refreshCurrencyTexts();

        // Three separate endless spins about each view's center: 5 seconds per turn for the gun
        // rays, 4 for the arrow and fire rays.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        sunRays.startAnimation(rotate);

        RotateAnimation rotate1 = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate1.setDuration(4000);
        rotate1.setRepeatCount(Animation.INFINITE);
        rotate1.setInterpolator(new LinearInterpolator());
        arrowSunRays.startAnimation(rotate1);

        RotateAnimation rotate2 = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate2.setDuration(4000);
        rotate2.setRepeatCount(Animation.INFINITE);
        rotate2.setInterpolator(new LinearInterpolator());
        fireSunRays.startAnimation(rotate2);

        gunNameText.setTypeface(font);

        gunRepository = new com.jalletro.balweer_candy.data.AdCache(getActivity());

        // A recreated view refills the kept list rather than appending to it.
        gunList.clear();
        gunList.addAll(gunRepository.getAllGuns());

        // The first gun whose id equals the saved id becomes selectedGun, gets its flag set, and
        // its position goes to selectedIndex.
        for (int i = 0; i < gunList.size(); i++) {
            if (gameData.getSelectedGunId() == gunList.get(i).getId()) {
                selectedGun = gunList.get(i);
                gunList.get(i).setSelected(true);
                selectedIndex = i;
                break;
            }
        }

        if (selectedGun != null) {
            updateGunDisplay();
        } else {
            // No id matched: the first gun is shown but not flagged, and selectedIndex keeps its
            // start value. An empty list throws IndexOutOfBoundsException here.
            selectedGun = gunList.get(0);
            updateGunDisplay();
        }

        // Repeats the value updateGunDisplay already set from the same level text; parseInt throws
        // NumberFormatException if the extracted text is not an integer.
        priceMultiplier = Integer.parseInt(AppUtils.extractNumber(gameData.getLevel()));

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);

        gunAdapter = new com.jalletro.balweer_candy.adapter.GunAdapter(getActivity(), gunList, gameData.getSelectedGunId() - 1, this);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(gunAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        gunAdapter.notifyDataSetChanged();

        com.jalletro.balweer_candy.adapter.GunPagerAdapter pagerAdapter = new com.jalletro.balweer_candy.adapter.GunPagerAdapter(gunList, getActivity(), font, this);

        gunShowPager.setAdapter(pagerAdapter);


        // The pager stays hidden until showOverlay shows it at a chosen gun.
        gunShowPager.setVisibility(View.GONE);

        return view;
    }


    @Override
    public void onDestroy() {
        Log.e("kjdfhskfs", "on destroy is called ");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log.e("kjdfhskfs", "on destroy view is called ");
        super.onDestroyView();
    }

    /**
     * Open the in-app store screen.
     */
    final void openStore() {

        // If the fragment is detached this is null, which fails the instanceof test, so only the
        // click sound plays.
        androidx.fragment.app.FragmentActivity activity = getActivity();

        com.jalletro.balweer_candy.AppUtils.playClickSound(getContext());

        if (activity instanceof com.jalletro.balweer_candy.Activities.MyBalveerMainActivity) {
            ShopFragment shopScreenFragment = new ShopFragment();
            ((com.jalletro.balweer_candy.Activities.MyBalveerMainActivity) activity).switchFragment(shopScreenFragment, "store", "store");
        }
    }

    /**
     * Reads both balances from the session; called on creation and after unlockGun, so a price
     * deducted by tryUnlockGun shows.
     */
    private void refreshCurrencyTexts() {
        coinObtainText.setText(gameData.getCoinCount() + "");
        rubyObtainText.setText(gameData.getRubyCount() + "");
    }

    /**
     * Also writes the gun's fire gun image, purchase flag, arrow count, intensity and arrow speed
     * into the session, and the button lock looks below read the session values just written.
     */
    private void updateGunDisplay() {

        Glide
                .with(getActivity())
                .load(Uri.parse("file:///android_asset/image/" + selectedGun.getImage() + ".png"))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(throwerIcon);

        Glide
                .with(getActivity())
                .load(Uri.parse("file:///android_asset/image/" + selectedGun.getArrowImage() + ".png"))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(arrowIcon);

        // All three arrow slots show the same arrow image; getArrowCount decides how many stay
        // visible.
        Glide
                .with(getActivity())
                .load(Uri.parse("file:///android_asset/image/" + selectedGun.getArrowImage() + ".png"))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(arrow1);

        Glide
                .with(getActivity())
                .load(Uri.parse("file:///android_asset/image/" + selectedGun.getArrowImage() + ".png"))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(arrow2);

        Glide
                .with(getActivity())
                .load(Uri.parse("file:///android_asset/image/" + selectedGun.getArrowImage() + ".png"))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(arrow3);

        Glide
                .with(getActivity())
                .load(Uri.parse("file:///android_asset/image/" + selectedGun.getFireGunImage() + ".png"))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(fireGunIcon);


        Log.e("ksdfjsfsf", "is fire gun unlock  " + selectedGun.getUnlockLevel() + " gun name " + selectedGun.getName());


        // The second factor is the number in the gun's image name. Example: unlock level 99 and
        // image number 4 give (100*10)*5*2 = 10000; unlock level 9 and image number 3 give 800,
        // which the next line raises to 2000.
        fireGunPrice = ((selectedGun.getUnlockLevel() + 1) * 10) * (Integer.parseInt(AppUtils.extractNumber(selectedGun.getImage())) + 1) * 2;

        if (fireGunPrice < 2000) fireGunPrice = 2000;

        gameData.setFireGunImage(selectedGun.getFireGunImage());

        fireGunPurchaseAmount.setText(fireGunPrice + "");


        Log.e("ksdfjsfsf", "is fire gun purchase " + selectedGun.getFireGunPurchased());
        // A purchase value of 0 means not bought: the buy layout shows and the session flag is
        // cleared; any other value hides the layout.
        if (selectedGun.getFireGunPurchased() == 0) {
            purchaseFireGunLayout.setVisibility(View.VISIBLE);
            gameData.setFireGunPurchased(false);
        } else {
            gameData.setFireGunPurchased(true);
            purchaseFireGunLayout.setVisibility(View.GONE);
        }


        if (selectedGun.getUnlockLevel() > 740) { // use only when level is beyond 740
            maxArrows = 30;
            burstSize = 5;
        } else {
            maxArrows = 12;
            burstSize = 2;
        }

        // All three are made visible first, so switching from a one-arrow gun to a three-arrow gun
        // brings the hidden ones back.
        arrow1.setVisibility(View.VISIBLE);
        arrow2.setVisibility(View.VISIBLE);
        arrow3.setVisibility(View.VISIBLE);

        // Count 1 keeps one arrow and 2 keeps two; any other count, including 0 or more than 3,
        // leaves all three showing.
        if (selectedGun.getArrowCount() == 1) {
            arrow2.setVisibility(View.GONE);
            arrow3.setVisibility(View.GONE);
        } else if (selectedGun.getArrowCount() == 2) {
            arrow3.setVisibility(View.GONE);
        }

        gunStrengthText.setText(gameData.getGunStrength() + "");
        arrowStrengthText.setText(gameData.getArrowStrength() + "");
        gunNameText.setText(selectedGun.getName());

        // Integer arithmetic truncates: arrow strength 15 gives 150/100 = 1, raised to 2 below,
        // and strength 55 gives 5. Gun strength 30 gives 750/100 = 7, raised to 10.
        arrowPowerCost = gameData.getArrowStrength() * 10 / 100;
        gunUpgradeCost = gameData.getGunStrength() * 25 / 100;

        if (gunUpgradeCost < 10)
            gunUpgradeCost = 10;

        if (arrowPowerCost < 2)
            arrowPowerCost = 2;

        Log.e("sdjhfjasfas", "coin need arrow power " + arrowPowerCost + " current gun power " + gunUpgradeCost);
        Log.e("sdjhfjasfas", "current gun power " + selectedGun.getGunPower() + " current arrow power " + selectedGun.getArrowPower());
        priceMultiplier = Integer.parseInt(AppUtils.extractNumber(gameData.getLevel()));


        arrowUpgradeText.setText(arrowPowerCost + "");
        gunUpgradeText.setText(gunUpgradeCost + "");

        /*store the current gun's arrow count*/
        gameData.setArrowCount(selectedGun.getArrowCount());

        // Lower intensity costs more: intensity 200 with multiplier 4 gives (450-200)*3*4 = 3000
        // coins, rounded and formatted for display.
        intensityCost = ((450 - selectedGun.getIntensity()) * 3) * priceMultiplier;
        intensityUpgradeCoinText.setText(AppUtils.formatAmount(Math.round(intensityCost)) + "");
        gameData.setFireIntensity(selectedGun.getIntensity());

        // Example: arrow speed 300 with multiplier 4 gives 300*4/5 = 240 coins.
        arrowSpeedCost = ((selectedGun.getArrowSpeed() * priceMultiplier) / 5);
         arrowSpeedCoinText.setText(AppUtils.formatAmount(Math.round(arrowSpeedCost)) + "");
        gameData.setArrowSpeed(selectedGun.getArrowSpeed());

        // Only the background changes at these limits: speed 500 or more, or intensity 50 or less,
        // shows the locked button, and the click listeners stay attached.
        if (gameData.getArrowSpeed() >= 500f) {
            arrowSpeedButton.setBackgroundResource(R.drawable.locked_medium_btn);
        } else {
            arrowSpeedButton.setBackgroundResource(R.drawable.medium_green_btn);
        }

        if (gameData.getFireIntensity() <= 50f) {
            gunIntensityButton.setBackgroundResource(R.drawable.locked_medium_btn);
        } else {
            gunIntensityButton.setBackgroundResource(R.drawable.medium_green_btn);
        }
    }

    /**
     * Each listener is given this fragment; bindViews must have run first or these calls throw
     * NullPointerException.
     */
    private void bindClickListeners() {
        startGameButton.setOnClickListener(new ExitToMenuListener(this));
        addMoreRubyButton.setOnClickListener(new AmmoShopListener(this));
        addMoreCoinButton.setOnClickListener(new AmmoShopOpenListener(this));
        purchaseFireGunLayout.setOnClickListener(new FireGunPurchaseClickListener(this));
        gunIntensityButton.setOnClickListener(new IntensityUpgradeClickListener(this));
        arrowSpeedButton.setOnClickListener(new SpeedUpgradeClickListener(this));
        gunUpgradeButton.setOnClickListener(new GunUpgradeClickListener(this));
        arrowUpgradeButton.setOnClickListener(new ArrowUpgradeClickListener(this));

        // Setting a listener makes the overlay clickable, so taps on it are consumed there rather
        // than reaching the views behind it.
        overlayView.setOnClickListener(new NoOpClickListener(this));
    }

    private void bindViews(View view) {
        fireSunRays = view.findViewById(R.id.fire_sun_rays);
        fireGunIcon = view.findViewById(R.id.fire_gun_icon);
        fireGunPurchaseAmount = view.findViewById(R.id.fire_gun_purchase_amount);
        purchaseFireGunLayout = view.findViewById(R.id.purchase_fire_gun);
        gunIntensityButton = view.findViewById(R.id.gun_fire_intensity);
        gunIntensityTextLayout = view.findViewById(R.id.gun_fire_intensity_text);
        intensityUpgradeCoinText = view.findViewById(R.id.intensity_upgrade_coin);
        arrowSpeedButton = view.findViewById(R.id.arrow_speed);
        arrowSpeedTextLayout = view.findViewById(R.id.arrow_speed_txt);
        arrowSpeedCoinText = view.findViewById(R.id.upgrade_arrow_speed_coin);
        startGameButton = view.findViewById(R.id.start_game);
        rubyObtainText = view.findViewById(R.id.ruby_obtain);
        addMoreRubyButton = view.findViewById(R.id.add_more_ruby);
        coinObtainText = view.findViewById(R.id.coin_obtain);
        addMoreCoinButton = view.findViewById(R.id.add_more_coin);
        gunNameText = view.findViewById(R.id.gun_name);
        sunRays = view.findViewById(R.id.sun_rays);
        throwerIcon = view.findViewById(R.id.thrower_icon);
        gunStrengthText = view.findViewById(R.id.gun_strength);
        gunUpgradeButton = view.findViewById(R.id.gun_upgrade_btn);
        gunUpgradeText = view.findViewById(R.id.gun_upgrade_text);
        arrowSunRays = view.findViewById(R.id.arrow_sun_rays);
        arrowIcon = view.findViewById(R.id.arrow_icon);
        arrow1 = view.findViewById(R.id.arrow_1);
        arrow2 = view.findViewById(R.id.arrow_2);
        arrow3 = view.findViewById(R.id.arrow_3);
        arrowStrengthText = view.findViewById(R.id.arrow_strength);
        arrowUpgradeButton = view.findViewById(R.id.arrow_upgrade_btn);
        arrowUpgradeText = view.findViewById(R.id.arrow_upgrade_text);

        overlayView = view.findViewById(R.id.overlay);

        overlayView.setVisibility(View.GONE);


        gunShowPager = view.findViewById(R.id.gun_show);
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    /**
     * Applies gun as the selection: the saved id and its arrow, gun and value fields go to the
     * session first, then updateGunDisplay refreshes prices and images.
     */
    public void selectGun(int gunIndex, com.jalletro.balweer_candy.model.GunData gun) {

        gameData.setSelectedGunId(gun.getId());

        gameData.setArrow(gun.getArrowImage(), gun.getArrowPower());
        gameData.setGun(gun.getImage(), gun.getGunPower());
        gameData.setGunValue(gun.getGunValue());
        gameData.setArrowValue(gun.getArrowValue());

        selectedGun = new com.jalletro.balweer_candy.model.GunData();
        selectedGun = gun;
        updateGunDisplay();

        Log.e("kdsfjsks", " gun arrow count " + selectedGun.getArrowCount());


        // The old flag is cleared before the new one is set, so choosing the already selected
        // index leaves it flagged; selectedIndex is updated last because the clear needs the
        // previous position.
        gunList.get(selectedIndex).setSelected(false);
        gunList.get(gunIndex).setSelected(true);

        gunAdapter.notifyDataSetChanged();

        selectedIndex = gunIndex;
    }

    /**
     * Unlocks and selects in one step; the price deduction is left to tryUnlockGun, which calls
     * this only after subtracting the balance.
     */
    private void unlockGun(com.jalletro.balweer_candy.model.GunData threeDGunData, int gunIndex) {

        com.jalletro.balweer_candy.data.AdCache gunRepository = new com.jalletro.balweer_candy.data.AdCache(getActivity());
        // Persists unlocked status 1 keyed by the gun's image name; a second AdCache is opened
        // here instead of using the field.
        gunRepository.updateGunStatus(threeDGunData.getImage(), 1);

        Log.e("kjdfhkjdsfs", "updated row number");

        gameData.setSelectedGunId(threeDGunData.getId());

        gameData.setArrow(threeDGunData.getArrowImage(), threeDGunData.getArrowPower());
        gameData.setGun(threeDGunData.getImage(), threeDGunData.getGunPower());
        gameData.setGunValue(threeDGunData.getGunValue());
        gameData.setArrowValue(threeDGunData.getArrowValue());

        Log.e("jkdhfsfsdf", "this is current gun unlocked level " + threeDGunData.getUnlockLevel());

        selectedGun = new com.jalletro.balweer_candy.model.GunData();
        selectedGun = threeDGunData;
        updateGunDisplay();

        Log.e("kdsfjsks", "gun arrow count " + selectedGun.getArrowCount());


        gunList.get(selectedIndex).setSelected(false);
        gunList.get(gunIndex).setSelected(true);
        // Marks the in-memory entry unlocked too, so the adapter shows the change without
        // reloading from storage.
        gunList.get(gunIndex).setUnlocked(1);

        gunAdapter.notifyDataSetChanged();

        selectedIndex = gunIndex;

        // Refreshed last so the balance deducted by the caller appears on screen.
        refreshCurrencyTexts();
    }

    /**
     * Shown when a balance is too low; isRubyRequirement picks the gem pack or coin pack icon.
     */
    void showCurrencyPurchaseDialog(Activity activity, boolean isRubyRequirement) {
        // Create an alert builder
        AlertDialog.Builder builder
                = new AlertDialog.Builder(activity);

        // set the custom layout
        final View customLayout
                = activity.getLayoutInflater()
                .inflate(
                        R.layout.currency_purchase_dialog,
                        null);
        ImageView closeDialog =
                customLayout.findViewById(R.id.close_dialog);

        ImageView sunRays =
                customLayout.findViewById(R.id.sun_ray);

        ImageView currencyIcon =
                customLayout.findViewById(R.id.icon_currency);

        RelativeLayout openStoreButton =
                customLayout.findViewById(R.id.open_store);

        if (isRubyRequirement) {
            currencyIcon.setImageResource(R.drawable.gem__pack_6);
        } else {
            currencyIcon.setImageResource(R.drawable.coin_pack_6);
        }

        builder.setView(customLayout);

        // create the alert dialog and show it
        final AlertDialog dialog = builder.create();

        // getWindow is read after create and before show; the transparent background lets the
        // custom layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // wired below act on it.
        dialog.setCancelable(false);

        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        sunRays.startAnimation(rotate);

        openStoreButton.setOnClickListener(new ConfirmDismissListener(this, dialog));
        closeDialog.setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * Entry point for buying a locked gun; a gun with a nonzero unlocked value is ignored.
     */
    public void tryUnlockGun(int gunIndex, com.jalletro.balweer_candy.model.GunData gun) {
        if (gun.getUnlocked() == 0) {
            // A positive ruby price means the gun is bought with rubies only; a ruby price of 0 or
            // less falls through to the coin price.
            if (gun.getRubyPrice() > 0) {
                // An exact balance is enough: price 50 with 50 rubies leaves 0 and unlocks, while
                // with 49 the ruby dialog opens and nothing is deducted.
                if (gun.getRubyPrice() <= gameData.getRubyCount()) {
                    gameData.setRubyCount(gameData.getRubyCount() - gun.getRubyPrice());
                    unlockGun(gun, gunIndex);
                } else {
                    showCurrencyPurchaseDialog(getActivity(), true);
                }
            } else {
                // A coin price of 0 passes whenever the coin balance is not negative, unlocking
                // the gun for free.
                if (gun.getCoinPrice() <= gameData.getCoinCount()) {
                    gameData.setCoinCount(gameData.getCoinCount() - gun.getCoinPrice());
                    unlockGun(gun, gunIndex);
                } else {
                    showCurrencyPurchaseDialog(getActivity(), false);
                }
            }
        }
    }


    /**
     * Shows the overlay and the pager and turns the pager to gunIndex, a position in the gunList
     * its adapter holds.
     */
    public void showOverlay(int gunIndex) {
        overlayView.setVisibility(View.VISIBLE);
        gunShowPager.setVisibility(View.VISIBLE);

        gunShowPager.setCurrentItem(gunIndex);

        overlayVisible = true;
    }

    public void hideOverlay() {
        overlayVisible = false;
        gunShowPager.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
    }
}
