/*
 * Reuses a fragment of the exact requested class from the FragmentManager, or else builds one with
 * creator.
 */
package com.bytedance.awemeopen.biz.carplay.base.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class CachedFragmentBuilder<T : Fragment>(
    val fragmentManager: FragmentManager,
    val typeBuilder: () -> Class<out T>,
    val creator: (Class<out T>) -> T
) : FragmentBuilder {

    override fun create(): Fragment {
        val clazz = typeBuilder()
        // typeBuilder is called on each create. The match is on the exact class, so subclasses do
        // not match, and the first match wins.
        return fragmentManager.fragments.find { it::class.java == clazz } // 从fragmentManager缓存中尝试获取fragment
            ?: creator(clazz) // 如果失败创新创建并返回fragment
    }
}
