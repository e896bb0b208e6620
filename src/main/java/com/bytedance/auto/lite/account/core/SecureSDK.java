/*
 * Configures the mobile security SDK for this app and later gives it device ids and the session
 * token. init registers a configuration keyed by the app id. setDeviceParams and updateXTTToken
 * look up the manager by that same app id string and do nothing when it is absent, so they only
 * take effect after init.
 */
package com.bytedance.auto.lite.account.core;

import android.text.TextUtils;

import com.bytedance.auto.lite.infra.core.context.CubeContext;
import com.bytedance.auto.lite.infra.core.env.CubeEnv;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;
import com.bytedance.mobsec.metasec.ml.MSConfig;
import com.bytedance.mobsec.metasec.ml.MSManager;
import com.bytedance.mobsec.metasec.ml.MSManagerUtils;
import com.ss.android.token.TTTokenManager;

/**
 * Initializes the security SDK with the app id, the aid, the credential, the install id and the device id.
 */
public final class SecureSDK {

    private static final String TAG = "SecureSDK";
    private static final String DOUYIN_AID = "YOUR_AID";

    public static void init() {
        // The config takes the app id as a string, the aid constant and a fixed credential string;
        // client type 0 and the channel are set before build.
        MSConfig.Builder builder = new MSConfig.Builder(String.valueOf(CubeEnv.getAppId()),
                DOUYIN_AID,
                "P+cxl2R3KGGWyQacROOuKa9/NvNGWcTkTYxesCtmKfkvLmDrYhdVuFWUhX9sxzy3nrAUV8KDdGgitvb97yhWK6YKB1pkngHWuS114JW8KSOyNJpIkuH3LT1e+1FDoAb5ADyVIiITsOxblPZYN77tM5y1Pn4OPEQsRi8x0Y+L34Jp2+Br5U9mR40Rfql25WOiiptGO/nv0D+lXaU16dpw+Iqlr8WHAKRKQ/QW54uzFEhVIsKMjxBJhR5YQkNyTR8V6zVLYxTk5akucf5Qj0sdgxrIhhUV5E2+tmERji07IkxM/GsbSk9GEvgvYNLMHrLgob4YTQ==");
        builder.setClientType(0);
        builder.setChannel(CubeEnv.getChannel());
        MSConfig config = builder.build();
        MSManagerUtils.init(CubeContext.getApplication(), config);
    }

    public static void setDeviceParams(String did, String iid) {
        CubeLogger.d(TAG, "setDeviceParams, did: " + did + " iid: " + iid);

        MSManager manager = MSManagerUtils.get(String.valueOf(CubeEnv.getAppId()));
        if (manager == null) {
            CubeLogger.d(TAG, "setDeviceParams manager is null");
            return;
        }

        // Empty values are skipped, so this call never replaces an id with an empty one.
        if (!TextUtils.isEmpty(did)) {
            manager.setDeviceID(did);
        }

        if (!TextUtils.isEmpty(iid)) {
            manager.setInstallID(iid);
        }
    }

    public static void updateXTTToken() {
        String token = TTTokenManager.getXTTToken();
        // The session token is never written to the log in clear text.
        CubeLogger.d(TAG, "update, token: " + (TextUtils.isEmpty(token) ? "empty" : "***"));
        // The session id is pushed only for a non-empty token; when there is no manager, the token
        // is dropped without a log line.
        if (!TextUtils.isEmpty(token)) {
            MSManager manager = MSManagerUtils.get(String.valueOf(CubeEnv.getAppId()));

            if (manager != null) {
                manager.setSessionID(token);
            }
        }
    }
}
