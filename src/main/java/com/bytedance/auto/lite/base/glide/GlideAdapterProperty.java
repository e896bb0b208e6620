/*
 * Lets an adapter expose its lifecycle owner and be told when holders are recycled.
 */
package com.bytedance.auto.lite.base.glide;

import androidx.lifecycle.LifecycleOwner;

public interface GlideAdapterProperty<VH> {

    /**
     * 当前生命周期容器
     */
    LifecycleOwner getParentLifecycleOwner();

    /**
     * ViewHolder 回收时调用
     */
    void onGlideViewRecycled(VH holder);

}
