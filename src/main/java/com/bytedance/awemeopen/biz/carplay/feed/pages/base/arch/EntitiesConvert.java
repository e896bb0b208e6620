/*
 * Single-method contract that receives a source, a condition, the input list and a shared
 * EntitiesShare that the conversion can read or update.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch;

import java.util.List;

public interface EntitiesConvert {

    void convert(
            EntitiesSource entitiesSource, EntitiesCondition entitiesCondition,
            List<? extends EntitiesInput> input, EntitiesShare share);
}
