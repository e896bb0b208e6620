// Stand-in for the closed captcha (BdTuring) SDK: a plain stand-in — a verification asked for passes at once
// (reported on the main thread), and no dialog is shown.
package com.bytedance.bdturing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class BdTuring {
    private static final BdTuring INSTANCE = new BdTuring();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile BdTuringConfig config;

    private BdTuring() {
    }

    public static BdTuring getInstance() {
        return INSTANCE;
    }

    public BdTuring init(BdTuringConfig config) {
        this.config = config;
        return this;
    }

    public BdTuringConfig getConfig() {
        return config;
    }

    public void showVerifyDialog(Activity activity, int type, BdTuringCallback callback) {
        if (callback == null) return;
        main.post(() -> {
            JSONObject data = new JSONObject();
            try {
                data.put("type", type);
            } catch (Exception ignored) {
            }
            callback.onSuccess(0, data);
        });
    }

    public void dismissVerifyDialog() {
    }
}
