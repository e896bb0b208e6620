/*
 * Supplies a Fragment through create, letting callers defer how it is built.
 */
package com.bytedance.awemeopen.biz.carplay.base.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentBuilder {
    Fragment create();
}
