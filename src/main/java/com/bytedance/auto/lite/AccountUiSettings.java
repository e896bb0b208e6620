/*
 * Process-wide holder for one flag saying whether tips text should be shown; it starts false and
 * is read and written through the singleton.
 */
package com.bytedance.auto.lite;

public final class AccountUiSettings {
    public static final AccountUiSettings INSTANCE = new AccountUiSettings();

    private AccountUiSettings() {

    }

    public final boolean isNeedShowTipsText() {
        return isNeedShowTipsText;
    }

    public final void setNeedShowTipsText(boolean needShowTipsText) {
        isNeedShowTipsText = needShowTipsText;
    }

    /**
     * Static, so every caller sees the same value whichever instance it goes through.
     */
    private static boolean isNeedShowTipsText = false;
}
