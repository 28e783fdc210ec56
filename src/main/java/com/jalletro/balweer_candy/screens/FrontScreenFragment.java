/*
 * Runs the main menu screen. onCreateView inflates the layout, binds the views, wires click
 * handlers and loads UserSession, then fills the coin, ruby, level and high-score text, the
 * ad-timer button and a half-resolution background. Navigation goes through
 * MyBalveerMainActivity.switchFragment, either from this class's own onClick (levels and online
 * play) or from helper listener objects, each given this fragment so they can reach its
 * package-private methods. The static isFrontScreenShowing flag is true between onCreateView and
 * onDestroyView. onDestroy recycles the background bitmap, so that bitmap must not be used after
 * the fragment is destroyed.
 */
package com.jalletro.balweer_candy.screens;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.UserSession;
import com.jalletro.balweer_candy.data.AdCache;

import java.io.IOException;
import java.io.InputStream;

/**
 * Implements View.OnClickListener itself so bindViews can register this fragment on several
 * layouts; onClick tells them apart by comparing view references.
 */
public class FrontScreenFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {


    private Handler uiHandler = new Handler();
    private RelativeLayout openInstructionLayout, shareAppLayout,rateUsLayout;
    private RelativeLayout bottomBarLayout,  settingLayout, homeLayout, shopLayout;
    private ImageView backgroundImage;
    private LinearLayout levelButtonLayout, endLessLayout, playOnlineLayout;
    private ImageView playButton, playEndlessButton;
    private Bitmap backgroundBitmap;

    /**
     * Assigned in onCreateView before any read; updateCounters uses it without a null check, while
     * updateCoinIcons checks for null first.
     */
    UserSession gameData;
    TextView rubyCountText;
    private TextView userHighScoreText,highScoreLabel,levelNumberText;
    private ImageView addRubyButton;
    private TextView coinCountText;
    private ImageView addCoinButton;
    RelativeLayout getMoreCoinAdLayout, repairGunLayout, adCoinLayout;
    int repairGunCost=3500;


    private ImageView facebookCoinIcon, instaCoinIcon,facebookLaunchButton,instaLaunchButton,twitterCoinIcon,pinterestCoinIcon, pinterestLaunchButton,twitterLaunchButton;
    private RelativeLayout upgradeButton,captureImageButton;
    private LinearLayout playWithFriendsLayout;
    private RelativeLayout rankingListButton;
    private ScrollView scrollView;
    TextView adText;

    /**
     * Static, so every instance shares one value; set true at the end of view creation and false
     * in onDestroyView.
     */
    public static boolean isFrontScreenShowing;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        View v = inflater.inflate(R.layout.front_screen_main, null);


        // Order matters: bindViews must run before setupClickListeners and before any view is
        // touched, since both read the fields it fills, and setupClickListeners then replaces the
        // listener bindViews put on playEndlessButton.
        bindViews(v);
        setupClickListeners();
        // UserSession is created before updateCoinIcons and updateCounters, which both read it.
        gameData = new UserSession(getActivity());
        updateCoinIcons();
        // The repair-gun layout is animated first and may be hidden just below.
        AppUtils.animateView(repairGunLayout);
        // Hidden when AdCache has no REPAIR_GUN entry or the level is under 6; for example, level
        // 5 hides it even with an entry present, while level 6 with an entry shows it.
        if(new AdCache(getActivity()).find(AdCache.REPAIR_GUN)==null||gameData.getLevel()<6){
            repairGunLayout.setVisibility(View.GONE);
        }
        highScoreLabel.setVisibility(View.VISIBLE);
        userHighScoreText.setVisibility(View.VISIBLE);
        userHighScoreText.setText(""+gameData.getHighScore());

        // Levels above 1 are shown as stored; 1, 0 or a negative value all display as "1".
        if(gameData.getLevel()>1) {
                levelNumberText.setText(""+gameData.getLevel());
        }else{
            levelNumberText.setText("1");
        }

        Log.e("kjdhsfksdfd"," time diff "+ AppUtils.hoursBetween(gameData.getLastAdTime(), System.currentTimeMillis()));

