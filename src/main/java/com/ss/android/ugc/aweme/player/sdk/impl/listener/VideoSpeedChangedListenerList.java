/*
 * Passes each speed value to every registered consumer and acts as a single consumer of that value
 * itself.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.listener;

import com.ss.android.ugc.playerkit.api.ConsumerC;

public class VideoSpeedChangedListenerList extends ListenerList<ConsumerC<Float>> implements ConsumerC<Float> {
    @Override
    public void accept(Float aFloat) {
        each(c -> c.accept(aFloat));
    }
}
