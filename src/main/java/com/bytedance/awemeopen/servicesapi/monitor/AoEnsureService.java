/*
 * The overloads differ only in how much context goes with a report: none, one extra string, or an
 * extra type plus a string map. The Throwable forms of ensureNotReachHere carry a caught
 * exception. The boolean forms return a value, so a caller can test the check inside an if. The
 * void ensureNotReachHere forms mark code paths rather than conditions.
 */
package com.bytedance.awemeopen.servicesapi.monitor;

import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.Collection;
import java.util.Map;

/**
 * Assertion-style checks that report a violation instead of crashing. Each returns the checked
 * condition (or whether the check held).
 */
public interface AoEnsureService extends IBdpService {
    boolean ensureFalse(boolean condition);

    boolean ensureFalse(boolean condition, String extraValue);

    boolean ensureFalse(boolean condition, String extraType, Map<String, String> extraValue);

    /**
     * Takes a raw Collection, so any element type is accepted.
     */
    boolean ensureNotEmpty(Collection elements);

    boolean ensureNotNull(Object object);

    boolean ensureNotNull(Object object, String extraValue);

    void ensureNotReachHere();

    void ensureNotReachHere(String extraValue);

    void ensureNotReachHere(String extraValue, Map<String, String> exeMaps);

    void ensureNotReachHere(Throwable throwable);

    void ensureNotReachHere(Throwable throwable, String extraType);

    void ensureNotReachHere(Throwable throwable, String extraType, Map<String, String> exeMaps);

    boolean ensureTrue(boolean condition);

    boolean ensureTrue(boolean condition, String extraValue);

    boolean ensureTrue(boolean condition, String extraType, Map<String, String> extraValue);
}
