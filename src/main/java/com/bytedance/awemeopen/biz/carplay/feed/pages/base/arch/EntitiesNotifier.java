/*
 * Single-method contract called with an EntitiesCondition.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch;

public interface EntitiesNotifier {

    void notify(EntitiesCondition condition);
}
