/*
 * Adapts the crash library's Ensure checks to the AoEnsureService interface, so callers depend
 * only on that interface. Every method passes its arguments unchanged to the Ensure static method
 * of the same name and, where that method returns a boolean, returns it as is. The class holds no
 * state, so calls need no order and any instance behaves the same.
 */
package com.bytedance.awemeopen.infra.plugs.npth;

import com.bytedance.awemeopen.servicesapi.monitor.AoEnsureService;
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl;
import com.bytedance.crash.Ensure;

import java.util.Collection;
import java.util.Map;

/**
 * Declared through BdpServiceImpl as an implementation of AoEnsureService with priority -9; no
 * other registration appears in the class.
 */
@BdpServiceImpl(desc = "", priority = -9, services = AoEnsureService.class, owner = "dev.owner", title = "基于Npth Ensure")
public class AoEnsureServiceImpl implements AoEnsureService {

    @Override
    public boolean ensureFalse(boolean condition) {
        // The returned flag is whatever Ensure reports for this condition; this wrapper adds no
        // logic of its own.
        return Ensure.ensureFalse(condition);
    }

    @Override
    public boolean ensureFalse(boolean condition, String extraValue) {
        return Ensure.ensureFalse(condition, extraValue);
    }

    @Override
    public boolean ensureFalse(boolean condition, String extraType, Map<String, String> extraValue) {
        return Ensure.ensureFalse(condition, extraType, extraValue);
    }

    @Override
    public boolean ensureNotEmpty(Collection elements) {
        return Ensure.ensureNotEmpty(elements);
    }

    @Override
    public boolean ensureNotNull(Object object) {
        return Ensure.ensureNotNull(object);
    }

    @Override
    public boolean ensureNotNull(Object object, String extraValue) {
        return Ensure.ensureNotNull(object, extraValue);
    }

    /**
     * The ensureNotReachHere overloads return nothing; they only hand the optional message,
     * throwable, type or extra map to Ensure.
     */
    @Override
    public void ensureNotReachHere() {
        Ensure.ensureNotReachHere();
    }

    @Override
    public void ensureNotReachHere(String extraValue) {
        Ensure.ensureNotReachHere(extraValue);
    }

    @Override
    public void ensureNotReachHere(String extraValue, Map<String, String> exeMaps) {
        Ensure.ensureNotReachHere(extraValue, exeMaps);
    }

    @Override
    public void ensureNotReachHere(Throwable throwable) {
        Ensure.ensureNotReachHere(throwable);
    }

    @Override
    public void ensureNotReachHere(Throwable throwable, String extraType) {
        Ensure.ensureNotReachHere(throwable, extraType);
    }

    @Override
    public void ensureNotReachHere(Throwable throwable, String extraType, Map<String, String> exeMaps) {
        Ensure.ensureNotReachHere(throwable, extraType, exeMaps);
    }

    @Override
    public boolean ensureTrue(boolean condition) {
        return Ensure.ensureTrue(condition);
    }

    @Override
    public boolean ensureTrue(boolean condition, String extraValue) {
        return Ensure.ensureTrue(condition, extraValue);
    }

    @Override
    public boolean ensureTrue(boolean condition, String extraType, Map<String, String> extraValue) {
        return Ensure.ensureTrue(condition, extraType, extraValue);
    }
}
