/*
 * Collects the settings for creating one player in a mutable object: create() returns an empty
 * config of type TT, chained setters fill it, and the player side reads it back through getters.
 * Int and object engine options live in two sparse arrays keyed by option id that stay null until
 * a caller supplies one or asks for one through obtainOptions or obtainObjectOptions.
 */
package com.ss.android.ugc.playerkit.model;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.IntDef;

import com.ss.android.ugc.aweme.player.sdk.api.ISensitiveSceneTransmitter;
import com.ss.android.ugc.aweme.simkit.config.builder.ITokenConfigFetcher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * How a player is created: its type, the int and object engine options, dynamic options and the
 * super-resolution limits. Built with create() and the chained setters.
 */
public class PlayerConfig {
    /** The player implementations. */
    public enum Type {
        TT,
        TT_HARDWARE,
        TT_CONFIG_OPT
    }

    /** Decode type values: 0 software, 1 hardware, 2 let the engine decide. */
    @IntDef({0, 1, 2})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DecodeTypeParam {
    }

    private Context context;
    /**
     * Defaults to TT, so a config that never calls type() is not reported as hardware by
     * isHardwareCode.
     */
    private Type type = Type.TT;
    private SparseIntArray options;
    private SparseArray<Object> objectOptions;
    private List<DynamicOption> dynamicOptionList;
    private int fixReadRangeSize;
    private int useNativeThreadPool;
    private boolean enableSurfaceLifeCycleNotification;
    private boolean useNativeRender;
    private boolean ignoreSRResolutionLimit;
    private boolean openSROptForMali;
    private int srMaxHeight;
    private int srMaxWidth;
    private ITokenConfigFetcher tokenConfigFetcher;
    private ISensitiveSceneTransmitter sensitiveSceneTransmitter;

    /**
     * No shared instance: each call returns a new config with every other field at its default
     * (null, 0 or false).
     */
    public static PlayerConfig create() {
        return new PlayerConfig();
    }

    public PlayerConfig context(Context context) {
        this.context = context;
        return this;
    }

    public PlayerConfig type(Type type) {
        this.type = type;
        return this;
    }

    /**
     * Replaces the whole array; passing null clears it, and a later obtainOptions then creates a
     * fresh empty one.
     */
    public PlayerConfig options(SparseIntArray options) {
        this.options = options;
        return this;
    }

    /**
     * Takes a raw SparseArray and stores it as SparseArray<Object> without a check, so any element
     * type goes in.
     */
    public PlayerConfig objectOptions(SparseArray objectOptions) {
        this.objectOptions = objectOptions;
        return this;
    }

    /** The int options, created empty on first use. */
    public SparseIntArray obtainOptions() {
        // The array created here is kept and returned on later calls, so writes to it become the
        // config's options.
        if (options == null) {
            options = new SparseIntArray();
        }
        return options;
    }

    /** The object options, created empty on first use. */
    public SparseArray obtainObjectOptions() {
        if (objectOptions == null) {
            objectOptions = new SparseArray<>();
        }
        return objectOptions;
    }

    public Context getContext() {
        return context;
    }

    public Type getType() {
        return type;
    }

    /**
     * Unlike obtainOptions, this returns null when no options were set or obtained.
     */
    public SparseIntArray getOptions() {
        return options;
    }

    public SparseArray getObjectOptions() {
        return objectOptions;
    }

    /**
     * True only for TT_HARDWARE; TT and TT_CONFIG_OPT both give false.
     */
    public boolean isHardwareCode() {
        return type == Type.TT_HARDWARE;
    }

    public List<DynamicOption> getDynamicOptionList() {
        return dynamicOptionList;
    }

    /**
     * The list is stored as given and returned by reference from getDynamicOptionList.
     */
    public PlayerConfig setDynamicOptionList(List<DynamicOption> dynamicOptionList) {
        this.dynamicOptionList = dynamicOptionList;
        return this;
    }

    public int getFixReadRangeSize() {
        return fixReadRangeSize;
    }

    public int getUseNativeThreadPool() {
        return useNativeThreadPool;
    }

    public boolean isEnableSurfaceLifeCycleNotification() {
        return enableSurfaceLifeCycleNotification;
    }

    public boolean isUseNativeRender() {
        return useNativeRender;
    }

    /**
     * This and the other SR setters below return void, so they cannot be part of a create() chain
     * and must be called on the built config.
     */
    public void setIgnoreSRResolutionLimit(boolean ignoreSRResolutionLimit) {
        this.ignoreSRResolutionLimit = ignoreSRResolutionLimit;
    }

    public boolean isIgnoreSRResolutionLimit() {
        return ignoreSRResolutionLimit;
    }

    public void setOpenSROptForMali(boolean openSROptForMali) {
        this.openSROptForMali = openSROptForMali;
    }

    public void setSrMaxHeight(int srMaxHeight) {
        this.srMaxHeight = srMaxHeight;
    }

    public void setSrMaxWidth(int srMaxWidth) {
        this.srMaxWidth = srMaxWidth;
    }

    public void setTokenConfigFetcher(ITokenConfigFetcher tokenConfigFetcher) {
        this.tokenConfigFetcher = tokenConfigFetcher;
    }

    public void setSensitiveSceneTransmitter(ISensitiveSceneTransmitter sensitiveSceneTransmitter) {
        this.sensitiveSceneTransmitter = sensitiveSceneTransmitter;
    }

    public ISensitiveSceneTransmitter getSensitiveSceneTransmitter() {
        return sensitiveSceneTransmitter;
    }
}
