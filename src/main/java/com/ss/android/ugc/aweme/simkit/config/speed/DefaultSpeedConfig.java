package com.ss.android.ugc.aweme.simkit.config.speed;

import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculatorConfig;

/**
 * The speed config used when the app configures none: the default calculator over the last ten
 * downloads.
 */
public class DefaultSpeedConfig implements ISpeedCalculatorConfig {
    @Override
    public int getCalculatorType() {
        return TYPE_DEFAULT;
    }

    @Override
    public int getQueueSize() {
        return 10;
    }
}
