/*
 * Caches a column count for each span size; updating a span size again overwrites its earlier
 * value.
 */
package com.bytedance.auto.lite20.personal.vm;

import com.bytedance.auto.lite.base.mvvm.BaseViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PersonalDouyinContentViewModel extends BaseViewModel {
  private final Map<Integer, Integer> colCounts = new LinkedHashMap<>();

  public int getColCount(int spanSize) {
    Integer colCount = colCounts.get(spanSize);
    // Returns -1 for a span size that was never updated.
    return colCount != null ? colCount : -1;
  }

  public void updateColCount(int spanSize, int colCount) {
    colCounts.put(spanSize, colCount);
  }
}
