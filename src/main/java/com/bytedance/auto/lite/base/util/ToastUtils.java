/*
 * Shows short toasts one at a time from any thread. show posts the work to the main looper and
 * drops any request still pending. The posted task cancels the previous toast, picks an Activity
 * context, and builds either a custom-layout toast or a standard one. Gravity, text colour,
 * background and density handling are static settings that apply to every later toast, and a
 * delayed task drops the toast reference five seconds after the latest request.
 */
package com.bytedance.auto.lite.base.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.auto.lite.adaption.framework.UiManager;
import com.bytedance.auto.lite.base.R;
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;
import com.bytedance.auto.lite.infra.core.npth.CubeNpth;
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType;
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority;

/**
 * Toast工具类，异步且可覆盖
 */
public final class ToastUtils {

    private static final String TAG = "ToastUtils";
    private static final long RECYCLE_DELAY = 5000;
    /**
     * Bound to the main looper, so toast creation and show run on the UI thread whichever thread
     * calls show.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * NO_GRAVITY leaves the toast at its default position and the offsets are ignored.
     */
    private static int mGravity = Gravity.NO_GRAVITY;
    private static int mXOffset = 0;
    private static int mYOffset = 0;

    private static boolean mUseCustomToastTextColor = false;
    /**
     * Colour resource id passed to context.getColor; it is read only when mUseCustomToastTextColor
     * is set.
     */
    private static int mCustomToastTextColorRes = -1;

    /**
     * The last toast shown, kept so that the next request can cancel it before showing a new one.
     */
    private static Toast mToast;
    private static boolean mUseCustomToast = false;

    private static final int LAYOUT_ID = R.layout.base_custom_toast_view;

    private static boolean mUseCustomToastBg = false;
    private static int mCustomToastBgRes = -1;

    // Toast显示时是否修改density恢复成system density,默认true
    private static boolean mIsRestoreToastShowDensity = true;

