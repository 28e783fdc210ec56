/*
 * Runs the game's main menu screen. onCreate loads the user session and starts Firebase account
 * setup when no user id is stored. It then starts the ad networks, records screen metrics, starts
 * the menu music in offline mode, shows the daily reward dialog at most once per day, subscribes
 * to a messaging topic and opens the first fragment. When the game screen returns,
 * onActivityResult reads its result flags before onResume runs, and those flags decide whether an
 * interstitial is requested and which fragment fills the container. The Firebase methods hand each
 * step to listener objects, and the rating dialog keeps its star views and starRating in fields
 * shared by updateStars and handleRatingResult.
 */
package com.jalletro.balweer_candy.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chartboost.sdk.ChartboostBanner;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.GameConstants;
import com.jalletro.balweer_candy.LibGDXClass.AndroidLauncher;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.UserSession;
import com.jalletro.balweer_candy.screens.FrontScreenFragment;
import com.jalletro.balweer_candy.screens.HomeScreenFragment;
import com.jalletro.balweer_candy.screens.ProfileSetupFragment;
import com.jalletro.balweer_candy.screens.SettingsFragment;
import com.jalletro.balweer_candy.screens.ShopFragment;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Main menu host activity. It owns the fragment container, the menu music player, the banner,
 * interstitial and rewarded ad setup, the daily reward and rate-us dialogs, and first-run Firebase
 * user setup. Fragment swaps go through replaceFragment, and currentFragment is
 * what onBackPressed and onResume test against.
 */
