// Stand-in for the closed passport account SDK: a change of the session the SDK reports to its listeners.
package com.bytedance.sdk.account.api;

public class BDAccountEvent {
    public static final int TYPE_ACCOUNT_REFRESH = 0;
    public static final int TYPE_SESSION_EXPIRE = 1;

    public final int type;
    public final boolean success;
    public String logoutScene;

    public BDAccountEvent(int type, boolean success) {
        this.type = type;
        this.success = success;
    }
}
