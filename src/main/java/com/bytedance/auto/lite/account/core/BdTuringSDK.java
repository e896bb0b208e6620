/*
 * Holds one process-wide BdTuring instance, plus the current Activity and result callback, in
 * static fields, and shows verification dialogs on that Activity. init must run first, and calls
 * after the first one do nothing. setActivity must supply an Activity before showVerifyDialog can
 * display anything. showVerifyDialog stores the caller's callback, refreshes the device and
 * install ids in the SDK config, and then shows the dialog; the result goes to whichever callback
 * is stored when it arrives. destroy dismisses the dialog and clears the Activity and callback, so
 * later results are only logged.
 */
package com.bytedance.auto.lite.account.core;

import android.app.Activity;
import android.content.Context;

import com.bytedance.auto.lite.infra.core.api.CubeAccount;
import com.bytedance.auto.lite.infra.core.api.CubeLoginUI;
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger;
import com.bytedance.auto.lite.infra.core.env.CubeEnv;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;
import com.bytedance.bdturing.AppInfoProvider;
import com.bytedance.bdturing.BdTuring;
import com.bytedance.bdturing.BdTuringCallback;
import com.bytedance.bdturing.BdTuringConfig;
import com.bytedance.bdturing.loginverify.ILoginVerifyDepend;
import com.bytedance.bdturing.loginverify.LoginVerifyCallBack;
import com.ss.android.account.dbtring.IBdTruing;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import org.json.JSONObject;

public final class BdTuringSDK {

    private static final String TAG = "BdTruingManager";
    private static BdTuring mBdTuringApi;
    private static Activity mActivity;
    private static IBdTruing.IAccountBdTuringCallback mBdTuringCallback;

    /**
     * Needs init to have run, because it calls mBdTuringApi directly; after mBdTuringCallback is
     * cleared, pending dialog results reach only the log.
     */
    public static void destroy() {
        mBdTuringApi.dismissVerifyDialog();
        mActivity = null;
        mBdTuringCallback = null;
    }

    public static void init(Context context) {
        // Prevents a second config from being built; a later call keeps the first configuration
        // even if the context or locale has changed.
        if (mBdTuringApi != null) {
            return;
        }

        // The language comes from the given context's locale at init time, while the SDK is built
        // with the application context so that it does not hold an Activity.
        final BdTuringConfig config = new BdTuringConfig.Builder()
                .appId(String.valueOf(CubeEnv.getAppId()))
                .appName(CubeEnv.getAppName())
                .appVersion(CubeEnv.getVersionName())
                .appVersionCode(String.valueOf(CubeEnv.getVersionCode()))
                .language(context.getResources().getConfiguration().locale.getLanguage())
                .channel(CubeEnv.getChannel())
                .eventClient(CubeAppLogger::report2)
                .AppInfoProvider(new AppInfoProvider() {
                    @Override
                    public String getDeviceId() {
                        return CubeAppLogger.deviceId();
                    }

                    @Override
                    public String getInstallId() {
                        return CubeAppLogger.installId();
                    }

                    @Override
                    public String getOpenUDid() {
                        return CubeAppLogger.openUDid();
                    }
                })
                .regionType(BdTuringConfig.RegionType.REGION_CN)
                .twiceVerifyDepend(new DefaultTwiceVerifyDepend())
                .loginVerifyDepend(new ILoginVerifyDepend() {
                    @Override
                    public void startLogin(Activity activity, JSONObject jsonObject,
                            LoginVerifyCallBack callBack) {
                        // When the user is already signed in, the current token is returned at
                        // once and no login UI is opened.
                        if (CubeAccount.isLogin()) {
                            callBack.onSuccess(CubeAccount.getToken());
                        } else {
                            // The listener is registered before login starts so that the result of
                            // this attempt reaches it; it answers once and then removes itself, so
                            // repeated verify requests do not pile up listeners.
                            CubeLoginUI.registerLoginPageLoginStateListener(
                                    new Function2<String, Boolean, Unit>() {
                                        @Override
                                        public Unit invoke(String from, Boolean isLogin) {
                                            if (isLogin) {
                                                callBack.onSuccess(CubeAccount.getToken());
                                            } else {
                                                // A cancelled or failed login is reported with a
                                                // fixed code of -1 and no payload.
                                                callBack.onFail(-1, null);
                                            }
                                            CubeLoginUI.unRegisterLoginPageLoginStateListener(
                                                    this);
                                            return null;
                                        }
                                    }
                            );
                            CubeAccount.login("turing_sdk_login_verify");
                        }
                    }
                })
                .build(context.getApplicationContext());

        mBdTuringApi = BdTuring.getInstance().init(config);
    }

    public static void setActivity(Activity activity) {
        mActivity = activity;
    }

    public static void showVerifyDialog(IBdTruing.IAccountBdTuringCallback iAccountBdTuringCallback) {

        mBdTuringCallback = iAccountBdTuringCallback;

        // Device and install ids are read again on every call, so the config holds the values
        // current at this call rather than those from init; init must have run first.
        mBdTuringApi.getConfig().setDeviceId(CubeAppLogger.deviceId());
        mBdTuringApi.getConfig().setInstallId(CubeAppLogger.installId());

        // The challenge code is set before the Activity check, so it stays in the config even when
        // no dialog is shown.
        mBdTuringApi.getConfig().setChallengeCode(1105);
        if (mActivity == null) {
            CubeLogger.e(TAG, "verify dialog mActivity is NULL.");
            return;
        }
        // The callback reads mBdTuringCallback when the result arrives, not when the dialog opens,
        // so a later showVerifyDialog or destroy changes who is notified.
        mBdTuringApi.showVerifyDialog(mActivity, 2, new BdTuringCallback() {
            @Override
            public void onFail(int code, JSONObject jsonObject) {
                if (mBdTuringCallback != null) {
                    mBdTuringCallback.onFail();
                }
                CubeLogger.e(TAG, "showVerifyDialog onFail: " + code + ", " + jsonObject);
            }

            @Override
            public void onSuccess(int code, JSONObject jsonObject) {
                if (mBdTuringCallback != null) {
                    mBdTuringCallback.onSuccess();
                }
                CubeLogger.d(TAG, "showVerifyDialog onSuccess: " + code + "， " + jsonObject);
            }
        });
    }
}