    /**
     * Inflates LAYOUT_ID, puts the message in its toast_message view and shows the toast at once.
     * The text colour, background and density settings are not applied on this path. Any failure
     * is reported and logged, and no toast appears.
     */
    private static void createCustomToast(Context context, String message) {
        try {
            mToast = new Toast(context);
            View toastRoot = LayoutInflater.from(context).inflate(LAYOUT_ID, null, false);
            TextView tv = toastRoot.findViewById(R.id.toast_message);
            tv.setText(message);
            mToast.setView(toastRoot); //添加视图文件
            if (mGravity != Gravity.NO_GRAVITY) {
                mToast.setGravity(mGravity, mXOffset, mYOffset);
            }
            mToast.setDuration(Toast.LENGTH_SHORT);
            // Toast.Callback exists only from Android R, and here it only logs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                mToast.addCallback(new Toast.Callback() {
                    @Override
                    public void onToastHidden() {
                        CubeLogger.d(TAG, "onToastHidden...");
                    }

                    @Override
                    public void onToastShown() {
                        CubeLogger.d(TAG, "onToastShown...");
                    }
                });
            }
            mToast.show();
        } catch (Exception e) {
            CubeNpth.reportCustomException(ExceptionPriority.p2, ExceptionBusinessType.Base,
                    "createCustomToast", "show custom toast error", e);
            CubeLogger.e(TAG, "show custom toast error:" + e.getMessage());
        }
    }

    private static void createStandardToast(Context context, String message) {
        mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        if (mGravity != Gravity.NO_GRAVITY) {
            mToast.setGravity(mGravity, mXOffset, mYOffset);
        }
        // With a null view the colour and background cannot be applied, but mToast stays set and
        // the plain toast is still shown afterwards.
        if (mToast.getView() == null) {
            CubeLogger.e(TAG, "toast getView is null");
            return;
        }
        if (mUseCustomToastTextColor) {
            TextView tv = mToast.getView().findViewById(android.R.id.message);
            tv.setTextColor(context.getColor(mCustomToastTextColorRes));
        }
        if (mUseCustomToastBg) {
            mToast.getView().setBackgroundResource(mCustomToastBgRes);
        }
    }

    /**
     * Returns the displayed activity only while it is neither finishing nor destroyed, otherwise
     * null.
     */
    public static Activity getCurrentActivity() {
        Activity currentActivity = LifecycleMgr.currentDisplayActivity();
        boolean activityValidate =
                currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed();
        return activityValidate ? LifecycleMgr.currentDisplayActivity() : null;
    }

    /**
     * The context is always an Activity here, because showInternal passes either its own Activity
     * or getCurrentActivity's result, so the cast below holds.
     */
    private static void realShowToastByConfig(Context context, Toast toast) {
        if (context == null) {
            return;
        }
        if (mIsRestoreToastShowDensity) {
            UiManager.INSTANCE.forbidChangeDensity(false);
        }
        toast.show();
        if (mIsRestoreToastShowDensity) {
            UiManager.INSTANCE.setDensity(((Activity) context).getResources());
        }
    }

    /**
     * Runs before the toast is created. With realShowToastByConfig, the sequence is
     * restoreActivityDensity and forbidChangeDensity(true), then creation, then
     * forbidChangeDensity(false), show and setDensity. setRestoreToastShowDensity(false) skips
     * both halves.
     */
    private static void restoreToastShowDensityByConfig(Context context) {
        if (context == null) {
            return;
        }
        if (mIsRestoreToastShowDensity) {
            UiManager.INSTANCE.restoreActivityDensity(((Activity) context));
            UiManager.INSTANCE.forbidChangeDensity(true);
        }
    }

    public static void setCustomToast(boolean useCustomToast) {
        mUseCustomToast = useCustomToast;
    }

    /**
     * Once called, this background applies to every later standard toast.
     */
    public static void setCustomToastBg(int customToastBgRes) {
        mUseCustomToastBg = true;
        mCustomToastBgRes = customToastBgRes;
    }

    public static void setCustomToastTextColor(int customToastTextColor) {
        mUseCustomToastTextColor = true;
        mCustomToastTextColorRes = customToastTextColor;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        mGravity = gravity;
        mXOffset = xOffset;
        mYOffset = yOffset;
    }

    public static void setRestoreToastShowDensity(boolean enable) {
        mIsRestoreToastShowDensity = enable;
    }

    public static void show(int id, Context context) {
        String strId = context.getString(id);
        showInternal(strId, context);
    }

    public static void show(String message, Context context) {
        showInternal(message, context);
    }

    private static void showInternal(final String message, final Context context) {
        // Null or empty messages are ignored, and the current toast is left untouched.
        if (!TextUtils.isEmpty(message)) {
            // Drops any show still waiting and the previous clear timer, so only the newest
            // message is shown and the five-second timer restarts from this call.
            mHandler.removeCallbacksAndMessages(null);
            Message.obtain(mHandler, () -> {
                if (mToast != null) {
                    mToast.cancel();
                }
                Context tmpContext = context;
                // A non-Activity context, such as the application, is replaced by the displayed
                // activity. If no valid activity is available, nothing is shown.
                if (!(tmpContext instanceof Activity)) {
                    tmpContext = getCurrentActivity();
                }
                if (tmpContext != null) {
                    if (mUseCustomToast) {
                        createCustomToast(tmpContext, message);
                    } else {
                        restoreToastShowDensityByConfig(tmpContext);
                        createStandardToast(tmpContext, message);
                        realShowToastByConfig(tmpContext, mToast);
                    }
                }
            }).sendToTarget();

            // ensure a toast not hold by system
            mHandler.postDelayed(() -> {
                // A newer show removes this task before it runs. Once it runs, a later show can no
                // longer cancel that toast.
                mToast = null;
            }, RECYCLE_DELAY);
        }
    }
}
