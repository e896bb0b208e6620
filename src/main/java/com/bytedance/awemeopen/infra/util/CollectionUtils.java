/*
 * Null-tolerant collection checks; isEmpty treats a null collection the same as an empty one.
 */
package com.bytedance.awemeopen.infra.util;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
