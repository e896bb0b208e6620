// Stand-in for the closed captcha (BdTuring) SDK: what the SDK is set up with.
package com.bytedance.bdturing;

import android.content.Context;

import com.bytedance.bdturing.loginverify.ILoginVerifyDepend;
import com.bytedance.bdturing.twiceverify.ITwiceVerifyDepend;

public class BdTuringConfig {
    public enum RegionType { REGION_CN, REGION_SINGAPOER, REGION_USA_EAST, REGION_BOE }

    private String appId, appName, appVersion, appVersionCode, language, channel;
    private volatile String deviceId, installId;
    private volatile int challengeCode;
    private RegionType regionType = RegionType.REGION_CN;
    private EventClient eventClient;
    private AppInfoProvider appInfoProvider;
    private ITwiceVerifyDepend twiceVerifyDepend;
    private ILoginVerifyDepend loginVerifyDepend;
    private Context context;

    public String getAppId() { return appId; }

    public String getDeviceId() { return deviceId; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public String getInstallId() { return installId; }

    public void setInstallId(String installId) { this.installId = installId; }

    public int getChallengeCode() { return challengeCode; }

    public void setChallengeCode(int challengeCode) { this.challengeCode = challengeCode; }

    public RegionType getRegionType() { return regionType; }

    public EventClient getEventClient() { return eventClient; }

    public ILoginVerifyDepend getLoginVerifyDepend() { return loginVerifyDepend; }

    public Context getContext() { return context; }

    /** The look the verification page of the given kind asks for (none configured: an empty object). */
    public org.json.JSONObject getTheme(int verifyType) { return new org.json.JSONObject(); }

    public static class Builder {
        private final BdTuringConfig config = new BdTuringConfig();

        public Builder appId(String v) { config.appId = v; return this; }

        public Builder appName(String v) { config.appName = v; return this; }

        public Builder appVersion(String v) { config.appVersion = v; return this; }

        public Builder appVersionCode(String v) { config.appVersionCode = v; return this; }

        public Builder language(String v) { config.language = v; return this; }

        public Builder channel(String v) { config.channel = v; return this; }

        public Builder eventClient(EventClient v) { config.eventClient = v; return this; }

        public Builder AppInfoProvider(AppInfoProvider v) { config.appInfoProvider = v; return this; }

        public Builder regionType(RegionType v) { config.regionType = v; return this; }

        public Builder twiceVerifyDepend(ITwiceVerifyDepend v) { config.twiceVerifyDepend = v; return this; }

        public Builder loginVerifyDepend(ILoginVerifyDepend v) { config.loginVerifyDepend = v; return this; }

        public BdTuringConfig build(Context context) {
            config.context = context;
            if (config.appInfoProvider != null) {
                config.deviceId = config.appInfoProvider.getDeviceId();
                config.installId = config.appInfoProvider.getInstallId();
            }
            return config;
        }
    }
}
