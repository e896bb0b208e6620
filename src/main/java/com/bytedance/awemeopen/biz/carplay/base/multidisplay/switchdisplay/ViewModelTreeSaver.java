/*
 * Callback that receives a ViewModelTree snapshot to save.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay;

public interface ViewModelTreeSaver {

  void onSaveViewModelTree(ViewModelTree viewModelTreeSnapshot);
}
