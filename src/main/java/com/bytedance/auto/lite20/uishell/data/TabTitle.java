/*
 * Describes one tab as a title plus either a Fragment supplier or a string value, chosen by
 * constructor; imgId stays 0 unless set directly.
 */
package com.bytedance.auto.lite20.uishell.data;

import androidx.fragment.app.Fragment;

import java.util.function.Supplier;

public class TabTitle {

    public String titleName;
    public int imgId;
    public Supplier<Fragment> mAction;
    public String value;

    public TabTitle(String titleName, Supplier<Fragment> mAction) {
        this.titleName = titleName;
        this.mAction = mAction;
    }

    public TabTitle(String titleName, String value) {
        this.titleName = titleName;
        this.value = value;
    }

    /**
     * Runs the supplier on every call; on a tab built with a string value mAction is null, so this
     * throws NullPointerException.
     */
    public Fragment getFragment() {
        return mAction.get();
    }

    public String getValue() {
        return value;
    }
}
