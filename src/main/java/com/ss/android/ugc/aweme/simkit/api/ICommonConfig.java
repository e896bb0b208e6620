package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.aweme.bitrateselector.api.IAutoBitrateSetStrategy;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import com.ss.android.ugc.aweme.simkit.model.superresolution.SuperResolutionStrategyConfig;
import com.ss.android.ugc.aweme.simkit.model.superresolution.SuperResolutionStrategyConfigV2;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import java.util.List;

public interface ICommonConfig {
    ForceSuperResolutionListener getForceSuperResolutionListener();

    IAutoBitrateSetStrategy getAutoBitrateSetStrategy();

    ICommonParamsProcessor getCommonParamsProcessor();

    ISuperResolutionStrategy getSuperResolutionStrategy();

    IVideoUrlHookHook getVideoUrlHookHook();

    List getColdBootVideoUrlHooks();

    List getVideoUrlHooks();

    RateSettingsResponse getDefaultRateSettingsResponse();

    RateSettingsResponse getRateSettingsResponse();

    String getLocalVideoPath(SimVideoUrlModel simVideoUrlModel);

    SuperResolutionStrategyConfig getSuperResolutionStrategyConfig();

    SuperResolutionStrategyConfigV2 getSuperResolutionStrategyConfigV2();

    boolean checkIsBytevc1InCache(SimVideoUrlModel simVideoUrlModel);

    boolean isSkipSelectBitrate(SimVideoUrlModel simVideoUrlModel);

    boolean isUseLastNetworkSpeed();

    boolean onPreGetProperBitrate(SimVideoUrlModel simVideoUrlModel);

    boolean simKitStrategyEnabled();

    double getBitrateSwitchThreshold();

    double getSpeedInBitPerSec();

    float getSrTimeParam();

    int getBitrateBusinessType();

    int getDefaultCDNTimeoutTime();

    int getLastNetworkSpeed();

    int getPreloaderType();

    void setInitialSpeed(double d);
}
