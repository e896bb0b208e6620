// Stand-in for the closed passport account SDK: the session state — signed in or not, the user record last
// loaded from passport, and the listeners told when passport rejects the session.
package com.bytedance.sdk.account.impl;

import android.content.Context;

import com.bytedance.sdk.account.api.BDAccountEvent;
import com.bytedance.sdk.account.api.BDAccountEventListener;
import com.bytedance.sdk.account.api.IBDAccount;
import com.bytedance.sdk.account.user.IBDAccountUserEntity;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BDAccountDelegateInner implements IBDAccount {
    /** The platform app id the user record's connects are filed under when they name none. */
    static final String DEFAULT_PLATFORM_APP_ID = "1013";
    private static volatile BDAccountDelegateInner sInstance;

    private final CopyOnWriteArrayList<BDAccountEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean login;
    private volatile IBDAccountUserEntity userInfo;

    private BDAccountDelegateInner() {
    }

    public static BDAccountDelegateInner instance(Context context) {
        if (sInstance == null) {
            synchronized (BDAccountDelegateInner.class) {
                if (sInstance == null) sInstance = new BDAccountDelegateInner();
            }
        }
        return sInstance;
    }

    /** The user record last loaded, or null. */
    public IBDAccountUserEntity getUserInfo() {
        return userInfo;
    }

    void setUserInfo(IBDAccountUserEntity entity) {
        userInfo = entity;
    }

    @Override
    public void setLogin(boolean login) {
        this.login = login;
        if (!login) userInfo = null;
    }

    @Override
    public boolean isLogin() {
        return login;
    }

    @Override
    public void tryUpdateUserInfo(String scene) {
        if (!login) return;
        PassportStandIn.get("/passport/account/info/v2/", null, r -> {
            if (r.success && r.data != null) {
                userInfo = IBDAccountUserEntity.parse(r.data, DEFAULT_PLATFORM_APP_ID);
                notifyEvent(new BDAccountEvent(BDAccountEvent.TYPE_ACCOUNT_REFRESH, true));
            } else if (r.error != PassportStandIn.ERROR_NETWORK && login) {
                // passport answered and refused the session
                BDAccountEvent event = new BDAccountEvent(BDAccountEvent.TYPE_SESSION_EXPIRE, false);
                event.logoutScene = "session_expire";
                notifyEvent(event);
            }
        });
    }

    /** The platform account of the user record, or null. */
    IBDAccountUserEntity.BDAccountPlatformEntity platform(String platform, String platformAppId) {
        IBDAccountUserEntity u = userInfo;
        Map<String, IBDAccountUserEntity.BDAccountPlatformEntity> byApp = u == null ? null : u.thirdPlatform.get(platform);
        return byApp == null ? null : byApp.get(platformAppId);
    }

    void notifyEvent(BDAccountEvent event) {
        for (BDAccountEventListener l : listeners) l.onReceiveAccountEvent(event);
    }

    @Override
    public void addListener(BDAccountEventListener listener) {
        if (listener != null) listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(BDAccountEventListener listener) {
        listeners.remove(listener);
    }
}
