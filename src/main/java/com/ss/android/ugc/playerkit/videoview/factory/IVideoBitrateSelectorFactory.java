/*
 * Builds a VideoBitrateSelector from a session State, keeping the selector implementation
 * pluggable.
 */
package com.ss.android.ugc.playerkit.videoview.factory;

import com.ss.android.ugc.lib.video.bitrate.regulator.selector.VideoBitrateSelector;
import com.ss.android.ugc.playerkit.session.State;

public interface IVideoBitrateSelectorFactory {
    VideoBitrateSelector create(State state);
}
