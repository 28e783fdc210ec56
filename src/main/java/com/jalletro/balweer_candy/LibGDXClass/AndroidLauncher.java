/*
 * Runs a libGDX dart game inside an Android activity and surrounds it with native dialogs,
 * fragments and ad SDKs. onCreate reads the chosen level from the intent and builds a DartGame,
 * either with fixed default stats or with gun and arrow stats read from UserSession, then sets up
 * banners, interstitials and rewarded video. Game callbacks store score, coins and diamonds in
 * fields and post numbered messages to uiHandler, and the dialogs and level-complete fragment
 * later read those same fields. The flags paused, levelFinished and gameClosing decide what
 * onPause does, while rewardInProgress and pendingReward carry a rewarded-ad payout over to
 * onResume.
 */
package com.jalletro.balweer_candy.LibGDXClass;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.chartboost.sdk.ChartboostBanner;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.DartGame;
import com.jalletro.balweer_candy.GameConstants;
import com.jalletro.balweer_candy.GameEventListener;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.UserSession;
import com.jalletro.balweer_candy.data.AdCache;
import com.jalletro.balweer_candy.model.GunData;
import com.jalletro.balweer_candy.screens.fragments.GameStoryFragment;
import com.jalletro.balweer_candy.screens.fragments.LevelCompleteFragment;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class AndroidLauncher extends AndroidApplication implements RewardedVideoAdListener, GameEventListener, com.chartboost.sdk.c_2, IUnityAdsListener
{
    /**
     * Static, so the value outlives this activity instance; startLevel(false) overwrites it from
     * clickedLevel or the unlocked level, and changeLevel sets it before a restart.
     */
    public static int currentLevel=1;
    /**
     * Set to true in onCreate; public and static, so it can be read without a reference to the
     * activity.
     */
    public static boolean gameRunning;
    /**
     * Prepared once in loadPlayerDiedSound, started by both end-of-game dialogs and released in
     * onDestroy.
     */
    private MediaPlayer playerDiedSound;
    /**
     * Read from the intent; when true, onCreate builds the fixed-stat game instead of a numbered
     * level.
     */
    boolean startEndLess;
    private RelativeLayout dartGameView;
    LinearLayout topOverlay;
    View gameView;
    AndroidApplicationConfiguration gameConfig;
    DartGame dartGame;
    private InterstitialAd interstitialAd;
    BannerView unityBanner;
    UserSession playerData;
    public RewardedVideoAd rewardedVideoAd;
    private RelativeLayout gameParent;
    RelativeLayout instructionLayout;
    private String pendingMessage = "";
    public ArrayList<Integer> integerList = new ArrayList<Integer>();
    public HashMap<Integer, Integer> integerMap = new HashMap<Integer, Integer>();
    private String levelCompleteFragTag="levelCompleteFrag";
    private String gameStoryFragTag="gameStoryFrag";
    /**
     * Level passed in the intent; 0 means none was chosen, so startLevel falls back to the
     * unlocked level and resets this to 0 after using it.
     */
    private int clickedLevel =0;
    private int levelCounter = 0;
    /**
     * coinCount, diamondCount and score hold the last results reported by onLevelComplete,
     * onGameOver or onStoryLevelComplete and are read later by the dialogs, the fragment and
     * bankRewards.
     */
    int coinCount = 0;
    int diamondCount =0;
    long score =0;
    /**
     * The game callbacks only post codes here (0 pause request, 3 level complete, 4 closed, 5 game
     * over, 6 story complete); the UI work for each code lives in GameMessageHandler.
     */
    Handler uiHandler = new GameMessageHandler(this);
    /**
     * Set while a pause, game-over or lost dialog is up; while it stays true, onResume routes back
     * into onPause.
     */
    boolean paused = false;
    /**
     * Set once a level or story level is finished; it stops onPause from opening the pause dialog
     * or setting paused, and changeLevel clears it.
     */
    private boolean levelFinished = false;
    /**
     * Once onGameClosing sets this, onPause skips all of its own logic.
     */
    boolean gameClosing = false;
    /**
     * Counts game-over dialogs on the current level; at 3 or more the dialog offers the upgrade
     * button instead of video retry.
     */
    int gameOverCount=0;
    /**
     * Chooses in applyPendingReward between a fixed 10 gems and pendingReward coins.
     */
    private boolean gemReward = false;
    private boolean adShownFlag = false;
    private ChartboostBanner chartboostBanner =null;
    boolean adsDisabled=false;
    /**
     * Blocks showRewardedAd from starting a second ad; onResume and showInterstitialAd clear it.
     */
    private boolean rewardInProgress = false;
    /**
     * Coin amount to pay after a rewarded ad; 0 means nothing is owed.
     */
    public int pendingReward =0;
    int exitCode = 0;
    boolean isDialogShowing = false;

    @Override
    public void onPauseRequested() {
        // Only posts code 0; the dialog itself is left to uiHandler.
        uiHandler.sendEmptyMessage(0);
    }

    @Override
    public void onGameClosed() {
        uiHandler.sendEmptyMessage(4);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so back never finishes the activity here; it opens
        // the pause dialog.
        showPauseDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_libgdx_new_game);
        instructionLayout = findViewById(R.id.instruction_layout);
        gameParent = findViewById(R.id.game_parent);
        playerData = new UserSession(this);
        topOverlay = findViewById(R.id.top_overlay);
        dartGameView = findViewById(R.id.dart_game_view);
        gameRunning = true;
        loadPlayerDiedSound();
        // Read only when the extra is present, so without it clickedLevel stays 0 and the unlocked
        // level is used.
        if (getIntent().hasExtra("clicked_level")) {
            clickedLevel = getIntent().getIntExtra("clicked_level", 1);
        }
        if(getIntent().hasExtra("start_end_less"))
            startEndLess = getIntent().getBooleanExtra("start_end_less", false);
        Log.e("kdfhkjsfsfd", "this is clicked level "+clickedLevel);
        if(startEndLess)
            startDefaultGame();
        else
            startLevel(false);
        // Runs after the game view exists; initAds looks up ad views in the same layout.
        initAds();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("kjhfsddsfdf", "onpause is caled " + paused);
        // Example of the first system pause: paused and levelFinished are false, so the dialog
        // opens; showPauseDialog sets paused first, so its nested onPause call finds paused true
        // and opens no second dialog.
        if (!gameClosing) {
            if (!paused && !levelFinished) {
                showPauseDialog(this);
            }
            // After a finished level paused is left alone, so onResume does not keep routing back
            // into this method.
            if (!levelFinished) {
                paused = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the UnityAds.addListener call made in initUnityAds.
        UnityAds.removeListener(this);
        if (playerDiedSound != null)
            playerDiedSound.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // a rewarded ad was shown while the activity was in the background
        if (rewardInProgress) {
            // Cleared before paying out so showRewardedAd accepts the next request.
            rewardInProgress = false;
            applyPendingReward();
        }
        if (paused) {
            // Because paused is already true, the re-run of onPause keeps paused set without
            // opening another dialog.
            onPause();
        }
        Log.e("ksdfhjksdf", "on resume is called " + paused);
    }

    private void startDefaultGame() {
        gameConfig = new AndroidApplicationConfiguration();

        Log.e("kjdhsffsdffds", "current gun selected "+4);
        Log.e("kjdhsffsdffds", "intensity "+(playerData.getIntensity()/1000.0F)+" arrow speed "+playerData.getArrowSpeed());
        // In the argument order that startGameForLevel uses, these are gun 4, arrow 1, board 1,
        // special mode off, magazine 3, level 4, fire rate 1, reload 1, intensity 100 and arrow
        // speed 200; the eleventh argument is true here and false there.
        dartGame= new DartGame(4, 1, 1, false, 3,
                4, 1, 1,100.0F , 200.0F, true, false,this);
        // initializeForView returns the libGDX render view, which is then placed inside the
        // dart_game_view container.
        gameView = initializeForView(dartGame,gameConfig);
        dartGameView.addView(gameView);
        onGameReady();
    }


    /**
     * Builds a fresh DartGame for currentLevel from the player's saved loadout; startLevel(false)
     * calls it only after currentLevel has been set.
     */
    private void startGameForLevel() {
        gameConfig = new AndroidApplicationConfiguration();
        float intensity;
        float arrowSpeed;

        // Example: on level 6 with gun id 31 selected and fewer than 8 levels unlocked, the saved
        // stats are first overwritten with gun 1's stats, so the reads below see gun 1.
        if(currentLevel ==6 && playerData.getSelectedGunId() == 31 && playerData.getUnlockedLevel() <8){//reset gun
            resetGunStats(1);
        }
        // For guns of type 3 the arrow speed is raised to at least 300 and the intensity capped at
        // 100; for example a speed of 250 and an intensity of 140 become 300 and 100.
        if(new AdCache(this).getGun(playerData.getSelectedGunId()+"").getGunType()== 3){
            if(playerData.getArrowSpeed() > 300)
                arrowSpeed = playerData.getArrowSpeed();
            else
                arrowSpeed = 300;
            if(playerData.getIntensity() < 100)
                intensity = playerData.getIntensity();
            else
                intensity =100;

        } else{
            arrowSpeed = playerData.getArrowSpeed();
            intensity = playerData.getIntensity();
        }
        // The gun, arrow and board ids are stored encoded and pass through AppUtils.decode;
        // Integer.parseInt throws NumberFormatException if the decoded text is not a number.
        int currentGunSelected = Integer.parseInt(AppUtils.decode(playerData.getSelectedGun()));
        int currentArrowSelected = Integer.parseInt(AppUtils.decode(playerData.getSelectedArrow()));
        Log.e("kjdhsffsdffds", "current gun selected "+currentGunSelected);
        Log.e("kjdhsffsdffds", "intensity "+(playerData.getIntensity()/1000.0F)+" arrow speed "+playerData.getArrowSpeed());
        int boardId = Integer.parseInt(AppUtils.decode(playerData.getSelectedBoard()));
        boolean specialMode =  playerData.isSpecialMode();
        dartGame = new DartGame(currentGunSelected, currentArrowSelected, boardId, specialMode, playerData.getMagazineSize(),
                currentLevel, playerData.getFireRate(), playerData.getReloadTime(),intensity, arrowSpeed, false, false,this);
        gameView = initializeForView(dartGame, gameConfig);
        dartGameView.addView(gameView);
        // The instructions only appear while at most level 1 is unlocked; a tap or the 10000 ms
        // timer below hides them, whichever comes first.
        if(playerData.getUnlockedLevel() <=1)//show instructions screen
            instructionLayout.setVisibility(View.VISIBLE);
        else
            instructionLayout.setVisibility(View.GONE);
        instructionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                instructionLayout.setVisibility(View.GONE);
            }
        });
        // Since this runs from onCreate on the main thread, the plain Handler posts to the main
        // looper, where views may be touched.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                instructionLayout.setVisibility(View.GONE);
            }
        },10000);

        onGameReady();
    }

    private void onGameReady() {
    }


    private void initStartApp(){
        // StartApp is set up with the app id from resources, and its splash ad is turned off.
        StartAppSDK.init(this, getResources().getString(R.string.start_app_ad_unit_id), false);
        StartAppAd.disableSplash();
    }

    /**
     * Restarts on the existing DartGame instead of building a new view, so dartGame must already
     * exist; changeLevel is the only caller and runs after onCreate built it.
     */
    private void resumeGameSession() {
        onResume();
        float arrowSpeed=0, intensity=0;
        // Applies the same gun reset and type-3 clamping as startGameForLevel, so a restarted
        // level gets the same stats as a fresh one.
        if(currentLevel ==6 && playerData.getSelectedGunId() == 31 && playerData.getUnlockedLevel() <8){//reset gun
            resetGunStats(1);
        }
        if(new AdCache(this).getGun(playerData.getSelectedGunId()+"").getGunType()== 3){
            if(playerData.getArrowSpeed() > 300)
                arrowSpeed = playerData.getArrowSpeed();
            else
                arrowSpeed = 300;
            if(playerData.getIntensity() < 100)
                intensity = playerData.getIntensity();
            else
                intensity =100;

        } else{
            arrowSpeed = playerData.getArrowSpeed();
            intensity = playerData.getIntensity();
        }

        int currentGunSelected = Integer.parseInt(AppUtils.decode(playerData.getSelectedGun()));
        int currentArrowSelected = Integer.parseInt(AppUtils.decode(playerData.getSelectedArrow()));
        Log.e("kjhfsfsfssf", "open game again "+currentLevel);
        // Hides the overlay holding the level-complete fragment before play continues.
        topOverlay.setVisibility(View.GONE);
        boolean specialMode =  playerData.isSpecialMode();
        // The game is resumed first and then restarted with the current loadout; unlike the
        // DartGame constructor, restartLevel takes no board id.
        dartGame.resume();
        Log.e("kjdhsffsdffds", "intensity "+(playerData.getIntensity()/1000.0F)+" arrow speed "+playerData.getArrowSpeed());
        dartGame.restartLevel(currentGunSelected, currentArrowSelected, specialMode,
                playerData.getMagazineSize(), currentLevel, playerData.getFireRate(), playerData.getReloadTime(),intensity, arrowSpeed, false);
    }

    private void showChartboostBanner() {
        // Checked for null because initAds is what assigns the banner view.
        if(chartboostBanner !=null)
            chartboostBanner.b();
        com.chartboost.sdk.a_2.a("Default");
    }
    private void hideChartboostBanner() {
        if(chartboostBanner !=null)
            chartboostBanner.c();
    }
    /**
     * App id and signature come from string resources; initAds calls this last, after
     * chartboostBanner is assigned, because the show and hide calls at the end use it.
     */
    private void initChartboost() {
        // set up our app signature and app id
        String appId = getString(R.string.chartboost_app_id);
        String appSignature = getString(R.string.chartboost_app_signature);

        com.chartboost.sdk.a_2.b().getValue();

        // call this to record user consent with the Privacy methods
        com.chartboost.sdk.a_2.a(this,
                com.chartboost.sdk.a_2.b_2.YES_BEHAVIORAL);

        // configure Chartboost with your Chartboost app ID and app signature
        com.chartboost.sdk.a_2.a(this, appId, appSignature);

        com.chartboost.sdk.a_2.b(true);

        com.chartboost.sdk.a_2.c(true);

        com.chartboost.sdk.a_2.a(true);
        com.chartboost.sdk.a_2.b("Main Menu");
        com.chartboost.sdk.a_2.b("Default");
        showChartboostBanner();
        // Hide the banner for now
        hideChartboostBanner();
    }


    /**
     * Called at setup and again after each rewarded ad closes, so that isLoaded can be true the
     * next time an ad is wanted.
     */
    public void loadRewardedVideo() {
        rewardedVideoAd.loadAd(getString(R.string.google_reward_front_screen),
                new AdRequest.Builder().build());
    }

    private void loadPlayerDiedSound() {
        try
        {
            playerDiedSound = new MediaPlayer();
            // Any failure here, such as a missing asset, is only logged; the dialogs still check
            // the player for null before starting it.
            AssetFileDescriptor assetFileDescriptor = getAssets().openFd("music/soundeffects/player_died.mp3");
            playerDiedSound.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            // Closing the descriptor right after setDataSource is allowed, because the MediaPlayer
            // does not need it to stay open.
            assetFileDescriptor.close();
            playerDiedSound.prepare();
            playerDiedSound.setVolume(1.0F, 1.0F);
            playerDiedSound.setLooping(false);
        }
        catch (Exception e) {
            Log.e("kjdfksff", "this is exception "+e.getMessage());
        }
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

    @Override
    public void onRewardedVideoAdClosed() {
        // Starts loading the next rewarded ad as soon as the current one closes.
        loadRewardedVideo();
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

    private void initAds() {
        // The listener is set before initChartboost, which shows and hides this banner.
        chartboostBanner =findViewById(R.id.chart_bost_banner);
        chartboostBanner.setListener(this);
        initAdMobAds();
        initUnityAds();
        initStartApp();
        initChartboost();
    }

    private void initAdMobAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
        // The interstitial reuses the banner's AdRequest; showInterstitialAd checks isLoaded
        // before showing it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_game_exit_interstital_video_ad));
        interstitialAd.loadAd(adRequest);
        // The rewarded ad object is the one MobileAds hands back for this activity; the reward
        // callbacks come back to this class.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideo();
    }

    private void initUnityAds() {
        // Test mode follows the static flag in MyBalveerMainActivity.
        UnityAds.initialize(this, getResources().getString(R.string.unity_game_id),
                this, MyBalveerMainActivity.testMode);
        // A 320 by 50 Unity banner is loaded and placed in banner_ad_container.
        unityBanner = new BannerView(this, getResources().getString(R.string.unity_banner_ad),
                new UnityBannerSize(320, 50));
        unityBanner.load();

        RelativeLayout layout = findViewById(R.id.banner_ad_container);
        layout.addView(unityBanner);

        Log.e("kjdfhsdfs", "unity setupUnityAds ");
        // Paired with removeListener in onDestroy.
        UnityAds.addListener(this);
    }


    @Override
    public void onUnityAdsReady(String s) {
        Log.e("jdkhfsfds", "unity ad is ready string "+s);
    }

    @Override
    public void onUnityAdsStart(String s) {
        Log.e("jdkhfsfds", "unity ad is start string "+s);
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        Log.e("jdkhfsfds", "unity ad is onUnityAdsFinish string "+s);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        Log.e("fksdfjsdkfs", "unity ad onUnityAdsError string "+s+" error "+unityAdsError);
    }

    /**
     * Example: with pendingReward 50, coins go up by 50; with gemReward set, gems go up by a fixed
     * 10 whatever the amount. Resetting to 0 keeps a later onResume from paying twice.
     */
    public void applyPendingReward(){
        if(pendingReward > 0) {
            if(gemReward)
                playerData.setGems(playerData.getGems() + 10L);
            else
                playerData.setCoins(playerData.getCoins() + pendingReward);
            pendingReward =0;
            // The reward dialog is shown only when something was paid.
            showCoinDoubleDialog(this, gemReward);
        }
    }


    /**
     * Tries the networks in a fixed order: the AdMob rewarded ad if loaded, then the branch keyed
     * on "Main Menu", then Unity after a 1000 ms delay. If none is ready, rewardInProgress stays
     * true until onResume or showInterstitialAd clears it.
     */
    public void showRewardedAd() {
        if(!rewardInProgress) {//reward is not in progress or being reward.
            rewardInProgress = true;
            Log.e("kdjhsfkjsf", "is coin rewards " + rewardInProgress);
            String unityId = getResources().getString(R.string.unity_rewarded_ad);
            Log.e("kjdhfsdfsf", "calling show video ads is unity " + UnityAds.isReady(unityId)
                    + " is inmobi ");
            if (rewardedVideoAd.isLoaded()) {
                rewardedVideoAd.show();
            } else if (com.chartboost.sdk.a_2.d("Main Menu")) {
                com.chartboost.sdk.a_2.f("Main Menu");
            } else if (UnityAds.isReady(unityId)) {
                ShowUnityAdRunnable showUnityAdRunnable = new ShowUnityAdRunnable(this, unityId);
                new Handler().postDelayed(showUnityAdRunnable, 1000);
            }
        }
    }
    /**
     * nextInt(20) gives 0 to 19, and 10 of those values are even, so when no AdMob interstitial is
     * loaded the "Default" branch is taken about half the time. For example, randNo 7 skips it and
     * goes to Unity, if Unity has "video" ready.
     */
    public void showInterstitialAd(){
        Random random = new Random();
        int randNo = random.nextInt(20);
        // Cleared here, so a rewarded request still waiting for an ad is released whenever an
        // interstitial is attempted.
        rewardInProgress = false;
        Log.d("dssdfsdfsdfdf", "shwoing ads is unity ad ready "+UnityAds.isReady("video")+" random "+randNo);
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else if(com.chartboost.sdk.a_2.c("Default") && randNo  % 2 == 0 ) {
            Log.d("jkdhsfjsfsf", "shwoing chartboost ads ");
            // The "Default" ad runs after 6000 ms and the Unity video after 1000 ms; if nothing is
            // ready, nothing is shown.
            new Handler().postDelayed(new ShowChartboostAdRunnable(this), 6000);
        } else if(UnityAds.isReady("video")) {
            Log.d("dssdfsdfsdfdf", "shwoing unity ads ");
            new Handler().postDelayed(new ShowUnityVideoRunnable(this), 1000);
        }
    }

    @Override
    public void a(com.chartboost.sdk.b.b_2 adEvent, com.chartboost.sdk.b.a_2 adError) {

    }

    @Override
    public void a(com.chartboost.sdk.b.f_2 adEvent, com.chartboost.sdk.b.e_2 adError) {

    }

    @Override
    public void a(com.chartboost.sdk.b.d_2 chartboostAdEvent, com.chartboost.sdk.b.c_2 chartboostAdError) {
        Log.e("sdfksjfsdsdf", "onAdClicked this is error msg ");
    }
    final void restartDefaultGame(int level)
    {
        // As in changeLevel, paused is cleared before onResume() so onResume does not re-enter onPause.
        paused = false;
        // onResume runs before dartGame.resume, so any pending rewarded payout is applied first.
        onResume();
        dartGame.resume();
        Log.e("kjdhsffsdffds", "intensity "+(playerData.getIntensity()/1000.0F)+" arrow speed "+playerData.getArrowSpeed());

        Log.e("kjdhsffsdffds", "current gun selected "+4);
        Log.e("kjdhsffsdffds", "intensity "+(playerData.getIntensity()/1000.0F)+" arrow speed "+playerData.getArrowSpeed());
        // Same fixed stats as startDefaultGame (gun 4, arrow 1, magazine 3, level 4, intensity
        // 100, speed 200), with the board id left out.
        dartGame.restartLevel(4, 1, false, 3, 4, 1, 1,100.0F, 200.0F, true);
    }

    /** Adds a cleared level's coins and diamonds to the player's and keeps a beaten best score. */
    public void bankRewards(long score, int coins, int diamonds) {
        playerData.setCoins(playerData.getCoins() + coins);
        playerData.setDiamonds(playerData.getDiamonds() + diamonds);
        // Only a strictly higher score replaces the best, so a tie keeps the stored value.
        if (score > playerData.getBestScore())
            playerData.setBestScore(score);
    }

    final void showFifthLevelStory(int currentLevel) {
        Log.e("dskfhjkffds", "fifth level complete "+currentLevel);
        // Set before onPause, so onPause neither opens the pause dialog nor sets paused.
        levelFinished = true;
        onPause();
        // The cleared story level's rewards are banked as the level-complete screen banks them.
        bankRewards(score, coinCount, diamondCount);
        GameStoryFragment fragment = null;
        try {
            fragment = (GameStoryFragment) getFragmentManager().findFragmentByTag(gameStoryFragTag);
        } catch (Exception e) {
            Log.e("kjhfjsksdf", "this is error " + e.getMessage());
        }
        // A new fragment built for this level is what gets added to story_overlay.
        fragment = new GameStoryFragment(currentLevel);
        addFragment(R.id.story_overlay, fragment, gameStoryFragTag);
        // The overlay is made visible only after the fragment transaction is queued.
        findViewById(R.id.story_overlay).setVisibility(View.VISIBLE);
    }
    /**
     * Stores the amount and kind and then starts the ad; the payout waits for onResume, which
     * calls applyPendingReward.
     */
    public void setPendingReward(int pendingReward, boolean isGem){
        gemReward = isGem;
        this.pendingReward = pendingReward;
        showRewardedAd();
    }

    /**
     * Final loss screen: it resets gameOverCount, so the next game-over dialog starts counting
     * from 1 again.
     */
    void showLostGameDialog(Activity activity) {
        paused = true;
        gameOverCount = 0;
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View convertView = inflater.inflate(R.layout.lost_the_game_finally_dialog, null);
        ImageView videoSign = convertView.findViewById(R.id.video_sign);
        TextView doubleX = convertView.findViewById(R.id.double_x);
        RelativeLayout highScoreLayout = convertView.findViewById(R.id.new_high_score);
        ImageView closeDialog = convertView.findViewById(R.id.close_dialog);
        LinearLayout diamondLayout = convertView.findViewById(R.id.diamond_layout);
        TextView diamondText = convertView.findViewById(R.id.diamond_count);
        TextView scoreText = convertView.findViewById(R.id.user_score);

        LinearLayout coinLayout = convertView.findViewById(R.id.coin_double);
        TextView coinText = convertView.findViewById(R.id.coin_no);
        RelativeLayout upgradeBtn = convertView.findViewById(R.id.upgrade);
        RelativeLayout playAgainBtn = convertView.findViewById(R.id.play_again);
        diamondText.setText(""+diamondCount);
        scoreText.setText(""+score);
        coinText.setText(""+coinCount);
        // With no rewarded video loaded, the doubling badge and video icon are hidden.
        if(!rewardedVideoAd.isLoaded()) {
            doubleX.setVisibility(View.GONE);
            videoSign.setVisibility(View.GONE);
        }
        // The diamond row is shown only when at least one diamond was earned.
        if(diamondCount <=0)
            diamondLayout.setVisibility(View.GONE);

        if(playerDiedSound !=null) {
            playerDiedSound.start();
        }
        // Uses the high-score store, which is separate from the best score kept by bankRewards;
        // only a strictly higher score counts as new.
        if(score >playerData.getHighScore()) {
            highScoreLayout.setVisibility(View.VISIBLE);
            playerData.setHighScore(score);
        }
        else
            highScoreLayout.setVisibility(View.GONE);

        alertDialogBuilder.setView(convertView);
        final androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        // A transparent window background leaves only the inflated layout's own artwork visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot dismiss this; one of the buttons below has to.
        alertDialog.setCancelable(false);
        upgradeBtn.setOnClickListener(new ExitToMenuClickListener(this, alertDialog, activity));
        coinLayout.setOnClickListener(new ClaimBonusClickListener(this, alertDialog));
        playAgainBtn.setOnClickListener(new ClaimAndNextLevelClickListener(this, alertDialog));
        closeDialog.setOnClickListener(new ClaimRewardClickListener(this, alertDialog));
        if(activity !=null) {
            alertDialog.show();
        }

    }

    /**
     * Copies every stat of the cached GunData for gunId into UserSession, including the gun code,
     * and stores intensity and arrow speed together with their maximums.
     */
    private void resetGunStats(int gunId) {
        Log.e("kdsfkjfdfsd", "restting this gun "+gunId);
        GunData gunData = new AdCache(this).getGun(gunId+"");
        playerData.setSelectedGun(gunData.getGunCode());

        playerData.setIntensity(gunData.getIntensity(), gunData.getMaxIntensity());
        playerData.setArrowSpeed(gunData.getArrowSpeed(), gunData.getMaxArrowSpeed());
        playerData.setMagazineSize(gunData.getMagazineSize());
        playerData.setGunRange(gunData.getRange());
        playerData.setFireRate(gunData.getFireRate());
        playerData.setReloadTime(gunData.getReloadTime());
    }
    /**
     * Reuses a fragment found under levelCompleteFragTag and replaces it, or adds a new one, each
     * time filling it with the stored level, score, coins and diamonds.
     */
    void showLevelCompleteFragment(Activity activity) {
        levelFinished = true;
        LevelCompleteFragment fragment = null;
        try {
            fragment = (LevelCompleteFragment) getFragmentManager().findFragmentByTag(levelCompleteFragTag);
        } catch (Exception e) {
            Log.e("kjhfjsksdf", "this is error " + e.getMessage());
        }
        if (fragment != null) {
            fragment.setResults(currentLevel, score, coinCount, diamondCount);
            replaceFragment(R.id.top_overlay, fragment, levelCompleteFragTag);
        } else {
            fragment = new LevelCompleteFragment();
            fragment.setResults(currentLevel, score, coinCount, diamondCount);
            addFragment(R.id.top_overlay, fragment, levelCompleteFragTag);
        }
        topOverlay.setVisibility(View.VISIBLE);
        // The unlocked level only moves up: with 5 unlocked, clearing 6 saves 6, while replaying
        // level 3 leaves it at 5.
        if(playerData.getUnlockedLevel() < currentLevel)
            playerData.setUnlockedLevel(currentLevel);
    }


    /**
     * Each call adds to gameOverCount: the first and second game-overs on a level offer video
     * retry, and the third and later ones offer upgrade instead.
     */
    void showGameOverDialog(final Activity activity) {
        paused = true;
        gameOverCount++;
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View convertView = inflater.inflate(R.layout.game_over_dialog, null);
        LinearLayout coinRetryBtn = convertView.findViewById(R.id.retry_with_coin);
        LinearLayout videoRetryBtn = convertView.findViewById(R.id.retry_with_video);
        ImageView closeDialog = convertView.findViewById(R.id.close_dialog);
        RelativeLayout playAgainBtn = convertView.findViewById(R.id.play_again);
        RelativeLayout upgradeBtn = convertView.findViewById(R.id.upgrade);

        if(playerDiedSound !=null) {
            playerDiedSound.start();
        }
        alertDialogBuilder.setView(convertView);
        final androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);

        // The retry_with_coin button is shown only when the player's gems reach
        // GameConstants.RETRY_GEM_COST.
        if(playerData.getGems() < GameConstants.RETRY_GEM_COST)
            coinRetryBtn.setVisibility(View.GONE);
        else
            coinRetryBtn.setVisibility(View.VISIBLE);

        if(gameOverCount >=3) {
            upgradeBtn.setVisibility(View.VISIBLE);
            videoRetryBtn.setVisibility(View.GONE);
        }
        else {
            upgradeBtn.setVisibility(View.GONE);
            videoRetryBtn.setVisibility(View.VISIBLE);
        }

        upgradeBtn.setOnClickListener(new ReturnToMenuClickListener(this, alertDialog, activity));
        videoRetryBtn.setOnClickListener(new ResumeAndHideClickListener(this, alertDialog));
        coinRetryBtn.setOnClickListener(new ContinueWithPenaltyClickListener(this, alertDialog));
        playAgainBtn.setOnClickListener(new ClaimAndAdvanceClickListener(this, alertDialog));
        closeDialog.setOnClickListener(new RewardCollectClickListener(this, alertDialog));
        if(activity !=null) {
            alertDialog.show();
        }
    }


    protected void addFragment(int containerId,
                               Fragment fragment, String FragTag) {
        // Kept off the back stack, so back presses never pop the fragment; back opens the pause
        // dialog instead.
        getFragmentManager().beginTransaction()
                .add(containerId, fragment, FragTag).disallowAddToBackStack().commit();
    }

    protected void replaceFragment(int containerId,
                                   Fragment fragment, String FragTag) {
        // The replace is not put on the back stack either.
        getFragmentManager().beginTransaction()
                .replace(containerId, fragment, FragTag).commit();
    }


    @Override
    public void onLevelComplete(long score, int numOfDiamonds, int numOfCoins) {

        // The fields are written before the message is posted, so the handler reads this level's
        // results.
        this.score = score;
        this.diamondCount = numOfDiamonds;
        this.coinCount = numOfCoins;
        uiHandler.sendEmptyMessage(3);
    }

    void showPauseDialog(Activity activity) {
        try {
            // paused is set before onPause runs, so the nested onPause does not open a second
            // pause dialog.
            paused = true;
            onPause();
            androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View convertView = inflater.inflate(R.layout.game_pause_dialog, null);
            ImageView closeDialog = convertView.findViewById(R.id.close_dialog);
            RelativeLayout playAgainBtn = convertView.findViewById(R.id.play_again);
            alertDialogBuilder.setView(convertView);
            final androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCancelable(false);
            playAgainBtn.setOnClickListener(new ResumeGameClickListener(this, alertDialog));
            closeDialog.setOnClickListener(new ContinueLevelClickListener(this, alertDialog));
            if(activity !=null) {
                alertDialog.show();
            }
        }
        catch (Exception e) {
            // Any failure while building or showing the dialog is logged and swallowed.
            Log.e("jhsdjfksf", "this is error "+e.getMessage());
        }
    }

    @Override
    public void onGameOver(long score, int numOfDiamonds, int numOfCoins) {
        this.score = score;
        this.diamondCount = numOfDiamonds;
        this.coinCount = numOfCoins;
        // Same field update as onLevelComplete, but it posts code 5.
        uiHandler.sendEmptyMessage(5);
    }

    /**
     * Switches to the given level and resumes the game.
     * @param nextLevel
     */
    public void changeLevel(int nextLevel) {
        topOverlay.setVisibility(View.GONE);
        // Both flags are cleared before onResume, so onResume does not route back into onPause.
        paused = false;
        levelFinished =false;
        // gameOverCount resets only on a real level change, so retries of the same level keep
        // counting toward the upgrade button.
        if(currentLevel != nextLevel)
            gameOverCount = 0;
        currentLevel = nextLevel;
        Log.e("kjskdfsfds", "this is curernt level "+currentLevel);
        onResume();
        // With true, this goes to resumeGameSession, which calls onResume once more and restarts
        // the existing game.
        startLevel(true);
    }
    /**
     * Start LibgdxGame either new level of existing one. Resume = true if game is being resumed from pause otherwises its new session.
     * @param resume
     */
    private void startLevel(boolean resume) {
        if(resume) {
            resumeGameSession();
        } else {
            // Example: an intent level of 3 sets currentLevel to 3 and clears clickedLevel;
            // without one, the saved unlocked level is used.
            if(clickedLevel >=1)
            {
                currentLevel = clickedLevel;
                clickedLevel =0;
            } else
                currentLevel = playerData.getUnlockedLevel();
            Log.e("kdfhkjsfsfd", " this is current level CURRENT_LEVEL "+currentLevel);

            startGameForLevel();
        }
    }
    /** The story stage in UserSession. */
    void setStoryStage(int stage) {
        playerData.setStoryStage(stage);
    }

    public void onGameClosing(int code) {
        Log.e("kdjfsdkfds", "game is closing "+code);
        exitCode = code;
        // gameClosing is set and paused cleared before onResume, so onResume does not call onPause
        // and later onPause calls skip their logic.
        gameClosing = true;
        paused = false;
        onResume();
        // The game is closed after the flags are set.
        dartGame.closeGame();
        com.chartboost.sdk.a_2.c();
    }

    @Override
    public void onStoryLevelComplete(long score, int numOfDiamonds, int numOfCoins) {
        this.score = score;
        this.diamondCount = numOfDiamonds;
        this.coinCount = numOfCoins;
        // Same field update as onLevelComplete, but it posts code 6.
        uiHandler.sendEmptyMessage(6);
    }


    private void showCoinDoubleDialog(Activity activity, boolean isGem) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View convertView = inflater.inflate(R.layout.coin_double_dialog, null);
        LinearLayout collectCoinBtn = convertView.findViewById(R.id.collect_coin);
        ImageView sunRays = convertView.findViewById(R.id.sun_rays);
        ImageView coinImage = convertView.findViewById(R.id.coin_img);
        TextView coinText = convertView.findViewById(R.id.coin_text);

        alertDialogBuilder.setView(convertView);
        final androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        // The layout shows coin art by default; for gems the image is swapped and the text is set
        // to the fixed 10 that applyPendingReward adds.
        if(isGem){
            coinImage.setImageResource(R.drawable.gem_pack_2);
            coinText.setText("10+");
        }
        // Called for coin and gem payouts alike.
        AppUtils.onCoinsRewarded(this);

        // Spins the rays once around their own centre every 5000 ms, at a constant 72 degrees per
        // second, with no end.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        sunRays.startAnimation(rotate);
        // The dialog cannot be cancelled, so this button is how it gets closed.
        collectCoinBtn.setOnClickListener(new DismissDialogClickListener(this, alertDialog));
        alertDialog.show();
    }
}