        // The ad button is locked when AppUtils.hoursBetween and daysBetween from the last ad time
        // to now are both zero or less. The label then counts down 60 minus the elapsed minutes,
        // so 25 minutes since the last ad shows 35.
        if(AppUtils.hoursBetween(gameData.getLastAdTime(), System.currentTimeMillis())<=0&&AppUtils.daysBetween(gameData.getLastAdTime(), System.currentTimeMillis())<=0){
            getMoreCoinAdLayout.setBackgroundResource(R.drawable.round_locked);
            long diff=AppUtils.minutesBetween(gameData.getLastAdTime(), System.currentTimeMillis());
            adText.setText(""+(60-diff));
        }else{
            // Otherwise the ad coin layout is animated, the normal background is restored and the
            // label reads "Ads".
            AppUtils.animateView(adCoinLayout);
            getMoreCoinAdLayout.setBackgroundResource(R.drawable.round_normal);
            adText.setText("Ads");
        }
         updateCounters();
        // The display metrics supply the size used for the background decode below.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        backgroundImage = v.findViewById(R.id.background_image);
        // Background image is decoded at half of the device width and height.
        backgroundBitmap = AppUtils.decodeSampledBitmap(getResources(),
                R.drawable.background,
                dm.widthPixels / 2,
                dm.heightPixels / 2);
        backgroundImage.setImageBitmap(backgroundBitmap);


        isFrontScreenShowing = true;
        Animation animation;
            animation  = AnimationUtils.loadAnimation(getActivity(), R.anim.jumping_anim);

        // reset rewinds the loaded animation and clearAnimation drops any running one on
        // upgradeButton before the jump starts.
        animation.reset();
        upgradeButton.clearAnimation();
        upgradeButton.startAnimation(animation);
        // Scrolls back to the top each time the view is created.
        scrollView.scrollTo(0,0);

