/*
 * Immutable pair of an error type and a fail code, both set once in the constructor and only read
 * afterward.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base;

public final class ListenCollectError {
    private final int type;
    private final int failCode;

    public int getFailCode() {
        return failCode;
    }

    public int getType() {
        return type;
    }

    public ListenCollectError(int type, int failCode) {
        this.type = type;
        this.failCode = failCode;
    }
}
