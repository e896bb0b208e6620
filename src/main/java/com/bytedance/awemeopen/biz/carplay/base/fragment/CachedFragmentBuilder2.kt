/*
 * Same exact-class lookup as CachedFragmentBuilder, but it falls back to reflective construction.
 */
package com.bytedance.awemeopen.biz.carplay.base.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class CachedFragmentBuilder2<T : Fragment>(
    val fragmentManager: FragmentManager,
    val typeBuilder: () -> Class<out T>,
) : FragmentBuilder {

    override fun create(): Fragment {
        val clazz = typeBuilder()
        // newInstance needs an accessible no-argument constructor and throws without one.
        return fragmentManager.fragments.find { it::class.java == clazz } ?: clazz.newInstance()
    }
}
