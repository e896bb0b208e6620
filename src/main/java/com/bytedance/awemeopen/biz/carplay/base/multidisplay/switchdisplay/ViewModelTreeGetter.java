/*
 * Callback that supplies the ViewModelTree for a given fragment.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay;

import androidx.fragment.app.Fragment;

public interface ViewModelTreeGetter {

  ViewModelTree getViewModelTree(Fragment currentFragment);
}
