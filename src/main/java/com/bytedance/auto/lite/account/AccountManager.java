/*
 * Keeps one app-wide account state: the signed-in user, their login and DouYin-binding flags, and
 * the account SDK and token setup that must match them. init loads the saved user from storage on
 * an IO coroutine, announces a restored login, and only then starts the SDK, so the SDK starts
 * from the cached login flag. Login, bind and logoff open in-app deep links, while logout,
 * setLoginSuccess and setUserInfo change the shared mUserInfo, save it as JSON, sync the SDK and
 * broadcast events through GlobalData. unbind sends each platform to a different Repository
 * request and reports the result through the caller's callback.
 */
package com.bytedance.auto.lite.account;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.auto.lite.account.core.CommonResponse;
import com.bytedance.auto.lite.account.core.SecureSDK;
import com.bytedance.auto.lite.account.core.TTAccountConfigImpl;
import com.bytedance.auto.lite.account.data.Account;
import com.bytedance.auto.lite.account.data.AccountType;
import com.bytedance.auto.lite.account.data.Repository;
import com.bytedance.auto.lite.account.data.UserInfo;
import com.bytedance.auto.lite.account.utils.AccountLaunchCoroutine;
import com.bytedance.auto.lite.adaption.common.IAccountAdapter;
import com.bytedance.auto.lite.adaption.common.ICarAccount;
import com.bytedance.auto.lite.adaption.framework.PlatformLoader;
import com.bytedance.auto.lite.base.event.AccountEvent;
import com.bytedance.auto.lite.base.event.GlobalData;
import com.bytedance.auto.lite.base.util.ToastUtils;
import com.bytedance.auto.lite.base.util.Utils;
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr;
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;
import com.bytedance.auto.lite.infra.core.npth.CubeNpth;
import com.bytedance.auto.lite.infra.core.storage.CubeStorage;
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType;
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority;
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo;
import com.bytedance.auto.lite20.uishell.repo.RegisterRepo;
import com.bytedance.auto.lite20.uishell.util.UgcUtil;
import com.bytedance.sdk.account.api.BDAccountEvent;
import com.bytedance.sdk.account.api.BDAccountEventListener;
import com.bytedance.sdk.account.api.IBDAccount;
import com.bytedance.sdk.account.api.IBDAccountAPI;
import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;
import com.bytedance.sdk.account.mobile.thread.call.ValidateCodeCallBack;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ss.android.TTAccountExtraConfig;
import com.ss.android.account.TTAccountInit;
import com.ss.android.account.token.TTTokenInterceptor;
import com.ss.android.token.TTTokenConfig;
import com.ss.android.token.TTTokenManager;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Lazy singleton reached through instance(); the private constructor does no work, so
 * init(Context) must run before any method that uses mContext or the SDK fields.
 */
public final class AccountManager implements IAccount {
    /**
     * 10 * 60 * 1000 = 600,000, ten minutes when read as milliseconds; passed to the token manager
     * as its update interval.
     */
    private static final int TOKEN_UPDATE_INTERNAL = 10 * 60 * 1000;
    /**
     * Compared in tryLoadUserInfo against elapsed seconds, so 60 * 24 * 60 * 60 = 5,184,000
     * seconds, which is 60 days.
     */
    private final long EXPIRED_TIME_MS = 60 * 24 * 60 * 60;
    private final String TAG = "AccountManager";
    /**
     * volatile so the double-checked locking in instance() never hands out a partly built object.
     */
    private static volatile AccountManager sInstance;
    private final String USER_KEY = "user_data";
    private SharedPreferences mSharedPreferences;

    private Context mContext;
    private IBDAccount mBDAccount;
    private IBDAccountAPI mAccountAPI;
    private UserInfo mUserInfo;

    /**
     * Written from the IO coroutine in initAccountSdk and read from other threads through
     * initDone(), hence volatile.
     */
    private volatile boolean mInitDone = false;

    /**
     * Starts empty, with room for one entry per AccountType; updateSupportAccountList replaces the
     * whole list rather than filling this one.
     */
    private List<AccountType> mSupportAccountList = new ArrayList<>(AccountType.values().length);

