/*
 * Static helpers for device and screen details, request-signing values, day comparison, touch hit
 * tests, colour strings and activity launches. The screen getters and getDeviceResolution share
 * lazily filled static fields. computeScreenSize writes those fields, and resetScreenSize clears
 * only the width and height. Signing works in steps: getNonce and getTimestamp supply values,
 * getSignature sorts and joins them, and sha1 hashes the result. safeStartActivityByLink builds a
 * VIEW intent and passes it to startActivity, which picks the display to launch on.
 */
package com.bytedance.auto.lite.base.util;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.auto.lite.base.R;
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr;
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig;
import com.bytedance.auto.lite.infra.core.context.CubeContext;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;
import com.bytedance.auto.lite.infra.core.npth.CubeNpth;
import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType;
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class Utils {

    private static final String TAG = "Utils";

    /**
     * Length of an AARRGGBB hex body after the '#'; removeAlphaSegment shortens only colours of
     * this length.
     */
    private static final int COLOR_WITH_ALPHA_LENGTH = 8;

    /**
     * One generator instance is shared by every getNonce call.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    // 输出日志（debug）
    public static int logDebug(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    /**
     * Cached screen size in pixels; zero means not yet measured. Only computeScreenSize writes
     * real values, and resetScreenSize sets them back to zero.
     */
    private static int screenWidth, screenHeight;
    /**
     * Cached resource multiplier; any value above zero counts as already loaded.
     */
    private static float glideSizeMultiplier;
    /**
     * Cached "width*height" text, built once by getDeviceResolution.
     */
    private static String displaySolution;

    /**
     * Null gives the default display. Android R and later ask the activity for its display, and
     * older releases use its window manager's default display.
     */
    private static int getDisplayId(Activity activity) {
        if (activity == null) {
            return Display.DEFAULT_DISPLAY;
        }

        Display display;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = activity.getDisplay();
        } else {
            display = activity.getWindowManager().getDefaultDisplay();
        }

        return display.getDisplayId();
    }

    /**
     * Measures the default display, stores the size in the shared fields and returns it as {width,
     * height}. Without a window manager it returns null and leaves the fields as they were.
     */
    public static int[] computeScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (wm == null) {
            return null;
        }

        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(outMetrics);

        screenHeight = outMetrics.heightPixels;
        screenWidth = outMetrics.widthPixels;
        return new int[]{screenWidth, screenHeight};
    }

    // 设备品牌
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }


    // 设备型号
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    // 设备名称
    public static String getDeviceName() {
        return android.os.Build.MODEL;
    }

    // 操作系统
    public static String getDeviceOS() {
        return "android";
    }

    // 设备分辨率
    public static String getDeviceResolution(Context context) {
        // The unlocked check skips the lock once the text exists, and the locked recheck keeps
        // concurrent callers from building it twice. resetScreenSize does not clear this text, so
        // it keeps the first measured size, such as "1920*720".
        if (!TextUtils.isEmpty(displaySolution)) {
            return displaySolution;
        }

        synchronized (Utils.class) {
            if (TextUtils.isEmpty(displaySolution)) {
                computeScreenSize(context);
                displaySolution = screenWidth + "*" + screenHeight;
            }
        }
        return displaySolution;
    }

    // 设备类型
    public static String getDeviceType() {
        return "2";
    }

    // 系统版本
    public static String getDeviceVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static float getGlideSizeMultiplier(Context context) {
        // Only a positive value counts as cached, so a resource value of zero is read again on
        // every call.
        if (glideSizeMultiplier > 0) {
            return glideSizeMultiplier;
        }

        TypedValue outValue = new TypedValue();
        context.getResources().getValue(R.dimen.base_glide_size_multiplier, outValue, true);
        glideSizeMultiplier = outValue.getFloat();
        return glideSizeMultiplier;
    }

    // 网络类型
    public static String getNetworkType(Context context) {
        // Returns the lower-cased type name of the active network, so "WIFI" becomes "wifi". It
        // returns "unknow" when the manager, the active network or its type name is missing, or
        // when the network is unavailable.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return "unknow";
        }

        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            return "unknow";
        } else {
            String typeName = info.getTypeName();
            return typeName == null ? "unknow" : typeName.toLowerCase();
        }
    }

    // 获取随机数
    public static long getNonce() {
        // "%6d" pads the draw to six characters and a literal 0 follows, so after trim the parsed
        // value is the draw times ten. For example, 4321 becomes "  43210" and then 43210. Results
        // are multiples of ten from 0 to 9999990.
        return Long.parseLong(String.format("%6d0", NONCE_RANDOM.nextInt(1000000)).trim());
    }

    // 获取屏幕真实高度（通过反射调用 getRealMetrics）
    public static int getRealHeightPixels(Context context) {
        // Calls Display.getRealMetrics through reflection and returns its height. Any exception in
        // that call is printed, and the method returns 0.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        int heightPixels = 0;
        try {
            Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class)
                    .invoke(display, outMetrics);
            heightPixels = outMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return heightPixels;
    }

    public static int getScreenHeight(Context context) {
        // Zero means unmeasured, so the first call after resetScreenSize measures again. The
        // locked recheck stops concurrent callers from measuring twice.
        if (screenHeight != 0) {
            return screenHeight;
        }

        synchronized (Utils.class) {
            if (screenHeight == 0) {
                computeScreenSize(context);
            }
        }
        return screenHeight;
    }

    public static int getScreenWidth(Context context) {
        // Same lazy scheme as getScreenHeight; one measurement fills both fields.
        if (screenWidth != 0) {
            return screenWidth;
        }

        synchronized (Utils.class) {
            if (screenWidth == 0) {
                computeScreenSize(context);
            }
        }
        return screenWidth;
    }

    public static String getSignature(String appId, long nonce, long timestamp) {
        // Signs with an empty protocol value.
        return getSignature(appId, nonce, timestamp, "");
    }

    public static String getSignature(String appId, long nonce, long timestamp, String protocol) {
        // Sorts the four values as strings, joins them without separators and hashes the result
        // with sha1, so swapping argument values does not change the signature. For example, appId
        // "b", nonce 10, timestamp 2 and protocol "x" sort to "10", "2", "b", "x", because the
        // comparison is lexicographic, and hash as "102bx".
        List<String> params = new ArrayList<>(4);
        params.add(appId);
        params.add(String.valueOf(nonce));
        params.add(String.valueOf(timestamp));
        params.add(protocol);

        Collections.sort(params);
        String joinString = params.stream().collect(Collectors.joining());
        return sha1(joinString);
    }

    // 获取状态导航高度
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimension named status_bar_height; returns 0 when the platform
        // defines none.
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static long getTimestamp() {
        // Whole seconds since the epoch; the milliseconds are truncated.
        return System.currentTimeMillis() / 1000;
    }

    public static boolean isSameData(Long currentTime, Long compareTime) {
        // Formats both epoch-millisecond values as yyyyMMdd in the default time zone, then parses
        // them back, so each becomes midnight of its local day before isSameDay compares them. Any
        // exception, such as one from a null argument, is reported and the result is false.
        try {
            Calendar cd = Calendar.getInstance();
            Calendar compareCal = Calendar.getInstance();
            SimpleDateFormat currentDf = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String currentDateStr = currentDf.format(currentTime);
            String dateStr = simpleDateFormat.format(compareTime);
            Date currentDate = currentDf.parse(currentDateStr);
            Date dateBefore = simpleDateFormat.parse(dateStr);
            cd.setTime(currentDate);
            compareCal.setTime(dateBefore);
            return Utils.isSameDay(cd, compareCal);
        } catch (Exception e) {
            CubeNpth.reportCustomException(ExceptionPriority.p2, ExceptionBusinessType.Base, "isSameData", "", e);
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isSameDay(Calendar currentDate, Calendar compareDate) {
        // Returns false if either side is null. Era, year and day of year together identify a
        // single calendar day.
        boolean isSameDate = false;

        //时间相等（纪元、年、年内第几天）
        if (currentDate != null && compareDate != null) {
            int currentEra = currentDate.get(Calendar.ERA);
            int currentYear = currentDate.get(Calendar.YEAR);
            int currentDay = currentDate.get(Calendar.DAY_OF_YEAR);
            int compareEra = compareDate.get(Calendar.ERA);
            int compareYear = compareDate.get(Calendar.YEAR);
            int compareDay = compareDate.get(Calendar.DAY_OF_YEAR);
            if (currentEra == compareEra && currentYear == compareYear && currentDay == compareDay) {
                isSameDate = true;
            }
        }
        return isSameDate;
    }

    public static boolean isTouchOnView(MotionEvent event, View target) {
        // An invisible or gone view never counts as touched.
        if (event == null || target == null || target.getVisibility() != View.VISIBLE) {
            return false;
        }

        int[] location = new int[2];
        // The view's screen position and the event's raw coordinates are both in screen pixels,
        // and touches on the edges count as inside.
        target.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return event.getRawX() >= x && event.getRawX() <= x + target.getWidth() && event.getRawY() >= y && event.getRawY() <= y + target.getHeight();
    }

    /**
     * 去除颜色的hex数值里的透明度部分
     *
     * @param originalColor 原始 hex
     * @return 去除透明度后的 hex
     */
    public static String removeAlphaSegment(String originalColor) {
        // Only "#" followed by exactly eight characters is shortened. For example, "#80112233"
        // splits into "" and "80112233", and dropping the first two characters gives "#112233".
        // Input without a leading '#', with a second '#', or of another length comes back
        // unchanged.
        if (!TextUtils.isEmpty(originalColor)) {
            if (originalColor.startsWith("#")) {
                String[] parts = originalColor.split("#");
                if (parts.length != 2) {
                    return originalColor;
                }
                if (parts[1].length() == COLOR_WITH_ALPHA_LENGTH) {
                    return "#" + parts[1].substring(2);
                }
            }
        }

        return originalColor;
    }

    /**
     * After this call, the next getScreenWidth or getScreenHeight measures the display again; the
     * resolution text stays cached.
     */
    public static void resetScreenSize() {
        screenWidth = 0;
        screenHeight = 0;
    }

    public static void safeStartActivityByLink(String link) {
        safeStartActivityByLink(link, 0);
    }

    public static void safeStartActivityByLink(String link, int flags) {
        // Resolves the link only within the app's own package, using the application context.
        // FLAG_ACTIVITY_NEW_TASK is always added because that context is not an activity, and the
        // caller's flags are ORed in. Only ActivityNotFoundException is caught, reported and
        // logged.
        try {
            Context context = CubeContext.getApplication();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.setPackage(context.getPackageName());
            startActivity(context, intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | flags));
        } catch (ActivityNotFoundException e) {
            CubeNpth.reportCustomException(ExceptionPriority.p2, ExceptionBusinessType.Base, "safeStartActivityByLink", "No Activity found to handle Intent link: " + link, e);
            CubeLogger.e(TAG, "No Activity found to handle Intent link: " + link);
        }
    }

    public static String sha1(String toBeEncrypted) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // If SHA1 is unavailable, the exception is printed and the method returns an empty
            // string.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            byte[] digest = messageDigest.digest(toBeEncrypted.getBytes());
            for (byte b : digest) {
                // Adding 0x100 makes every byte three hex digits, and substring(1) drops the
                // leading 1, giving zero-padded pairs. For example, byte 0x0a gives "10a" and then
                // "0a".
                stringBuilder.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 选择不同分块打开Activity
     */
    public static void startActivity(Context context, Intent intent) {
        // Uses the given context if it is an activity, otherwise
        // LifecycleMgr.currentDisplayActivity(). Three conditions must all hold: multi-screen
        // support is on, the API level is O or higher (setLaunchDisplayId needs it), and such an
        // activity exists. Then the intent carries that activity's display id as the "displayId"
        // extra and launches on that display; otherwise it starts without options.
        ActivityOptions options = null;
        boolean multiScreen = CubePlatformConfig.supportMultiScreen();
        Activity targetContext = null;
        if (context instanceof Activity) {
            targetContext = (Activity) context;
        } else {
            targetContext = LifecycleMgr.currentDisplayActivity();
        }

        CubeLogger.d(TAG, "supportMultiScreen:" + multiScreen);
        logDebug(TAG, "Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
        logDebug(TAG, "currentActivity:" + targetContext);
        if (multiScreen
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && targetContext != null) {
            int displayId = getDisplayId(targetContext);

            intent.putExtra("displayId", displayId);

            options = ActivityOptions.makeBasic();
            options.setLaunchDisplayId(displayId);
        }

        // Limits resolution to the caller's package, replacing any package set earlier.
        intent.setPackage(context.getPackageName());
        if (options != null) {
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }
}