public class MyBalveerMainActivity extends AppCompatActivity implements
        MediaPlayer.OnErrorListener,
        com.chartboost.sdk.c_2,
        IUnityAdsListener,
        RewardedVideoAdListener {
    /**
     * Request code that onActivityResult matches to read the game screen's result extras; it is
     * public and static so other classes can use the same value.
     */
    public static int gameRequestCode = 23453;
    /**
     * Passed to UnityAds.initialize as its test-mode argument.
     */
    public static boolean testMode = false;
    /**
     * Holds 2 until onCreate overwrites it with the display's density.
     */
    public static float densityScale = 2f;
    Fragment currentFragment;
    /**
     * Created in onCreate and read by nearly every other method, so none of them may run before
     * onCreate has set it.
     */
    public UserSession prefs;
    LinearLayout fragmentContainer;
    /**
     * Filled only from the game result extras in onActivityResult and read by navigateToFragment;
     * on a new instance both are false, so onCreate's navigation opens the front screen.
     */
    boolean launchStore, launchUpgrade;
    /**
     * Set to null after a playback error, in onDestroy, and when the activity resumes outside
     * offline mode; startMusic builds a new player when the field is null.
     */
    private MediaPlayer musicPlayer;
    private InterstitialAd googleInterstitial;
    private RewardedVideoAd googleRewardedAd;
    private com.facebook.ads.InterstitialAd fbInterstitial;
    private com.facebook.ads.RewardedVideoAd fbRewardedAd;
    boolean showAds = false;
    private boolean adsShowing = false, adsLoading = false;
    /**
     * Set true by showRewardedVideo and false by showInterstitial; onResume calls grantCoinReward
     * while it is true, and grantCoinReward clears it, so each call of showRewardedVideo leads to
     * at most one coin dialog.
     */
    private boolean isCoinReward = false;
    private ChartboostBanner chartboostBanner = null;
    AdView fbBanner;
    BannerView unityBanner;
    int rewardCount = 0;
    boolean waitForMore = false;
    /**
     * Bound to the views of the latest rating dialog in rateUsDialog; updateStars writes to them,
     * so it can only run after rateUsDialog has shown a dialog.
     */
    ImageView firstStar, secondStar, thirdStar, fourthStar, fifthStar;
    /**
     * Ranges from 0 to 5. rateUsDialog resets it to 0, updateStars sets it, and handleRatingResult
     * compares it with 4.
     */
    public int starRating = 0;
    public boolean isRatingDialogShowing = false;
    /**
     * Both are assigned only in initFirebase, which every later Firebase step depends on.
     */
    FirebaseAuth auth;
    FirebaseFirestore firestore;

    /**
     * The null check lets this run even when the banner view was not found; the a_2 call with
     * "Default" runs either way.
     */
    private void hideChartboostBanner() {
        if (chartboostBanner != null)
            chartboostBanner.b();
        com.chartboost.sdk.a_2.a("Default");
    }

    /**
     * Makes the a_2 calls in a fixed order, taking the app id and signature from string resources.
     * It ends by calling hideChartboostBanner and then showChartboostBanner, so it must run after
     * setupAds has looked up chartboostBanner.
     */
    private void initChartboost() {
        com.chartboost.sdk.a_2.b().getValue();

        com.chartboost.sdk.a_2.a(this, com.chartboost.sdk.a_2.b_2.YES_BEHAVIORAL);

        com.chartboost.sdk.a_2.a(this, this.getString(R.string.chartboost_app_id), this.getString(R.string.chartboost_app_signature));


        com.chartboost.sdk.a_2.b(true);

        com.chartboost.sdk.a_2.c(true);
        com.chartboost.sdk.a_2.a(true);

        com.chartboost.sdk.a_2.b("Main Menu");

        com.chartboost.sdk.a_2.b("Default");
        hideChartboostBanner();

        showChartboostBanner();

    }

    /**
     * These three c_2 callbacks are required by the interface. The first two do nothing, and the
     * third only logs.
     */
    @Override
    public void a(com.chartboost.sdk.b.b_2 b_, com.chartboost.sdk.b.a_2 a_) {

    }

    @Override
    public void a(com.chartboost.sdk.b.f_2 f_, com.chartboost.sdk.b.e_2 e_) {

    }

    @Override
    public void a(com.chartboost.sdk.b.d_2 d_, com.chartboost.sdk.b.c_2 c_) {
        Log.e("sdfksjfsdsdf", "onAdClicked this is error msg ");

    }

    /**
     * Joins the build brand, the build time and the wlan0 MAC address from AppUtils, then swaps
     * every colon for an underscore; for example, "abc" + "1500" + "aa:bb" gives "abc1500aa_bb".
     */
    final String getDeviceUniqueId() {

        String serialNumber = android.os.Build.BRAND;
        String date = android.os.Build.TIME + "";
        String macAdd = AppUtils.getMacAddress("wlan0");
        String deviceId = serialNumber + date + macAdd;
        deviceId = deviceId.replaceAll(":", "_");
        Log.e("kjdfhksdjfsd", "this is unique mail " + deviceId);


        return deviceId;

    }

    /**
     * Public setter for adsShowing, which lets other classes change the flag.
     */
    public void setAdsShowing(boolean flag) {
        adsShowing = flag;
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Clears the flag before it records the time and opens the dialog, so a second onResume does
     * not show the coin dialog again.
     */
    private void grantCoinReward() {
        Log.e("kjdfhjdsff", "give reward is called isCoinReward " + isCoinReward);

        if (isCoinReward) {
            isCoinReward = false;
            prefs.setLastCoinRewardTime(System.currentTimeMillis());
            showCoinDoubleDialog(MyBalveerMainActivity.this);
        }
    }

    /**
     * Loads a fresh rewarded ad after each close, so that the next showRewardedVideo can find one
     * loaded.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedAd();
    }

    /**
     * The ad unit id comes from a string resource, and each call sends a new empty AdRequest.
     */
    private void loadRewardedAd() {
        googleRewardedAd.loadAd(this.getString(R.string.google_reward_front_screen), new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onUnityAdsReady(String s) {
        Log.e("dfdsfsdfsaa", "unity ad is ready string " + s);

    }

    @Override
    public void onUnityAdsStart(String s) {
        Log.e("dfdsfsdfsaa", "unity ad is start string " + s);
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        Log.e("dfdsfsdfsaa", "unity ad is onUnityAdsFinish string " + s);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        Log.e("dfdsfsdfsaa", "unity ad onUnityAdsError string " + s + " error " + unityAdsError);
    }

    /**
     * Chooses the first fragment from the flags that onActivityResult fills in. Store wins when
     * both flags are true. On a fresh start both are false, so the front screen opens. The chosen
     * screen replaces the one that started the game. The "store" tag is what
     * onActivityResult looks up for request code 1003.
     */
    private void navigateToFragment() {
        Log.e("kjdhfksdsd", "calling navigate to fragment");

        if (launchStore) {
            setStatusBarColor(R.color.other_status_bar_color);
            fragmentContainer = findViewById(R.id.fragment_container);
            currentFragment = new ShopFragment();
            replaceFragment(R.id.fragment_container, currentFragment, "store", null);
        } else if (launchUpgrade) {
            setStatusBarColor(R.color.other_status_bar_color);
            fragmentContainer = findViewById(R.id.fragment_container);
            currentFragment = new HomeScreenFragment();
            replaceFragment(R.id.fragment_container, currentFragment, "ammunation", null);
        } else {
            Log.e("kjdfhsdfkds", "front fragment is opened");

            setStatusBarColor(R.color.main_status_bar_color);
            fragmentContainer = findViewById(R.id.fragment_container);
            currentFragment = new FrontScreenFragment();
            replaceFragment(R.id.fragment_container, currentFragment, "FIRST_FRAG", null);
        }
    }

    /**
     * Called from onCreate after setContentView, because every setup step looks up views from the
     * layout. The Chartboost listener is set first, and initChartboost runs last, after the other
     * networks have started.
     */
    private void setupAds() {

        chartboostBanner = findViewById(R.id.chart_bost_banner);
        chartboostBanner.setListener(this);


        setupFacebookAds();

        setupAdMob();
        setupUnityAds();
        setupStartApp();

        initChartboost();
    }

    /**
     * One AdRequest serves both the banner and the interstitial. The rewarded ad's listener is
     * this activity, which is how onRewardedVideoAdClosed gets to reload it.
     */
    private void setupAdMob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        adView.loadAd(adRequest);

        googleInterstitial = new InterstitialAd(this);
        googleInterstitial.setAdUnitId(this.getString(R.string.google_game_exit_interstital_video_ad));
        googleInterstitial.loadAd(adRequest);

        googleRewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        googleRewardedAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
    }

    /**
     * The 320 by 50 banner goes into banner_ad_container. Registering this activity as a listener
     * routes the Unity callbacks above to their log lines, and onDestroy removes the listener.
     */
    private void setupUnityAds() {
        UnityAds.initialize(this, getResources().getString(R.string.unity_game_id), this, testMode);
        unityBanner = new BannerView(this, getResources().getString(R.string.unity_banner_ad), new UnityBannerSize(320, 50));
        unityBanner.load();
        RelativeLayout bannerContainer = findViewById(R.id.banner_ad_container);
        bannerContainer.addView(unityBanner);
        Log.e("kjdfhsdfs", "unity setupUnityAds ");
        UnityAds.addListener(this);


    }

    /**
     * Calls c on the banner only when the view was found in setupAds.
     */
    private void showChartboostBanner() {

        if (chartboostBanner != null)
            chartboostBanner.c();

    }

    /**
     * The banner goes into banner_container and loads at once. The interstitial and the rewarded
     * ad are only loaded here, and the rewarded ad's events go to a RewardedVideoAdLogListener
     * that holds this activity.
     */
    private void setupFacebookAds() {
        fbBanner = new AdView(this, getResources().getString(R.string.fb_banner_ad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(fbBanner);
        fbBanner.loadAd();

        fbInterstitial = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_interst_ad));
        fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().build());

        RewardedVideoAdLogListener rewardedVideoAdListener = new RewardedVideoAdLogListener(this);
        fbRewardedAd = new com.facebook.ads.RewardedVideoAd(this, getResources().getString(R.string.fb_rewards_ad));
        fbRewardedAd.loadAd(
                fbRewardedAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }

    /**
     * Starts StartApp with the unit id from resources and turns off its splash ad.
     */
    private void setupStartApp() {
        StartAppSDK.init(this, getResources().getString(R.string.start_app_ad_unit_id), false);
        StartAppAd.disableSplash();
    }

    /**
     * Subscribes to the "global_game_request" topic; success and failure are handled by separate
     * listener objects that hold this activity.
     */
    private void subscribeToGlobalRequests() {
        Log.e("kjdfsfds", " calling to subscribe global_game_request");
        FirebaseMessaging.getInstance().subscribeToTopic("global_game_request")
                .addOnCompleteListener(new TopicSubscribeSuccessListener(this))
                .addOnFailureListener(new TopicSubscribeFailureListener(this));

    }

    /**
     * isCoinReward is set before any check, so it stays true even when none of the three networks
     * has an ad ready.
     */
    public void showRewardedVideo() {
        isCoinReward = true;

        Log.e("kdjhsfkjsf", "is coin rewards " + isCoinReward);
        String vid = getResources().getString(R.string.unity_rewarded_ad);
        Log.e("kjdhfsdfsf", "calling show video ads is unity " + UnityAds.isReady(vid) + " is inmobi ");
        Random random = new Random();
        random.nextInt(20);

        // Tries the networks in priority order: first the loaded Google rewarded ad, then
        // Chartboost's "Main Menu" location if a_2.d reports it, then the Unity placement. Only
        // the first one that is ready is shown.
        if (googleRewardedAd.isLoaded()) {
            googleRewardedAd.show();
        } else if (com.chartboost.sdk.a_2.d("Main Menu")) {
            com.chartboost.sdk.a_2.f("Main Menu");

        } else if (UnityAds.isReady(vid)) {
            UnityAds.show(MyBalveerMainActivity.this, vid);
        }


    }

    /**
     * The Random value is drawn but never read, and clearing isCoinReward stops the following
     * onResume from granting coins for an interstitial.
     */
    public void showInterstitial() {
        Random random = new Random();
        random.nextInt(20);
        isCoinReward = false;
        Log.d("jdkhfsfds", "shwoing ads is unity ad ready " + UnityAds.isReady("video") + " random 3chartboost ad status " + com.chartboost.sdk.a_2.c("Default"));
        // When no Google interstitial is loaded, ShowAdRunnable is posted to run 10000 ms later on
        // the Handler of the calling thread.
        if (googleInterstitial.isLoaded()) {
            googleInterstitial.show();
        } else {
            UnityAds.isReady("video");
            new Handler().postDelayed(new ShowAdRunnable(this), 10000);


        }


    }

    /**
     * Does nothing outside offline mode. A player is rebuilt only when the field is null or not
     * looping; the player that onCreate starts in offline mode loops, so it is kept.
     */
    public void startMusic() {
        Log.e("sdfjskfsfs", "startMusic the music");
        if (prefs.getGameMode() == GameConstants.GAME_MODE_OFFLINE) {

            try {
                // Any exception during creation or start is caught and logged, so a music failure
                // does not stop the activity.
                if (musicPlayer == null || !musicPlayer.isLooping()) {
                    musicPlayer = MediaPlayer.create(this, R.raw.game_menu_theme);
                    musicPlayer.setOnErrorListener(this);
                    if (musicPlayer != null) {
                        musicPlayer.setLooping(true);
                        musicPlayer.setVolume(5, 5);
                        musicPlayer.start();
                    }
                }

            } catch (Exception ex) {
                Log.e("jdkfhskdf", "this is error " + ex.getMessage());
            }
        }
    }

    /**
     * Window.setStatusBarColor exists only from API 21, and the color shows only when the window
     * draws the system bar backgrounds, hence the flag added first.
     */
    private void setStatusBarColor(int id) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(id));
        }
    }

    /**
     * There are three branches, each matched on requestCode. The third is the shop's purchase
     * (request code 1003), whose result goes on to the shop fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == gameRequestCode) {
            // Clearing gameRunning here stops onResume, which runs after this result, from
            // replacing the screen that navigateToFragment picks with a new front screen.
            AndroidLauncher.gameRunning = false;
            launchUpgrade = data.getBooleanExtra("is_launch_upgrade", false);
            launchStore = data.getBooleanExtra("is_launch_store", false);
            // The interstitial is requested before navigating, so when no Google ad is loaded, its
            // delayed fallback fires after the new fragment is showing.
            showAds = data.getBooleanExtra("is_show_ads", false);
            Log.e("ksdfhjksf", "calling show ads is show ads value " + showAds);

            if (showAds) {
                Log.e("ksdfhjksf", "calling show ads");

                showInterstitial();
            }
            navigateToFragment();
            // A result comes just before onResume, which refreshes the new front screen's counters.
            getSupportFragmentManager().executePendingTransactions();

        } else if (requestCode == 203) {

            // A 203 result goes on only if the fragment tagged "add_image_name" is a
            // ProfileSetupFragment; otherwise the result is dropped.
            Fragment addImageFragment = getSupportFragmentManager().findFragmentByTag("add_image_name");
            if (addImageFragment instanceof ProfileSetupFragment) {
                ((ProfileSetupFragment) addImageFragment).onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 1003) {
            Fragment shopFragent = getSupportFragmentManager().findFragmentByTag("store");
            if (shopFragent instanceof ShopFragment) {
                ((ShopFragment) shopFragent).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Log.e("kjdfksfsdf", " onback is pressed ");
        // handleRatingResult feeds the rate counter, passing -999999999 after a rating of four or
        // more and -200 otherwise. The rate dialog appears while the counter is above -500, and
        // the exit dialog appears after that.
        if (currentFragment instanceof FrontScreenFragment) {
            if (prefs.getRateCounter() > -500) {
                rateUsDialog(this);
            } else {
                showExitDialog(this);
            }
        } else {
            // On any other screen, back opens a new front screen through switchFragment instead of
            // popping a back stack, so it never leaves the activity from there.
            switchFragment(new FrontScreenFragment(), "font_screen", "font_screen");
        }

        // This a_2 call runs after every back press, whichever branch was taken.
        com.chartboost.sdk.a_2.c();
    }

    /**
     * Any exception while building or showing the dialog is caught and logged, so a failed exit
     * dialog leaves the activity running.
     */
    private void showExitDialog(final Activity activity) {
        try {
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            LayoutInflater activityLayoutInflater = activity.getLayoutInflater();
            View dialogView = activityLayoutInflater.inflate(R.layout.main_game_exit_dialog, null);

            RelativeLayout stayButton = dialogView.findViewById(R.id.stay_btn);
            RelativeLayout exitBtn = dialogView.findViewById(R.id.exit_btn);

            dialogBuilder.setView(dialogView);

            final androidx.appcompat.app.AlertDialog exitDialog = dialogBuilder.create();
            // The transparent window background lets the inflated layout's own shape show without
            // the default dialog frame.
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            stayButton.setOnClickListener(new DialogDismissListener(this, exitDialog));
            exitBtn.setOnClickListener(new DialogDismissFinishListener(this, exitDialog));
            if (activity != null) {
                exitDialog.show();
            }
        } catch (Exception ex) {
            Log.e("jhsdjfksf", "this is error " + ex.getMessage());
        }
    }

    /**
     * Steps run in a set order. The content view must exist before setupAds looks up views, prefs
     * must exist before anything reads it, and navigateToFragment comes last, so the fragment is
     * committed after the dialogs and ads are set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_main_screen);
        prefs = new UserSession(this);
        prefs.countLaunch();
        // Firebase account setup starts only when no user id has been stored, so later launches
        // skip it.
        if (prefs.getUserId() == null || prefs.getUserId().length() <= 0)
            initFirebase();

        setupAds();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        prefs.setDensity(displayMetrics.density);
        // The density goes to prefs and to the static densityScale, so code outside this activity
        // can read it without an instance.
        densityScale = displayMetrics.density;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        prefs.setScreenSize(size.x, size.y, displayMetrics.density);
        // The player is created in every mode but started only in offline mode; in other modes
        // onResume stops and releases it.
        musicPlayer = MediaPlayer.create(this, R.raw.game_menu_theme);
        musicPlayer.setVolume(70, 70);
        if (prefs.getGameMode() == GameConstants.GAME_MODE_OFFLINE) {
            musicPlayer.setLooping(true);
            musicPlayer.setVolume(60, 60);
            if (!musicPlayer.isPlaying())
                musicPlayer.start();
            // Only the onCreate player uses MusicErrorListener; players built in startMusic use
            // this activity's onError.
            musicPlayer.setOnErrorListener(new MusicErrorListener(this));

        }
        Log.e("kjdskjfsfsf", " this is width " + displayMetrics.widthPixels / 2 + " height " + displayMetrics.heightPixels / 2);

        Log.e("jfkdfdfdsfdf", "this is day diff " + prefs.getLastLoginTime());
        // A stored login time of 0 means this is the first run, so the dialog shows and the time
        // is stored. Otherwise, for example, if AppUtils.daysBetween reports 1 day since the
        // stored time, the dialog shows and the time moves forward; a result of 0 shows nothing.
        if (prefs.getLastLoginTime() == 0) {
            showDailyRewardDialog(this);
            prefs.setLastLoginTime(System.currentTimeMillis());
        } else {
            long dayDiff = AppUtils.daysBetween(prefs.getLastLoginTime(), System.currentTimeMillis());
            Log.e("jfkdfdfdsfdf", "this is day diff " + dayDiff);
            if (dayDiff > 0) {
                showDailyRewardDialog(this);
                prefs.setLastLoginTime(System.currentTimeMillis());
            }
        }
        // The topic subscription runs on every launch, whether or not Firebase setup ran.
        subscribeToGlobalRequests();
        navigateToFragment();

    }

    /**
     * Always shows 100 next to the coin pack image. The dialog cannot be cancelled, so only the
     * collect view's DialogOpenActivityListener can close it.
     */
    private void showCoinDoubleDialog(final Activity activity) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        LayoutInflater activityLayoutInflater = activity.getLayoutInflater();
        View dialogView = activityLayoutInflater.inflate(R.layout.coin_double_dialog, null);

        LinearLayout doubleCoin = dialogView.findViewById(R.id.collect_coin);
        ImageView sunRays = dialogView.findViewById(R.id.sun_rays);
        ImageView coinImg = dialogView.findViewById(R.id.coin_img);
        TextView coinText = dialogView.findViewById(R.id.coin_text);
        coinImg.setImageResource(R.drawable.coin_pack_3);
        coinText.setText("100");
        dialogBuilder.setView(dialogView);

        final androidx.appcompat.app.AlertDialog rewardDailog = dialogBuilder.create();
        rewardDailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rewardDailog.setCancelable(false);
        AppUtils.prepareCoinDialog(activity);
        // Spins the rays a full turn every 5000 ms, without end, at constant speed around their
        // centre.
        RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(5000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        sunRays.startAnimation(anim);

        doubleCoin.setOnClickListener(new DialogOpenActivityListener(this, rewardDailog, activity));


        rewardDailog.show();
    }

    /**
     * The dialog can't be cancelled; only the collect and close buttons' listeners end it. The
     * collect listener receives the reward type, amount and day number computed here.
     */
    private void showDailyRewardDialog(final Activity activity) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        LayoutInflater activityLayoutInflater = activity.getLayoutInflater();
        View dialogView = activityLayoutInflater.inflate(R.layout.daily_rewards_dialog, null);


        final int dayCount = prefs.getDailyRewardDay();
        ImageView gemCollect = dialogView.findViewById(R.id.gem_collect);
        ImageView nextDay = dialogView.findViewById(R.id.next_day);
        ImageView prevDay = dialogView.findViewById(R.id.prev_day);
        ImageView rewardIcon = dialogView.findViewById(R.id.reward_currency_icon);
        ImageView crossBtn = dialogView.findViewById(R.id.close_dialog);
        TextView dayCount_txt = dialogView.findViewById(R.id.day_number);
        ImageView stars_obtain = dialogView.findViewById(R.id.stars_obtain);
        RelativeLayout collect_btn = dialogView.findViewById(R.id.collect_reward_btn);
        ImageView sunRays = dialogView.findViewById(R.id.rays);
        TextView reward_count = dialogView.findViewById(R.id.reward_count);
        TextView prev_day_count = dialogView.findViewById(R.id.prev_day_number);
        TextView next_day_count = dialogView.findViewById(R.id.next_day_number);
        TextView next_reward_count = dialogView.findViewById(R.id.next_reward_count);
        TextView prev_reward_count = dialogView.findViewById(R.id.prev_reward_count);
        dayCount_txt.setText("Day " + dayCount);
        int rewards;
        boolean isGemRewards;
        // Each day that is a multiple of 7 gives gems worth day times 20, and every other day
        // gives coins worth day times 100. For example, day 7 gives 140 gems, day 6 gives 600
        // coins and day 8 gives 800 coins; a day value of 0 would take the gem branch with a
        // reward of 0.
        if (dayCount % 7 == 0) {
            rewardIcon.setImageResource(R.drawable.gem__pack_4);
            rewards = dayCount * 20;
            reward_count.setText(rewards + "+");
            isGemRewards = true;
        } else {
            // The gem_collect view is hidden on coin days after day 1, shown on day 1, and left as
            // the layout sets it on gem days.
            if (dayCount > 1)
                gemCollect.setVisibility(View.GONE);
            else
                gemCollect.setVisibility(View.VISIBLE);
            rewardIcon.setImageResource(R.drawable.coin_pack_3);
            rewards = dayCount * 100;
            reward_count.setText(rewards + "+");
            isGemRewards = false;
        }

        // The previous-day preview uses the same 7-day rule and appears only from day 2; on day 1
        // its day and count texts are hidden.
        if (dayCount > 1) {
            int prevDayCount = dayCount - 1;

            prev_day_count.setText("Day " + prevDayCount);
            if (prevDayCount % 7 == 0) {
                prevDay.setImageResource(R.drawable.gem__pack_4);
                prev_reward_count.setText((prevDayCount * 20) + "+");
            } else {
                prevDay.setImageResource(R.drawable.coin_pack_3);
                prev_reward_count.setText((prevDayCount * 100) + "+");
            }
        } else {
            prev_day_count.setVisibility(View.GONE);
            prev_reward_count.setVisibility(View.GONE);
        }
        // The next-day preview is always filled in; on day 6, for example, it shows Day 7 with 140
        // gems.
        int nextDayCount = dayCount + 1;
        next_day_count.setText("Day " + nextDayCount);
        if (nextDayCount % 7 == 0) {
            nextDay.setImageResource(R.drawable.gem__pack_4);
            next_reward_count.setText((nextDayCount * 20) + "+");
        } else {
            nextDay.setImageResource(R.drawable.coin_pack_3);
            next_reward_count.setText((nextDayCount * 100) + "+");
        }
        RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(5000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        sunRays.startAnimation(anim);
        dialogBuilder.setView(dialogView);

        final androidx.appcompat.app.AlertDialog rewardDailog = dialogBuilder.create();
        rewardDailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rewardDailog.setCancelable(false);


        collect_btn.
                setOnClickListener(new DailyRewardCollectListener(this, isGemRewards, rewards, dayCount, rewardDailog));

        crossBtn.setOnClickListener(new DailyRewardCloseListener(this, rewardDailog));

        rewardDailog.show();
    }


    /**
     * Acts only in offline mode. Stopping and releasing the player, then setting it to null, lets
     * onResume or startMusic build a new one.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        if (prefs.getGameMode() == GameConstants.GAME_MODE_OFFLINE) {
            Toast.makeText(this, "music player failed", Toast.LENGTH_SHORT).show();
            if (musicPlayer != null) {
                try {
                    musicPlayer.stop();
                    musicPlayer.release();
                } finally {
                    musicPlayer = null;
                }
            }
        }
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call the
        // completion listener.
        return false;
    }


    @Override
    protected void onDestroy() {
        Log.e("kjdfksfsdf", " ondestroy is pressed ");
        super.onDestroy();

        // Destroys the Facebook banner, removes this activity's Unity listener and frees the music
        // player, so none of them outlives the activity.
        if (fbBanner != null) {
            fbBanner.destroy();
        }
        UnityAds.removeListener(this);
        if (musicPlayer != null) {
            try {
                musicPlayer.stop();
                musicPlayer.release();
            } finally {
                musicPlayer = null;
            }
        }
    }

    /**
     * The player is paused, not released, so onResume can restart it where it stopped.
     */
    @Override
    protected void onPause() {
        Log.e("kjdfksfsdf", " onpause is pressed ");
        super.onPause();
        if (musicPlayer != null) {
            if (musicPlayer.isPlaying())
                musicPlayer.pause();
        }
    }

    /**
     * The reward is granted before any fragment or music work. When the game screen has set
     * AndroidLauncher.gameRunning, the flag is cleared and a new front fragment replaces the
     * container's screen. Otherwise an existing front fragment only has its counters and coin icons
     * refreshed.
     */
    @Override
    public void onResume() {
        Log.e("kjdfksfsdf", " onresume is pressed ");
        if (isCoinReward) {
            grantCoinReward();
        }
        if (AndroidLauncher.gameRunning) {
            AndroidLauncher.gameRunning = false;
            setStatusBarColor(R.color.main_status_bar_color);
            fragmentContainer = findViewById(R.id.fragment_container);
            currentFragment = new FrontScreenFragment();
            replaceFragment(R.id.fragment_container, currentFragment, "FIRST_FRAG", null);
        } else if (currentFragment instanceof FrontScreenFragment) {
            ((FrontScreenFragment) currentFragment).updateCounters();
            ((FrontScreenFragment) currentFragment).updateCoinIcons();
        }
        // In offline mode, a kept player resumes and a missing one is rebuilt by startMusic; in
        // any other mode the player is stopped, released and set to null.
        if (prefs.getGameMode() == GameConstants.GAME_MODE_OFFLINE) {
            if (musicPlayer != null) {
                if (!musicPlayer.isPlaying())
                    musicPlayer.start();
            } else
                startMusic();
        } else {
            if (musicPlayer != null) {
                try {
                    musicPlayer.stop();
                    musicPlayer.release();
                } finally {
                    musicPlayer = null;
                }
            }
        }
        // super.onResume is called only after the fragment and music work above has been done.
        super.onResume();
    }

    /**
     * Must run before createFirebaseUser, setupNewUser, updateUserDatabase or signInUser, because
     * it sets the auth and firestore fields they use. The instance id result goes to
     * FcmTokenListener.
     */
    public void initFirebase() {
        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new FcmTokenListener(this));
    }

    /**
     * Passing this activity to addOnCompleteListener and addOnFailureListener scopes those
     * listeners to the activity's lifecycle, so the Tasks API removes them when the activity
     * stops.
     */
    void createFirebaseUser(final String userId, final String email, final String fcmToken) {
        Log.v("sdfjdkslff", "inside CreateFirebaseUser ");
        auth.createUserWithEmailAndPassword(userId, email)
                .addOnCompleteListener(this, new AuthSuccessListener(this, fcmToken))
                .addOnFailureListener(this, new AuthFailureListener(this, userId, email, fcmToken));

    }

    /**
     * Reads the Users document keyed by auth.getUid(), so a user must already be signed in. The
     * result goes to UserQueryCompleteListener together with the token.
     */
    void setupNewUser(String fcmToken) {
        Log.e("sdfjdkslff", "setup new user " + fcmToken);

        firestore.collection("Users")
                .document(auth.getUid())
                .get()
                .addOnCompleteListener(new UserQueryCompleteListener(this, fcmToken));
    }

    /**
     * Builds a field map of build properties, network addresses, the Android id and profile
     * fields, and merges it into the user's Users document.
     */
    void updateUserDatabase(DocumentSnapshot userResult, String userFcmToken) {
        Log.e("kjdshfskdsf", "start updateUserDateBase  ");

        Map<String, Object> userMap = new HashMap<>();
        userMap.put("dev_user", Build.USER);
        userMap.put("dev_host", Build.HOST);
        userMap.put("dev_version", Build.VERSION.RELEASE);
        userMap.put("dev_sdk_int", Build.VERSION.SDK_INT);
        userMap.put("dev_build_id", Build.ID);
        userMap.put("dev_build_time", Build.TIME);
        userMap.put("dev_build_fingerprint", Build.FINGERPRINT);
        userMap.put("dev_mac_lan", AppUtils.getMacAddress("wlan0"));
        userMap.put("dev_mac_eth", AppUtils.getMacAddress("eth0"));
        userMap.put("dev_ip_v4", AppUtils.getIpAddress(true));
        userMap.put("dev_ip_v6", AppUtils.getIpAddress(false));
        String device_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String name = "";
        // A name, image or gender already in the document is kept. Otherwise the defaults are an
        // empty name, the session's unique key plus ".jpg", and "Male".
        if (userResult.contains("User_name"))
            name = userResult.getString("User_name");

        String image = prefs.getUniqueKey() + ".jpg";
        if (userResult.contains("User_image"))
            image = userResult.getString("User_image");
        String gender = "Male";
        if (userResult.contains("User_gender"))
            gender = userResult.getString("User_gender");

        boolean is_ImageUploaded = false;

        Log.e("djfhksdfsdf", new StringBuilder().append(" is image uploaded status ").append(is_ImageUploaded).toString());
        userMap.put("user_unique", prefs.getUniqueKey());
        userMap.put("is_user_image_updated", is_ImageUploaded);
        userMap.put("User_name", name);
        userMap.put("User_gender", gender);
        userMap.put("User_image", image);
        // The age is always written as 18, and the login time is set by the server when the write
        // lands, not by the device clock.
        userMap.put("User_age", 18);
        userMap.put("User_device_token", userFcmToken);
        userMap.put("User_device_id", device_id);
        userMap.put("User_id", auth.getUid());
        userMap.put("User_app_login_time", FieldValue.serverTimestamp());
        userMap.put("is_user_online_set", true);
        userMap.put("is_user_enabled_message_notification", true);

        // SetOptions.merge keeps any document fields missing from this map instead of overwriting
        // the whole document.
        firestore.collection("Users")
                .document(auth.getUid())
                .set(userMap, SetOptions.merge())
                .addOnFailureListener(new DatabaseSaveFailureListener(this))
                .addOnCompleteListener(new DatabaseSaveSuccessListener(this));
    }

    /**
     * Takes its first two arguments in the same order as createFirebaseUser and passes them
     * unchanged to signInWithEmailAndPassword; the token goes to SignInCompleteListener.
     */
    final void signInUser(String userId, String email, String userFcmToken) {
        auth.signInWithEmailAndPassword(userId, email)
                .addOnCompleteListener(this, new SignInCompleteListener(this, userFcmToken));
    }

    /**
     * With four or five stars, it opens the store and pushes the rate counter far below -500, so
     * onBackPressed shows the exit dialog from then on. Lower ratings subtract 200 each time.
     */
    public final void handleRatingResult(Activity activity) {
        if (starRating >= 4) {
            openPlayStore(activity);
            prefs.addRateCounter(-999999999);
        } else {
            prefs.addRateCounter(-200);
        }


    }

    /**
     * Every star is reset to empty before the first stars many are filled; for example, 3 fills
     * the first three and leaves the last two empty. A value outside 1 to 5 is still stored in
     * starRating but leaves all five empty.
     */
    void updateStars(int stars) {
        starRating = stars;
        firstStar.setImageResource(R.drawable.empty_star);
        secondStar.setImageResource(R.drawable.empty_star);
        thirdStar.setImageResource(R.drawable.empty_star);
        fourthStar.setImageResource(R.drawable.empty_star);
        fifthStar.setImageResource(R.drawable.empty_star);
        if (stars == 1) {
            firstStar.setImageResource(R.drawable.filled_star);
        } else if (stars == 2) {
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
        } else if (stars == 3) {
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
            thirdStar.setImageResource(R.drawable.filled_star);
        } else if (stars == 4) {
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
            thirdStar.setImageResource(R.drawable.filled_star);
            fourthStar.setImageResource(R.drawable.filled_star);
        } else if (stars == 5) {
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
            thirdStar.setImageResource(R.drawable.filled_star);
            fourthStar.setImageResource(R.drawable.filled_star);
            fifthStar.setImageResource(R.drawable.filled_star);
        }
    }

    /**
     * The status bar colour follows the fragment type: the main colour for the front screen, the
     * settings colour for settings, and the other colour for everything else.
     */
    public void switchFragment(Fragment fragment, String tag, String backStackTag) {

        if (fragment instanceof FrontScreenFragment) {
            setStatusBarColor(R.color.main_status_bar_color);
        } else if (fragment instanceof SettingsFragment) {
            setStatusBarColor(R.color.setting_status_bar_color);
        } else {
            setStatusBarColor(R.color.other_status_bar_color);
        }

        replaceFragment(R.id.fragment_container, fragment, tag, backStackTag);
    }

    /**
     * Adds the fragment on top of what is already in the container, and never records the change
     * in the back stack.
     */
    protected void addFragment(int containerViewId, Fragment fragment, final String tag) {
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        ft.add(containerViewId, fragment, tag);
        ft.disallowAddToBackStack();

        ft.commit();
    }

    protected void replaceFragment(int containerViewId, Fragment fragment, final String tag, final String backStackTag) {
        // currentFragment changes as soon as the replace is requested, even though the fragment
        // only attaches once the transaction runs.
        currentFragment = fragment;
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        ft.replace(containerViewId, fragment, tag);
        // commit is asynchronous, so the new fragment is not attached until the main loop runs it
        // or executePendingTransactions forces it, as onActivityResult does.
        ft.commit();
    }

    /**
     * Each call inflates a new dialog and rebinds the five star fields to its views, and resets
     * starRating to 0, so a rating left from an earlier dialog is never submitted.
     */
    public void rateUsDialog(Activity activity) {
        starRating = 0;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater activityLayoutInflater = activity.getLayoutInflater();
        View dialogView = activityLayoutInflater.inflate(R.layout.rate_us_dialog, null);
        ImageView crossBtn = dialogView.findViewById(R.id.close_dialog);
        firstStar = dialogView.findViewById(R.id.first_star);
        secondStar = dialogView.findViewById(R.id.second_star);
        thirdStar = dialogView.findViewById(R.id.third_star);
        fourthStar = dialogView.findViewById(R.id.fourth_star);
        fifthStar = dialogView.findViewById(R.id.fifth_star);
        RelativeLayout skipRating = dialogView.findViewById(R.id.dismiss_rating);
        RelativeLayout submitRating = dialogView.findViewById(R.id.submit_rating);

        dialogBuilder.setView(dialogView);

        final AlertDialog rateUsDialog = dialogBuilder.create();
        rateUsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the daily reward and coin dialogs, this one can be cancelled with back or an
        // outside touch, and then none of its button listeners run.
        rateUsDialog.setCancelable(true);
        firstStar.setOnClickListener(new FirstStarClickListener(this));
        secondStar.setOnClickListener(new SecondStarClickListener(this));
        thirdStar.setOnClickListener(new ThirdStarClickListener(this));
        fourthStar.setOnClickListener(new FourthStarClickListener(this));
        fifthStar.setOnClickListener(new FifthStarClickListener(this));

        crossBtn.setOnClickListener(new ExitDialogFinishListener(this, rateUsDialog));
        submitRating.setOnClickListener(new RatingSubmitListener(this, activity, rateUsDialog));
        skipRating.setOnClickListener(new ExitDialogDismissListener(this, rateUsDialog));

        rateUsDialog.show();
    }

    public void openPlayStore(Context context) {
        boolean marketFound = false;

        final String appPackageName = context.getPackageName();
        final Intent marketIntent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("market://details?id=" + appPackageName));

        // Looks for a Play Store activity among the apps that can handle the market URI. If one is
        // found, that component is started in its own task.
        final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(marketIntent, 0);
        for (ResolveInfo otherApp : otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {

                final ActivityInfo otherAppActivity = otherApp.activityInfo;
                final ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // make sure it does NOT open in the stack of your activity
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // task reparenting if needed
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                //  clear it from stack
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                marketIntent.setComponent(componentName);
                context.startActivity(marketIntent);
                marketFound = true;
                break;

            }
        }

        // if GP not present on device, or if none of the GP intents resolved to an activity
        if (!marketFound) {
            // The https store page is the fallback when no app matched the package name
            // "com.android.vending".
            final Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));

            context.startActivity(webIntent);
        }
    }

}
