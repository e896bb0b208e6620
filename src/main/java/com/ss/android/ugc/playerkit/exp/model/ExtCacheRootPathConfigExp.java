package com.ss.android.ugc.playerkit.exp.model;

import java.util.Map;

/**
 * Per cache directory: whether it moves to the external cache root (1) and whether the old root
 * path is removed.
 */
public class ExtCacheRootPathConfigExp {
    private Map<String, Integer> config;
    private Map<String, Boolean> removeOldRootPath;

    public Map<String, Integer> getConfig() {
        return config;
    }

    public Map<String, Boolean> getRemoveOldRootPath() {
        return removeOldRootPath;
    }
}
