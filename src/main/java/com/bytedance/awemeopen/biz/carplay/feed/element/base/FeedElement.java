/*
 * Fixes Element's data to FeedAwemeItemEntity and its change type to FeedItemUpdate, leaving the
 * ability type open.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.base;

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity;
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate;

public interface FeedElement<A> extends Element<FeedAwemeItemEntity, FeedItemUpdate, A> {

    final class DefaultImpls {
        /**
         * Delegates to Element's static recycle, which does nothing.
         */
        public static <A> void recycle(FeedElement<A> element) {
            Element.DefaultImpls.recycle(element);
        }
    }
}
