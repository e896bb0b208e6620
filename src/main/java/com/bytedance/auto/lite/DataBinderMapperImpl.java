/*
 * Data binding mapper for this module. It resolves no layouts of its own: both getDataBinder
 * methods return null for every layout id, and getLayoutId returns 0 for every tag. Actual
 * bindings come from the mappers returned by collectDependencies. Only convertBrIdToString returns
 * real data, mapping BR ids back to variable names.
 */
package com.bytedance.auto.lite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty table, so get() returns the SparseIntArray default of 0 for any layout id and the tag
   * check below never runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 13 matches the mappers added below, one per dependent module plus the base adapters
    // library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.adaption.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.apps.framework.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.base.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.douyin.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.core.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.serviceapi.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite20.immerse.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite20.main.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite20.personal.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite20.search.DataBinderMapperImpl());
    result.add(new com.bytedance.styles.DataBinderMapperImpl());
    result.add(new com.bytedance.variants.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, layoutId 42 gives 0 here, because nothing is registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Has no cases, so control always reaches the null return.
    switch(localizedLayoutId) {
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] access below; a null or empty array yields null instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    switch(localizedLayoutId) {
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and that null is turned into 0 rather than
    // unboxed, which would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 21, because SparseArray.get returns null when the key is
    // absent.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Entries mirror the BR constants one to one; for example, 17 maps to "uiState".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "albumName");
      sKeys.put(2, "authInfo");
      sKeys.put(3, "cardFavor");
      sKeys.put(4, "cardRecent");
      sKeys.put(5, "click");
      sKeys.put(6, "isMobileLogin");
      sKeys.put(7, "isSelected");
      sKeys.put(8, "isVip");
      sKeys.put(9, "item");
      sKeys.put(10, "itemClick");
      sKeys.put(11, "itemId");
      sKeys.put(12, "layout83");
      sKeys.put(13, "player");
      sKeys.put(14, "position");
      sKeys.put(15, "title");
      sKeys.put(16, "type");
      sKeys.put(17, "uiState");
      sKeys.put(18, "viewHolder");
      sKeys.put(19, "viewModel");
      sKeys.put(20, "vm");
      sKeys.put(21, "vmMusic");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

  }
}
