/*
 * A transmitter contract with a single abstract method, enabled(). Every default method forwards
 * to the matching static method in RadarTransmitterDelegate and passes this along, so the delegate
 * can call back into enabled() on the same object. An implementer overrides only the behaviour it
 * wants to change; the rest keeps the delegate's answers.
 */
package com.ss.android.ugc.playerkit.radar;

import com.ss.android.ugc.playerkit.radar.tracer.ITracer;

/**
 * Where the player's radar lines go. Only enabled() must be given; the rest have the defaults
 * kept in RadarTransmitterDelegate.
 */
public interface IRadarTransmitter {
    /**
     * The delegate's logging methods and its localTraceEnabled and sdkTransmitEnabled defaults all
     * read this on every call. SimRadar also checks it before it uses the transmitter at all.
     */
    boolean enabled();

    default boolean aLogWriteFuncAddrEnabled() {
        return RadarTransmitterDelegate.aLogWriteFuncAddrEnabled(this);
    }

    default long getALogSimpleWriteFuncAddr() {
        return RadarTransmitterDelegate.getALogSimpleWriteFuncAddr(this);
    }

    /**
     * Kept under this name as it stands; an override must use the same spelling to replace the
     * default.
     */
    default int kernelLogLever() {
        return RadarTransmitterDelegate.kernelLogLever(this);
    }

    default boolean localTraceEnabled() {
        return RadarTransmitterDelegate.localTraceEnabled(this);
    }

    default int logNotifyLevel() {
        return RadarTransmitterDelegate.logNotifyLevel(this);
    }

    default boolean remoteTransmitEnabled() {
        return RadarTransmitterDelegate.remoteTransmitEnabled(this);
    }

    default boolean sdkTransmitEnabled() {
        return RadarTransmitterDelegate.sdkTransmitEnabled(this);
    }

    default void startVideo(String id) {
        RadarTransmitterDelegate.startVideo(this, id);
    }

    default void tag(String tag) {
        RadarTransmitterDelegate.tag(this, tag);
    }

    /**
     * The default gives null, and SimRadar then writes trace points and ranges as "SimRadar" info
     * lines instead.
     */
    default ITracer tracer() {
        return RadarTransmitterDelegate.tracer(this);
    }

    /**
     * Without a tag, the error is logged under "SimRadar"; the three-argument form below lets the
     * caller choose the tag.
     */
    default void transmitE(String message, Exception e) {
        RadarTransmitterDelegate.transmitE(this, message, e);
    }

    default void transmitE(String tag, String message, Exception e) {
        RadarTransmitterDelegate.transmitE(this, tag, message, e);
    }

    default void transmitI(String message) {
        RadarTransmitterDelegate.transmitI(this, message);
    }

    default void transmitI(String tag, String message) {
        RadarTransmitterDelegate.transmitI(this, tag, message);
    }
}
