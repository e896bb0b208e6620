// Stand-in for the closed passport account SDK: the SDK's view of the signed-in session.
package com.bytedance.sdk.account.api;

public interface IBDAccount {
    void setLogin(boolean login);

    boolean isLogin();

    /** Reloads the user record from passport while signed in; a rejected session is reported to listeners. */
    void tryUpdateUserInfo(String scene);

    void addListener(BDAccountEventListener listener);

    void removeListener(BDAccountEventListener listener);
}
