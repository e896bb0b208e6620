package com.ss.android.ugc.playerkit.exp.debug;

import com.ss.android.ugc.playerkit.exp.PlayerSettingDebugCache;

/**
 * One setting row of the debug panel: its key, its current value, and the row view showing it so
 * a change can refresh the row.
 */
public class SettingShowData {
    private final String key;
    private Object value;
    private SettingItemView attachView;

    public SettingShowData(String key) {
        this.key = key;
        this.value = PlayerSettingDebugCache.getValue(key);
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Reads the value again (after the override changed) and refreshes the attached row.
     */
    public void updateValue() {
        value = PlayerSettingDebugCache.getValue(key);
        if (attachView != null) {
            attachView.init(this);
        }
    }

    public void updateAttachView(SettingItemView view) {
        this.attachView = view;
    }
}
