// Stand-in for the closed passport account SDK: one third-party platform's side of the bind, login and
// profile flows; each platform's delegate reads the platform's answer and sends it to passport.
package com.bytedance.sdk.account.platform;

import android.os.Bundle;

public abstract class PlatformDelegate {
    public interface IFactory {
        PlatformDelegate createBind(PlatformBindAdapter adapter);

        PlatformDelegate createLogin(PlatformLoginAdapter adapter);

        PlatformDelegate createProfile(PlatformProfileAdapter adapter);
    }

    PlatformBindAdapter bindDelegate;
    PlatformLoginAdapter loginDelegate;
    PlatformProfileAdapter profileAdapter;

    PlatformDelegate(PlatformBindAdapter adapter) {
        bindDelegate = adapter;
    }

    PlatformDelegate(PlatformLoginAdapter adapter) {
        loginDelegate = adapter;
    }

    PlatformDelegate(PlatformProfileAdapter adapter) {
        profileAdapter = adapter;
    }

    abstract void requestBind(Bundle data);

    abstract void requestLogin(Bundle data);

    abstract void requestProfile(Bundle data);

    abstract void cancelBind();

    abstract void cancelLogin();

    abstract void cancelProfile();
}
