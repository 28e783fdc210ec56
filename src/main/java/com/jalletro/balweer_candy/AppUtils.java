/*
 * Static helpers shared by the screens, with no instance and no state beyond one SecureRandom.
 * Most helpers stand alone. The sound helpers read the sound setting through a new UserSession on
 * each call, and several helpers only forward to another; for example, the prepare methods all end
 * in playClickSound.
 */
package com.jalletro.balweer_candy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.util.Base64;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Locale;

/** Helpers that the screens share. */
public final class AppUtils {
    /**
     * Millisecond units for the between methods; the L keeps the products in long arithmetic.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final String CODE_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Shared by every randomCode call; SecureRandom can be used from several threads.
     */
    private static final SecureRandom random = new SecureRandom();

    private AppUtils() {
    }

    // Time differences, in whole units from the first time to the second
    public static long daysBetween(long from, long to) { return (to - from) / DAY; }
    /**
     * Division truncates toward zero: 90 minutes gives 1 hour, and -90 minutes gives -1.
     */
    public static long hoursBetween(long from, long to) { return (to - from) / HOUR; }
    public static long minutesBetween(long from, long to) { return (to - from) / MINUTE; }

    /** How the app stores its gun, arrow and board selection codes. */
    public static String encode(String value) {
        // NO_WRAP keeps the code on one line, and decode must use the same flag and UTF-8 to get
        // the text back.
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Reverses encode. */
    public static String decode(String code) {
        return new String(Base64.decode(code, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** The digits of the value, e.g. "12" for "gun_12". */
    public static String extractNumber(Object value) {
        // Every non-digit is removed, so "a1b2" gives "12"; a null value becomes "null", which has
        // no digits and gives "".
        return String.valueOf(value).replaceAll("\\D", "");
    }

    /** A whole amount with grouping, e.g. "12,500". */
    public static String formatAmount(long amount) {
        // Locale.US fixes the comma as the grouping separator, whatever the device locale.
        return NumberFormat.getIntegerInstance(Locale.US).format(amount);
    }

    public static String formatNumber(long amount) {
        return formatAmount(amount);
    }

    /** Upper-case letters, e.g. a game code. */
    public static String randomCode(int length) {
        StringBuilder code = new StringBuilder();
        // Each letter is drawn independently from 26, so length 4 gives 26^4 = 456,976 possible
        // codes, and a length of 0 or less gives "".
        for (int i = 0; i < length; i++)
            code.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
        return code.toString();
    }

    /** Decodes a drawable at the smallest power-of-two sample that still covers the size. */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sample = 1;
        // Doubling stops before either side would drop below the request. For 4000x3000 and
        // 500x500: 2 gives 2000x1500, 4 gives 1000x750, and 8 would give 500x375, which is too
        // short, so the sample is 4.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight)
            sample *= 2;
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /** The MAC address of the interface, e.g. "wlan0", or "" when it has none. */
    public static String getMacAddress(String interfaceName) {
        try {
            NetworkInterface network = NetworkInterface.getByName(interfaceName);
            // getByName returns null for an unknown name, and getHardwareAddress can also return
            // null; either way the result is "".
            byte[] mac = network == null ? null : network.getHardwareAddress();
            if (mac == null)
                return "";
            StringBuilder text = new StringBuilder();
            for (byte b : mac)
                text.append(text.length() > 0 ? ":" : "").append(String.format("%02X", b));
            return text.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The first non-loopback IPv4 or IPv6 address, or "". */
    public static String getIpAddress(boolean useIPv4) {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces()))
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (address.isLoopbackAddress())
                        continue;
                    String text = address.getHostAddress();
                    // A colon marks IPv6, since dotted IPv4 text never contains one.
                    boolean isIPv4 = text.indexOf(':') < 0;
                    if (useIPv4 == isIPv4)
                        return isIPv4 ? text : text.split("%")[0].toUpperCase(Locale.US);
                }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    private static void playEffect(Context context, int effect) {
        // Sound plays only when the stored setting equals SETTING_ON; a null context plays
        // nothing.
        if (context != null && new UserSession(context).getSoundState() == GameConstants.SETTING_ON)
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(effect);
    }

    /** The click sound, while sound is on. */
    public static void playClickSound(Context context) {
        playEffect(context, AudioManager.FX_KEY_CLICK);
    }

    /** The back sound, while sound is on. */
    public static void playBackSound(Context context) {
        playEffect(context, AudioManager.FX_KEYPRESS_RETURN);
    }

    // The steps before a screen, dialog or reward shows: each gives the click sound
    public static void prepareDialog(Context context) { playClickSound(context); }
    public static void prepareGame(Context context) { playClickSound(context); }
    public static void prepareUpgrade(Context context) { playClickSound(context); }
    public static void onCoinsRewarded(Context context) { playClickSound(context); }

    /** Credits the 100 coins that the rewarded coin dialog shows. */
    public static void prepareCoinDialog(Context context) {
        playClickSound(context);
        // A new UserSession reads the stored count, so the 100 is added to whatever is there,
        // turning 250 into 350.
        UserSession session = new UserSession(context);
        session.setCoins(session.getCoins() + 100);
    }

    /** Brings the activity back to the front, so that it shows its current values again. */
    public static void openActivity(Activity activity) {
        // CLEAR_TOP with SINGLE_TOP makes Android reuse a running instance of the same class,
        // closing any activities above it and delivering the intent to onNewIntent.
        activity.startActivity(new Intent(activity, activity.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /** Makes the view jump, to draw the eye to it. */
    public static void animateView(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.jumping_anim));
    }

    /** Stops the view's jumping while its cooldown runs. */
    public static void startCooldown(View view) {
        // clearAnimation cancels the jumping that animateView started.
        view.clearAnimation();
    }

    /** Shows a progress dialog and returns it; back closes it where no answer comes to close it. */
    public static AlertDialog createProgressDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(new ProgressBar(activity))
                .create();
        dialog.show();
        return dialog;
    }

    public static void showLoading(Activity activity) {
        createProgressDialog(activity);
    }

    public static void dismissDialog(Activity activity, AlertDialog dialog) {
        // A finishing activity or a dialog that isn't showing is skipped, and a null activity or
        // dialog is allowed.
        if (activity != null && !activity.isFinishing() && dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public static void showToast(Context context, String message, boolean isLong) {
        Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int icon, String message, boolean isLong) {
        showToast(context, message, isLong);
    }

    public static void showMaxLevelMessage(Context context) {
        showToast(context, "This is already at its highest level", false);
    }
}
