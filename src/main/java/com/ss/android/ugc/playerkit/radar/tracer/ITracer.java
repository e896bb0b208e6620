package com.ss.android.ugc.playerkit.radar.tracer;

/**
 * Receives the radar's trace points and ranges (begin/end) for one trace group.
 */
public interface ITracer {
    void point(String group, String name);

    void begin(String group, String range);

    void end(String group, String range);
}
