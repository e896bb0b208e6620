/*
 * Immutable value that pairs an error type with a failure code, both fixed at construction and
 * read through getters.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base;

public final class CollectError {
    private final int type;
    private final int failCode;

    public CollectError(int type, int failCode) {
        this.type = type;
        this.failCode = failCode;
    }

    public int getFailCode() {
        return failCode;
    }

    public int getType() {
        return type;
    }
}
