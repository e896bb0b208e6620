/*
 * A UI piece takes an ability, uses accept to say whether a change applies to it, and binds data;
 * recycling is optional.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.base;

public interface Element<M, C, A> {

    Element<M, C, A> ability(A ability);

    boolean accept(C change);

    void bind(M data);

    default void recycle() {
    }

    final class DefaultImpls {
        // Default recycle does nothing
        public static <M, C, A> void recycle(Element<M, C, A> element) {}
    }
}
