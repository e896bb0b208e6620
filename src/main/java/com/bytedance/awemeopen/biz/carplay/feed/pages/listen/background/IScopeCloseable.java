/*
 * Single close method for an object whose life is bound to a scope.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background;

public interface IScopeCloseable {
    public void close();
}