    /**
     * Named storage that holds the JSON-serialized UserInfo under USER_KEY, so a login outlives a
     * restart.
     */
    private final CubeStorageRepo cache = CubeStorage.INSTANCE.getRepo("account_info", 0);

    private AccountManager() {
    }

    /**
     * The SDK is configured before the delegate is created, and the delegate's login flag is
     * seeded from isLogin(). That flag reads mUserInfo, so this has to run after tryLoadUserInfo.
     */
    private void initAccount() {
        CubeLogger.d(TAG, "initAccount");
        TTAccountInit.init(new TTAccountConfigImpl(mContext));
        RetrofitUtils.addInterceptor(new TTTokenInterceptor());

        mBDAccount = BDAccountDelegate.instance(mContext);
        mBDAccount.setLogin(isLogin());
        mBDAccount.tryUpdateUserInfo("polling");
        TTAccountInit.setExtraConfig(new TTAccountExtraConfig());
        mBDAccount.addListener(new AccountStateListener());
        initTTokenManager();
    }

    /**
     * The null check on mAccountAPI makes this run at most once. If the cached user is not logged
     * in, the SDK is told to log out as well, so it keeps no stale session; a logged-in user bound
     * to DouYin gets their access token refreshed before mInitDone is raised.
     */
    private void initAccountSdk() {
        if (mAccountAPI == null) {
            CubeLogger.i(TAG, "initAccountSdk()");
            initAccount();
            mAccountAPI = BDAccountDelegate.createBDAccountApi(mContext);
            if (!isLogin()) {
                if (mBDAccount != null) {
                    mBDAccount.setLogin(false);
                }
                mAccountAPI.logout("user_logout", null, null);
            }

            if (isLogin() && isBindDouYin()) {
                DouYinTokenManager.INSTANCE.refreshAccessToken(null, true);
            }
            mInitDone = true;
            CarAccountManager.INSTANCE.init();
        }
    }

