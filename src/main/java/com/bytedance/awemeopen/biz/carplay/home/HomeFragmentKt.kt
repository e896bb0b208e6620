/*
 * Walks up the parent fragments recursively to tell whether this fragment sits anywhere under a
 * HomeFragment.
 */
package com.bytedance.awemeopen.biz.carplay.home

import androidx.fragment.app.Fragment

fun Fragment.isInHomeFragment(): Boolean {
    return parentFragment.let { it is HomeFragment || if (it != null) it.isInHomeFragment() else false}
}
