package com.ss.android.ugc.playerkit.radar;

import com.ss.android.ugc.playerkit.radar.tracer.ITracer;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;

/**
 * The player's key-path radar: scan lines (tag, step, values), errors and trace groups, all sent
 * to the transmitter SimContext holds. With no transmitter, or one that is disabled, nothing is
 * written.
 */
public final class SimRadar {
    private static final Analyzer ANALYZER = new Analyzer();

    private SimRadar() {
    }

    private static IRadarTransmitter transmitter() {
        IRadarTransmitter transmitter = SimContext.radarTransmitter();
        return transmitter != null && transmitter.enabled() ? transmitter : null;
    }

    private static String line(String step, Object... values) {
        StringBuilder sb = new StringBuilder(step == null ? "" : step);
        if (values != null) {
            for (Object value : values) {
                sb.append(" | ").append(value);
            }
        }
        return sb.toString();
    }

    public static void keyScan(String tag, String step, Object... values) {
        IRadarTransmitter transmitter = transmitter();
        if (transmitter != null) {
            transmitter.transmitI(tag, line(step, values));
        }
    }

    public static void errorScan(String tag, String step, Exception error, Object... values) {
        IRadarTransmitter transmitter = transmitter();
        if (transmitter != null) {
            transmitter.transmitE(tag, line(step, values), error);
        }
    }

    public static TraceGroup traceGroup(String group) {
        return new TraceGroup(group);
    }

    public static Analyzer analyzer() {
        return ANALYZER;
    }

    /** Named points and ranges of one trace group, passed to the transmitter's tracer. */
    public static final class TraceGroup {
        private final String group;

        TraceGroup(String group) {
            this.group = group;
        }

        public void point(String name) {
            IRadarTransmitter transmitter = transmitter();
            if (transmitter == null) return;
            ITracer tracer = transmitter.tracer();
            if (tracer != null) {
                tracer.point(group, name);
            } else {
                transmitter.transmitI("SimRadar", group + " point " + name);
            }
        }

        public Range range(String name) {
            return new Range(group, name);
        }
    }

    /** A range inside a trace group, opened with begin() and closed with end(). */
    public static final class Range {
        private final String group;
        private final String name;

        Range(String group, String name) {
            this.group = group;
            this.name = name;
        }

        public void begin() {
            IRadarTransmitter transmitter = transmitter();
            if (transmitter == null) return;
            ITracer tracer = transmitter.tracer();
            if (tracer != null) {
                tracer.begin(group, name);
            } else {
                transmitter.transmitI("SimRadar", group + " begin " + name);
            }
        }

        public void end() {
            IRadarTransmitter transmitter = transmitter();
            if (transmitter == null) return;
            ITracer tracer = transmitter.tracer();
            if (tracer != null) {
                tracer.end(group, name);
            } else {
                transmitter.transmitI("SimRadar", group + " end " + name);
            }
        }
    }

    /** Tags a play (or the whole session when the id is null) for later analysis. */
    public static final class Analyzer {
        public void postTag(String id, String tag) {
            keyScan("SimRadar", "postTag", id, tag);
        }
    }
}
