package com.ss.android.ugc.aweme.player.sdk.v3;

import com.ss.android.ugc.aweme.player.sdk.impl.SimplifyPlayerImpl;
import com.ss.android.ugc.playerkit.model.PlayerConfig;

/**
 * The simplified player a v3 play session owns. The session subclasses it to follow codec changes.
 */
public class SimplifyPlayerImplV3 extends SimplifyPlayerImpl {
    public SimplifyPlayerImplV3(PlayerConfig.Type playerType, int engineApi) {
        super(playerType, engineApi);
    }
}
