/*
 * Mutable holder for one prefix count, which is 0 until it is set; EntitiesConvert.convert
 * receives it as its share argument.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch;

public class EntitiesShare {

    private int prefixCount;

    public final int getPrefixCount() {
        return prefixCount;
    }

    public final void setPrefixCount(int count) {
        prefixCount = count;
    }
}
