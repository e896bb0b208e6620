package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.player.sdk.api.IPlayInfoCallback;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public interface ISimPlayerService {
    IPlayInfoCallback createPlayInfoCallback(boolean afterSuperResolution);

    IPowerThermalTransmitter getPowerThermalTransmitter();

    ISimPlayer build();

    ISimPlayer createPlayer();

    ISimPlayer createPlayer(boolean singleThreadMode, boolean enableSharpenEffect);

    ISimPlayer createSimPlayer();

    ISimPlayer createSimPlayerFromBuilder(boolean singleThreadMode, boolean enableSharpenEffect);

    PlayerConfig.Type getPlayerType();

    String getPlayerVersion();

    boolean isStrategyCenterInitialized();

    void preloadPlayerLib();

    void release();

    void releaseTextureRender();

    void setAppInfo(Map appInfo);

    void setIOExecutor(ExecutorService executorService);

    void setLogLevel(int level);

    void setOutputLogListener(OutputLogListener listener);

    void setUsePlugin(boolean use);
}