    /**
     * Token signing is enabled only for requests to these two hosts, refreshed at
     * TOKEN_UPDATE_INTERNAL.
     */
    private void initTTokenManager() {
        List<String> hosts = new ArrayList<>();
        hosts.add("api-vehicle.example");
        hosts.add("static-vehicle.example");
        TTTokenConfig config = new TTTokenConfig()
                .setUpdateInterval(TOKEN_UPDATE_INTERNAL)
                .addHostList(hosts)
                .setTokenSign(true);
        TTTokenManager.initialize(mContext, config);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static AccountManager instance() {
        if (sInstance == null) {
            synchronized (AccountManager.class) {
                if (sInstance == null) {
                    sInstance = new AccountManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Overwrites any earlier saved user; every change to mUserInfo that should survive a restart
     * goes through here.
     */
    private void saveUserData(UserInfo user) {
        Gson gson = new Gson();
        String value = gson.toJson(user);
        cache.storeValue(USER_KEY, value);
    }

    @Override
    public void bind(String platform) {
        bind(platform, "internal");
    }

    public void bind(String platform, String from) {
        CubeLogger.d(TAG, "bind(), platform: " + platform + ", from: " + from);
        String url = "byted://link/login?action=bind&platform=" + platform + "&from=" + from;
        startActivity(url);
    }

    public Single<List<Account>> getPartnerBindList(String platform) {
        CubeLogger.d(TAG, "getPartnerBindList()");
        return Repository.INSTANCE.getPartnerBindList(platform);
    }

    /**
     * Returns the field itself, so callers see the list that was last passed to
     * updateSupportAccountList.
     */
    public List<AccountType> getSupportAccountList() {
        return mSupportAccountList;
    }

    public String getToken() {
        return TTTokenManager.getXTTToken();
    }

    /**
     * Empty string, not null, when no user is loaded.
     */
    public String getUserId() {
        if (mUserInfo != null) {
            return mUserInfo.getUserIdStr();
        }
        return "";
    }

    public String getUserImage() {
        if (mUserInfo != null) {
            return mUserInfo.getAvatarImage();
        }
        return "";
    }

    @Override
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    /**
     * Returns the mobile number held in UserInfo.
     */
    public String getUserName() {
        if (mUserInfo != null) {
            return mUserInfo.getMobile();
        }
        return "";
    }

    @Override
    public void init(Context ctx) {
        CubeLogger.i(TAG, "init()");
        mContext = ctx.getApplicationContext();
        DouYinTokenManager.INSTANCE.init((Application) mContext);

        // Order matters: the cached user must be loaded before initAccountSdk, because that method
        // decides between SDK logout and token refresh from isLogin() and isBindDouYin().
        AccountLaunchCoroutine.INSTANCE.globalLaunchInIO(() -> {
                tryLoadUserInfo();
                if (mUserInfo != null && mUserInfo.isLogin()) {
                    GlobalData.INSTANCE.notifyAccountEvent(AccountEvent.LOGIN);
                }

                initAccountSdk();
                // Hands UGC three actions, for login, logout and DouYin bind; these are registered
                // only after the SDK is set up.
                UgcUtil.INSTANCE.init(() -> {
                    AccountManager.this.login("UGC");
                }, () -> {
                    AccountManager.this.logout();
                }, () -> {
                    AccountManager.this.bind(AccountType.DouYin.getPlatform());
                });
        });
    }

    public boolean initDone() {
        return mInitDone;
    }

    public boolean isBindDouYin() {
        return mUserInfo != null && mUserInfo.isBindDouYin();
    }

    @Override
    public boolean isLogin() {
        return mUserInfo != null && mUserInfo.isLogin();
    }

    public void login() {
        login("");
    }

    /**
     * A non-empty from is appended as a query parameter; null or "" gives the plain DouYin login
     * link.
     */
    public void login(String from) {
        CubeLogger.d(TAG, "login(), from=" + from);
        String url;
        if (!TextUtils.isEmpty(from)) {
            url = "byted://link/login?action=login&type=douyin&from=" + from;
        } else {
            url = "byted://link/login?action=login&type=douyin";
        }
        startActivity(url);
    }

    /**
     * Does nothing, and never calls back, if initAccountSdk has not yet created mAccountAPI.
     */
    public void loginByMobile(String code, String identity, QuickLoginCallback callback) {
        if (mAccountAPI != null) {
            mAccountAPI.quickLogin(code, identity, null, callback);
        }
    }

    public void logoff() {
        CubeLogger.d(TAG, "logoff()");
        String url = "byted://link/login?action=logoff";
        startActivity(url);
    }

    /**
     * The login flag is cleared before LOGOUT is broadcast, so listeners that call isLogin()
     * already see false. The user record itself is kept and saved with login false rather than
     * deleted.
     */
    @Override
    public void logout() {
        CubeLogger.i(TAG, "logout()");
        if (mUserInfo != null) {
            mUserInfo.setLogin(false);
        }
        GlobalData.INSTANCE.notifyAccountEvent(AccountEvent.LOGOUT);
        GlobalData.INSTANCE.notifyDouYinTokenOnline(false);
        if (mUserInfo != null) {
            saveUserData(mUserInfo);
        }
        DouYinTokenManager.INSTANCE.clearAccessToken();
        if (mBDAccount != null) {
            mBDAccount.setLogin(false);
        }
        if (mAccountAPI != null) {
            mAccountAPI.logout("user_logout", null, null);
        }
        RegisterRepo.INSTANCE.register();
        // sneakyThrow lets a checked exception thrown by json.put leave this lambda unchanged.
        CubeAppLogger.report2("login", (json) -> {
            try {
                json.put("action", "logout");
                json.put("account_type", "null");
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
            return null;
        });
    }

    /**
     * No-op, with no callback, before the SDK is created.
     */
    public void sendCode(String code, int identity, SendCodeCallback callback) {
        if (mAccountAPI != null) {
            mAccountAPI.sendCode2(code, identity, callback);
        }
    }

    /**
     * Nothing happens when no user is loaded. Login is set to true first, so setUserInfo carries
     * that true flag over when it copies the current flag onto the same object.
     */
    public void setLoginSuccess() {
        CubeLogger.d(TAG, "setLoginSuccess()");
        if (mUserInfo != null) {
            mUserInfo.setLogin(true);
            setUserInfo(mUserInfo);
            // 登录成功后，广播登录事件
            GlobalData.INSTANCE.notifyAccountEvent(AccountEvent.LOGIN);
            // 登录成功后，更新安全sdk的xtt token
            SecureSDK.updateXTTToken();

            if (mUserInfo.isBindDouYin()) {
                // 刷新 Token
                DouYinTokenManager.INSTANCE.refreshAccessToken(null, true);
            }
            RegisterRepo.INSTANCE.register();
        }
    }

    /**
     * Null is ignored. Any connection whose platform starts with "aweme" sets the DouYin binding
     * to true, but nothing here clears it. The login flag and screen name come from the previous
     * user, so profile refreshes don't log out or rename; the login time is stamped in seconds,
     * which restarts the 60-day expiry.
     */
    public void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        if (userInfo.getConnects() != null) {
            userInfo.getConnects().stream().filter(user -> user.getPlatform() != null && user.getPlatform().startsWith("aweme")).findFirst().ifPresent(
                    user -> userInfo.setBindDouYin(true));
        }
        if (mUserInfo != null) {
            userInfo.setLogin(mUserInfo.isLogin());
            userInfo.setScreenName(mUserInfo.getMobile());
        }
        mUserInfo = userInfo;
        mUserInfo.setLoginTime(System.currentTimeMillis() / 1000);
        CubeLogger.d(TAG, "setUserInfo: " + mUserInfo);
        saveUserData(mUserInfo);
        if (mBDAccount != null) {
            mBDAccount.setLogin(isLogin());
            mBDAccount.tryUpdateUserInfo("login");
        }
    }

    /**
     * The intent is limited to this app's package. With no resumed Activity it starts from the
     * application context, which needs FLAG_ACTIVITY_NEW_TASK.
     */
    public void startActivity(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(mContext.getPackageName());
        Context ctx = LifecycleMgr.getResumedActivity();
        if (ctx == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx = mContext;
        }
        Utils.startActivity(ctx, intent);
    }

    /**
     * Runs only while no user is held. Example: loginTime 1,000,000 and now 6,184,000 gives a
     * difference of 5,184,000, which is not below EXPIRED_TIME_MS, so the user loads logged out.
     * On malformed JSON mUserInfo stays null and the error is reported.
     */
    public void tryLoadUserInfo() {
        if (mUserInfo == null) {
            String value = cache.getValue(USER_KEY, "");
            if (!TextUtils.isEmpty(value)) {
                try {
                    Gson gson = new Gson();
                    mUserInfo = gson.fromJson(value, UserInfo.class);
                    if ((System.currentTimeMillis() / 1000 - mUserInfo.getLoginTime()) >= EXPIRED_TIME_MS) {
                        CubeLogger.i(TAG, "Login status expired, please login again!");
                        mUserInfo.setLogin(false);
                    }
                } catch (JsonSyntaxException e) {
                    CubeNpth.reportCustomException(ExceptionPriority.p1, ExceptionBusinessType.Account,
                            "tryLoadUserInfo", "tryLoadUserInfo error",
                            e);
                    CubeLogger.e(TAG, "tryLoadUserInfo error, " + e.getMessage());
                }
            }
            CubeLogger.d(TAG, "Load UserInfo: " + mUserInfo);
        }
    }

    @SuppressLint("CheckResult")
    public void unbind(String platform, int bindId, Consumer<Boolean> callback) {
        CubeLogger.d(TAG, "unbind(), platform: " + platform + ", bindId: " + bindId);
        Single<Boolean> unbindRequest;
        // 解绑抖音/头条
        if (AccountType.TouTiao.getPlatform().equalsIgnoreCase(platform) || AccountType.DouYin.getPlatform().equalsIgnoreCase(platform)) {
            // DouYin maps to aweme_v2 and TouTiao to toutiao_v2; the copy into finalProvider is
            // needed because the lambda can only capture an effectively final variable.
            String provider = "aweme_v2";
            if (AccountType.TouTiao.getPlatform().equalsIgnoreCase(platform)) {
                provider = "toutiao_v2";
            }
            String finalProvider = provider;
            Repository.INSTANCE.unbindInternalAccount(provider, new CommonResponse(response -> {
                callback.accept(response.success);
                if (response.success) {
                    // Only a DouYin unbind changes local state: it clears the binding flag, saves,
                    // and drops the access token.
                    if (finalProvider.equals("aweme_v2")) {
                        mUserInfo.setBindDouYin(false);
                        saveUserData(mUserInfo);
                        DouYinTokenManager.INSTANCE.clearAccessToken();
                        GlobalData.INSTANCE.notifyDouYinTokenOnline(false);
                        GlobalData.INSTANCE.notifyAccountEvent(AccountEvent.UNBIND);
                    }
                    RegisterRepo.INSTANCE.register();
                    CubeAppLogger.report2("account_bind", (json) -> {
                        try {
                            json.put("action", "unbind");
                            String name = AccountType.TouTiao.name();
                            // Any platform other than TouTiao is reported as DouYin, which only
                            // DouYin can be on this branch.
                            if (!platform.equalsIgnoreCase(AccountType.TouTiao.getPlatform())) {
                                name = AccountType.DouYin.name();
                            }
                            json.put("app_name", name.toLowerCase());
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                        return null;
                    });
                }
            }));
        } else if (AccountType.System.getPlatform().equalsIgnoreCase(platform)) {
            // An adapter that is missing, or a car account id that is empty, fails at once with
            // false and sends no request.
            IAccountAdapter accountAdapter = PlatformLoader.INSTANCE.getPlatform().getAccountAdapter();
            if (accountAdapter == null || accountAdapter.getCarAccount().getCarAccountId().isEmpty()) {
                callback.accept(false);
                return;
            }
            ICarAccount carAccount = accountAdapter.getCarAccount();
            Repository.INSTANCE.unBindCarAccount(carAccount.getCarAccountId(), carAccount.getAccountType())
                     .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(success -> {
                        callback.accept(success);
                        CubeAppLogger.report2("account_bind", (json) -> {
                            try {
                                json.put("action", "unbind");
                                String name = AccountType.System.name();
                                json.put("app_name", name.toLowerCase());
                            } catch (Throwable t) {
                                throw sneakyThrow(t);
                            }
                            return null;
                        });
                    }, e -> callback.accept(false));
        } else {
            // Any other platform is treated as a partner account, identified by bindId.
            unbindRequest = Repository.INSTANCE.unbindPartnerAccount(bindId, platform).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            unbindRequest.subscribe(success -> {
                callback.accept(success);
                if (success) {
                    GlobalData.INSTANCE.notifyAccountEvent(AccountEvent.UNBIND);
                    RegisterRepo.INSTANCE.register();
                }
            }, e -> callback.accept(false));
        }
    }

    /**
     * Logs list.size(), so a null list throws here.
     */
    public void updateSupportAccountList(List<AccountType> list) {
        CubeLogger.d(TAG, "updateSupportAccountList, size = " + list.size());
        mSupportAccountList = list;
    }

    /**
     * Pushes the current login flag to the SDK and asks it to refresh profile data; does nothing
     * before initAccount has run.
     */
    public void updateUserInfo() {
        if (mBDAccount != null) {
            CubeLogger.d(TAG, "updateUserInfo(), " + isLogin());
            mBDAccount.setLogin(isLogin());
            mBDAccount.tryUpdateUserInfo("login");
        }
    }

    /**
     * Unlike sendCode and loginByMobile, this calls mAccountAPI directly, so it requires
     * initAccountSdk to have completed.
     */
    public void validSMSCode(String code, int identity, ValidateCodeCallBack callBack) {
        mAccountAPI.requestValidateSMSCode(code, identity, false, callBack);
    }

    // Rethrows a checked exception from a lambda without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A failed SDK account event while the user is logged in is treated as an expired session: it
     * shows a toast and runs a full logout. Failed events when already logged out are only logged.
     */
    private class AccountStateListener implements BDAccountEventListener {
        @Override
        public void onReceiveAccountEvent(BDAccountEvent bdAccountEvent) {
            CubeLogger.d(TAG, "event account success:" + bdAccountEvent.success
                    + " type:" + bdAccountEvent.type
                    + " logoutScene:" + bdAccountEvent.logoutScene);
            if (!bdAccountEvent.success && isLogin()) {
                ToastUtils.show(R.string.login_expired, mContext);
                logout();
            }
        }
    }
}