        return (v);
    }




    /**
     * Recycles the background bitmap and drops the reference, then clears the ImageView with
     * resource 0 so it no longer holds the recycled bitmap. backgroundImage must already be set,
     * which holds once onCreateView has run.
     */
    public void onDestroy() {
       if( backgroundBitmap!=null){
           backgroundBitmap.recycle();
       }
       backgroundBitmap=null;
        backgroundImage.setImageResource(0);
        super.onDestroy();
    }


    public void onDestroyView() {
        isFrontScreenShowing = false;
        super.onDestroyView();
    }

    public void onResume() {
        super.onResume();

    }

    /**
     * Fills every view field from the inflated layout. An id missing from front_screen_main leaves
     * its field null, and later calls on that field fail.
     */
    private void bindViews(View v) {
        openInstructionLayout = v.findViewById(R.id.open_instruction);
        shareAppLayout = v.findViewById(R.id.share_app);
        rateUsLayout = v.findViewById(R.id.rate_us);
        adCoinLayout=v.findViewById(R.id.ad_coin_layout);
        repairGunLayout=v.findViewById(R.id.repair_gun);
        scrollView=v.findViewById(R.id.scrollView);

        levelNumberText=v.findViewById(R.id.level_number);


        facebookCoinIcon = v.findViewById(R.id.facebook_coins);
        twitterCoinIcon = v.findViewById(R.id.twitter_coins);
        instaCoinIcon = v.findViewById(R.id.insta_coins);
        pinterestCoinIcon = v.findViewById(R.id.pintrest_coin);

        facebookLaunchButton= v.findViewById(R.id.facebook_launch);
        twitterLaunchButton= v.findViewById(R.id.twitter_launch);
        instaLaunchButton= v.findViewById(R.id.insta_launch);
        pinterestLaunchButton= v.findViewById(R.id.pintrest_launch);

        highScoreLabel=v.findViewById(R.id.high_score_text);
        userHighScoreText=v.findViewById(R.id.user_high_score);
        adText=v.findViewById(R.id.ad_text);
        getMoreCoinAdLayout=v.findViewById(R.id.get_more_coin_ad);

        playWithFriendsLayout=v.findViewById(R.id.play_with_friends);
        rankingListButton = v.findViewById(R.id.ranking_list);
        captureImageButton = v.findViewById(R.id.capture_image);
        upgradeButton = v.findViewById(R.id.upgrade);

        bottomBarLayout = v.findViewById(R.id.bottom_bar);
        settingLayout = v.findViewById(R.id.setting);
        homeLayout = v.findViewById(R.id.home);
        shopLayout = v.findViewById(R.id.shop);
        playButton = v.findViewById(R.id.play);
        playEndlessButton = v.findViewById(R.id.play_endless);

        levelButtonLayout = v.findViewById(R.id.level_btn);
        endLessLayout = v.findViewById(R.id.end_less);

        playOnlineLayout = v.findViewById(R.id.play_online);
        rubyCountText=v.findViewById(R.id.ruby_obtain);
        addRubyButton=v.findViewById(R.id.add_more_ruby);
        coinCountText=v.findViewById(R.id.coin_obtain);
        addCoinButton=v.findViewById(R.id.add_more_coin);
        // setupClickListeners later replaces this registration, since a View holds one click
        // listener; the level and online layouts registered below are handled in onClick.
        playEndlessButton.setOnClickListener(this);

        levelButtonLayout.setOnClickListener(this);
        endLessLayout.setOnClickListener(this);
        playOnlineLayout.setOnClickListener(this);
    }

    /**
     * Each listener is given this fragment so it can reach its package-private methods and fields.
     * Because setOnClickListener replaces the previous listener, the last call for a view is the
     * one in effect.
     */
    private void setupClickListeners() {
        playEndlessButton.setOnClickListener(new PlayEndlessClickListener(this));


        playButton.setOnClickListener(new PlayGameClickListener(this));
        openInstructionLayout.setOnClickListener(new InstructionClickListener(this));
        rateUsLayout.setOnClickListener(new RateUsClickListener(this));
        shareAppLayout.setOnClickListener(new ShareAppClickListener(this));
        repairGunLayout.setOnClickListener(new RepairGunClickListener(this));
        pinterestLaunchButton.setOnClickListener(new PinterestClickListener(this));
        twitterLaunchButton.setOnClickListener(new TwitterClickListener(this));
        instaLaunchButton.setOnClickListener(new InstagramClickListener(this));
        facebookLaunchButton.setOnClickListener(new FacebookClickListener(this));
        getMoreCoinAdLayout.setOnClickListener(new AdRewardClickListener(this));
        playWithFriendsLayout.setOnClickListener(new PlayWithFriendsImageClickListener(this));
        playWithFriendsLayout.setOnClickListener(new PlayWithFriendsClickListener(this));
        rankingListButton.setOnClickListener(new RankingClickListener(this));
        captureImageButton.setOnClickListener(new AddImageClickListener(this));
        upgradeButton.setOnClickListener(new UpgradeClickListener(this));

        addRubyButton.setOnClickListener(new AddRubyClickListener(this));
        addCoinButton.setOnClickListener(new AddCoinClickListener(this));
        homeLayout.setOnClickListener(new AmmunitionClickListener(this));
        settingLayout.setOnClickListener(new SettingsClickListener(this));
        shopLayout.setOnClickListener(new StoreClickListener(this));

    }

    /**
     * Matches the clicked view by reference against the bound fields; a view that matches neither
     * branch falls through with no effect.
     */
    public void onClick(View v) {
        if (v == levelButtonLayout) {
            androidx.fragment.app.FragmentActivity a = getActivity();

               // The click sound plays here before the activity check, so it sounds even when no
               // switch happens; the online branch plays it only inside the check.
               AppUtils.playClickSound(getContext());
            if(a instanceof MyBalveerMainActivity) {



                LevelsFragment levelFrag = new LevelsFragment();
                ((MyBalveerMainActivity) a).switchFragment(levelFrag, "game_levels", "game_level");
            }




        }
        else if (v == playOnlineLayout) {
            androidx.fragment.app.FragmentActivity a = getActivity();
            if (a instanceof MyBalveerMainActivity) {
                AppUtils.playClickSound(getContext());
                ChampionshipFragment championshipFragment = new ChampionshipFragment();
                ((MyBalveerMainActivity) a).switchFragment(championshipFragment, "championship", "championship");
            }
        }
    }

    /**
     * Weaponry opens only from level 6 on: level 5 gets the toast, while level 6 plays the sound
     * and switches to a new HomeScreenFragment.
     */
    final void openAmmunition() {
        if (gameData.getLevel()>5) {
            androidx.fragment.app.FragmentActivity a = getActivity();

            if (a instanceof MyBalveerMainActivity) {
                AppUtils.playClickSound(getContext());
                HomeScreenFragment homeScreenFragment = new HomeScreenFragment();
                ((MyBalveerMainActivity) a).switchFragment(homeScreenFragment, "ammunation", "ammunation");
            }
        }else{
            Toast.makeText(getActivity(),"Need to complete level 5 to unlock weaponry",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the other navigation methods, this one plays no click sound.
     */
    final void openEnterFriendCode() {

            androidx.fragment.app.FragmentActivity a = getActivity();

            if (a instanceof MyBalveerMainActivity) {
                FriendCodeFragment friendCodeFragment = new FriendCodeFragment();
                ((MyBalveerMainActivity) a).switchFragment(friendCodeFragment, "enter_friend_code", "enter_friend_code");
            }

    }

    /**
     * setPackage limits the intent to the Instagram app. When that app is missing, startActivity
     * throws ActivityNotFoundException and the catch retries the same address with no package, so
     * any handler can open it.
     */
    final void openInstagram(){
        Uri uri = Uri.parse("https://www.instagram.com/examplestudio/");
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.instagram.com/examplestudio/")));
        }

    }

    /**
     * Tries the pinterest: scheme first; any exception from that startActivity falls back to the
     * https page.
     */
    final void openPinterest(){
        Intent pintrestIntent=null;
        try {

            pintrestIntent= new Intent(Intent.ACTION_VIEW, Uri.parse("pinterest://www.pinterest.com/examplestudio"));
            startActivity(pintrestIntent);
        } catch (Exception e1) {
            pintrestIntent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pinterest.com/examplestudio"));
            startActivity(pintrestIntent);
        }

    }

    /**
     * Returns the intent without starting it. Both branches build the same https address, so the
     * package check only chooses which branch runs, and the result is never null.
     */
    final Intent getTwitterIntent(Context context ) {

        Intent twitter=null;
        try {

            // Check if Twitter is installed by requesting the package info
            // If Twitter is not installed, an exception is raised
            context.getPackageManager().getPackageInfo(
                    "com.twitter.android", 0);

            // Twitter is installed: open the profile page
            twitter = new Intent(
                    Intent.ACTION_VIEW, Uri.parse(   "https://twitter.com/ExampleStudio"));
        } catch (Exception e) {

            // Twitter is not installed: open the same profile page
            twitter = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(   "https://twitter.com/ExampleStudio"));
        }


        return twitter;
    }

    /**
     * Sends plain text, with the app name as subject and a Play Store link built from the package
     * id, through a chooser titled "choose one". Any exception is caught and dropped without
     * feedback.
     */
    final void shareApp() {

        try {

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String sAux = "\nHey, I have found really exciting game. You should try this once.\n Hit the below link to download.\n\n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + "com.jalletro.balweer_candy" + "\n\n";
            sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (Exception e) {
        }
    }

    /**
     * Same store switch as the ammo shop listeners, with the click sound, and only for a
     * MyBalveerMainActivity host.
     */
    final void openStore(){
        androidx.fragment.app.FragmentActivity a = getActivity();

        if (a instanceof MyBalveerMainActivity) {
            AppUtils.playClickSound(getContext());
            ShopFragment storeFragment = new ShopFragment();
            ((MyBalveerMainActivity) a).switchFragment(storeFragment, "store", "store");
        }
    }



    /**
     * Shows each network's coin icon while its reward flag is still false and hides it once the
     * reward is given; with gameData null, nothing changes.
     */
    public void updateCoinIcons() {
        if (gameData != null) {
            if (gameData.isFacebookRewarded()==false) {
                facebookCoinIcon.setVisibility(View.VISIBLE);
            } else {
                facebookCoinIcon.setVisibility(View.GONE);
            }
            if (gameData.isInstagramRewarded()==false) {

                instaCoinIcon.setVisibility(View.VISIBLE);

            } else {
                instaCoinIcon.setVisibility(View.GONE);
            }

            if (gameData.isTwitterRewarded()==false) {
                twitterCoinIcon.setVisibility(View.VISIBLE);
            } else {
                twitterCoinIcon.setVisibility(View.GONE);
            }

            if (gameData.isPinterestRewarded()==false) {
                pinterestCoinIcon.setVisibility(View.VISIBLE);
            } else {
                pinterestCoinIcon.setVisibility(View.GONE);
            }

        }

    }


    /**
     * Writes the coin and ruby totals as plain decimal text; gameData must already be set.
     */
    public void updateCounters() {
        coinCountText.setText(gameData.getCoins() + "");
        rubyCountText.setText("" + gameData.getRubies());
    }

    /**
     * Returns the intent without starting it. Both branches use the same page address, so the
     * package lookup only decides whether the error is logged.
     */
    public Intent getFacebookIntent(Context context) {
Log.e("kjhfsdfsfs","calliing facebook intent ");
        Intent facebook=null;
        try {
            // Check if Facebook is installed by requesting the
            // package info
            // If Facebook is not installed, an exception is raised
            context.getPackageManager().getPackageInfo(
                    "com.facebook.katana", 0);

            // Facebook is installed: open the page

            facebook = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(   "https://www.facebook.com/Example-Studio-000000000000000/"));
        } catch (Exception e) {
            Log.e("kjhfsdfsfs","calliing facebook intent error "+e.getMessage());
            // Facebook is not installed: open the same page
            facebook = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(   "https://www.facebook.com/Example-Studio-000000000000000/"));
        }

        return facebook;
    }

    /**
     * Builds and shows a dialog whose icon depends on isRubyRequirement: true shows the gem pack
     * and false shows the coin pack.
     */
    final void showCurrencyPurchaseDialog(Activity act,boolean isRubyRequirement){
        androidx.appcompat.app.AlertDialog.Builder builder;
        androidx.appcompat.app.AlertDialog dialog;

        builder = new  androidx.appcompat.app.AlertDialog.Builder(act);

        LayoutInflater inflater = act.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.currency_purchase_dialog, null);

        ImageView closeButton=dialogView.findViewById(R.id.close_dialog);
        ImageView sunImage=dialogView.findViewById(R.id.sun_ray);

        ImageView currencyIcon=dialogView.findViewById(R.id.icon_currency);
        RelativeLayout purchaseButton=dialogView.findViewById(R.id.open_store);

            if(isRubyRequirement){
                currencyIcon.setImageResource(R.drawable.gem__pack_6);
            }else{
                currencyIcon.setImageResource(R.drawable.coin_pack_6);
            }

        builder.setView(dialogView );
        dialog = builder.create();
        // A transparent window background means only the inflated layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


        // Back presses and outside taps won't close it; the close and purchase buttons get the
        // listeners set below.
        dialog.setCancelable(false);

        // Makes a full turn around the image centre (0.5 relative on both axes) every 5000 ms,
        // repeating forever at a constant speed because of the linear interpolator.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());

        sunImage.startAnimation(rotate);
        // Both button listeners receive this fragment and the dialog so they can act on either.
        purchaseButton.setOnClickListener(new DismissAndOpenStoreClickListener(this,dialog));

        closeButton.setOnClickListener(new DismissClickListener(this,dialog));

        dialog.show();



    }

    /**
     * Builds the dialog with act but passes getActivity to prepareDialog. Unlike the
     * purchase dialog, this one stays cancelable.
     */
    void showFirstWeaponDialog(Activity act) {

        AppUtils.prepareDialog(getActivity());
        androidx.appcompat.app.AlertDialog.Builder builder;
        androidx.appcompat.app.AlertDialog dialog;

        builder = new  androidx.appcompat.app.AlertDialog.Builder(act);

            LayoutInflater inflater = act.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.first_weapon_launched, null);
            TextView gunName=dialogView.findViewById(R.id.gun_name);
            ImageView closeButton=dialogView.findViewById(R.id.close_dialog);
            ImageView sunImage=dialogView.findViewById(R.id.sun_rays);
            ImageView missileImage=dialogView.findViewById(R.id.staff_image);
            RelativeLayout nextLevelButton=dialogView.findViewById(R.id.next_level_btn);

            // Reads the gun image from the assets path image/gun_31.png. On an IOException the
            // error is logged and the image stays empty, but the dialog still shows.
            AssetManager am = act.getAssets();
            try {
                InputStream ins = am.open("image/gun_31.png");

                Bitmap bMap = BitmapFactory.decodeStream(ins);
                missileImage.setImageBitmap(bMap);
                ins.close();
            } catch (IOException ex) {
                Log.e("ksdfsfsjdkfsjf"," Exception is "+ex.getMessage());
            }

            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(5000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());

           sunImage.startAnimation(rotate);

        // The gun name is fixed text, not read from any data.
        gunName.setText("Agnahi Prachandam");


            builder.setView(dialogView );
            dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));



        // The next-level and close buttons get separate listeners, each given this fragment and
        // the dialog.
        nextLevelButton.setOnClickListener(new DismissUpgradeClickListener(this,dialog));

        closeButton.setOnClickListener(new DismissOnlyClickListener(this,dialog));

            dialog.show();

    }

}
