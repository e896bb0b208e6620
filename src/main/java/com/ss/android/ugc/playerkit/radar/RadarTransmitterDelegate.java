/*
 * Static default bodies for IRadarTransmitter, each taking the transmitter as its first argument.
 * The native log address, log levels, remote transmit and tracer get constant answers, while
 * localTraceEnabled and sdkTransmitEnabled just mirror enabled(). All text output funnels into the
 * two tag-taking methods, which check enabled() again on each call, so a transmitter can be
 * switched off at run time.
 */
package com.ss.android.ugc.playerkit.radar;

import android.util.Log;

import com.ss.android.ugc.playerkit.radar.tracer.ITracer;

/**
 * The default behaviour of IRadarTransmitter: lines go to logcat under "SimRadar" while the
 * transmitter is enabled, no native log address, no tracer.
 */
public final class RadarTransmitterDelegate {
    private static final String TAG = "SimRadar";

    /**
     * Private so the class is never instantiated; only its static methods are used.
     */
    private RadarTransmitterDelegate() {
    }

    public static boolean aLogWriteFuncAddrEnabled(IRadarTransmitter transmitter) {
        return false;
    }

    /**
     * Zero, together with aLogWriteFuncAddrEnabled answering false, leaves no native write address
     * to hand out.
     */
    public static long getALogSimpleWriteFuncAddr(IRadarTransmitter transmitter) {
        return 0L;
    }

    public static int kernelLogLever(IRadarTransmitter transmitter) {
        return 0;
    }

    public static boolean localTraceEnabled(IRadarTransmitter transmitter) {
        return transmitter.enabled();
    }

    public static int logNotifyLevel(IRadarTransmitter transmitter) {
        return 0;
    }

    public static boolean remoteTransmitEnabled(IRadarTransmitter transmitter) {
        return false;
    }

    public static boolean sdkTransmitEnabled(IRadarTransmitter transmitter) {
        return transmitter.enabled();
    }

    /**
     * The id is appended to a fixed prefix: id "abc" is logged as "startVideo abc" at info level
     * under "SimRadar".
     */
    public static void startVideo(IRadarTransmitter transmitter, String id) {
        transmitI(transmitter, "startVideo " + id);
    }

    public static void tag(IRadarTransmitter transmitter, String tag) {
        transmitI(transmitter, "tag " + tag);
    }

    public static ITracer tracer(IRadarTransmitter transmitter) {
        return null;
    }

    public static void transmitE(IRadarTransmitter transmitter, String message, Exception e) {
        transmitE(transmitter, TAG, message, e);
    }

    /**
     * The enabled() check sits here rather than only in SimRadar, so a direct call on a disabled
     * transmitter writes nothing either.
     */
    public static void transmitE(IRadarTransmitter transmitter, String tag, String message, Exception e) {
        if (transmitter.enabled()) {
            Log.e(tag, message, e);
        }
    }

    /**
     * The untagged overloads delegate to the tagged ones with TAG, so "SimRadar" is the default
     * tag for every line.
     */
    public static void transmitI(IRadarTransmitter transmitter, String message) {
        transmitI(transmitter, TAG, message);
    }

    public static void transmitI(IRadarTransmitter transmitter, String tag, String message) {
        if (transmitter.enabled()) {
            Log.i(tag, message);
        }
    }
}
