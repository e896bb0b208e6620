/*
 * Keeps the selected ViewPager position and a cached page for the views sharing this ViewModel;
 * the setters store values unchecked.
 */
package com.bytedance.auto.lite20.personal.vm;

import androidx.lifecycle.ViewModel;

import com.bytedance.auto.lite20.personal.PersonalPages;

/** 「我的」Tab内部，Viewpager共用的viewmodel */
public final class PersonalBaseViewPagerViewModel extends ViewModel {
  /**
   * Starts at 0 until setSelectedPosition is called.
   */
  private int selectedPosition;

  /** 缓存当前选中的page */
  private PersonalPages.Page mediaPage;

  public int getSelectedPosition() {
    return selectedPosition;
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  public PersonalPages.Page getMediaPage() {
    return mediaPage;
  }

  public void setMediaPage(PersonalPages.Page mediaPage) {
    this.mediaPage = mediaPage;
  }
}
