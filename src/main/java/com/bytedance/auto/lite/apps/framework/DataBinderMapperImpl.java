/*
 * Data-binding mapper for this module: it lists the mappers of the modules it depends on, and
 * answers layout and variable-id lookups for its own layouts from static tables. Its layout table
 * is empty, so the layout methods return null or 0, and actual bindings come from the listed
 * dependencies. The variable table maps ids 0 to 16 back to names.
 */
package com.bytedance.auto.lite.apps.framework;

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
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 17 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.account.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.adaption.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.base.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.core.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.impls.alog.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.impls.applog.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.impls.godzilla.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.impls.keva.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.impls.monitor.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.impls.npth.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.player.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.serviceapi.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite20.main.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite20.uishell.DataBinderMapperImpl());
    result.add(new com.bytedance.mediaservice.DataBinderMapperImpl());
    result.add(new com.bytedance.styles.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, and nothing is put into this table, so
    // localizedLayoutId is 0 and the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returning null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map gets no entries, so any tag yields null here and 0 is returned; the null check also
    // keeps a null Integer from being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 16 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  private static class InnerBrLookup {
    /**
     * Keys 0 to 16, one per put in the static block, fill the capacity of 17.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "albumName");
      sKeys.put(2, "cardFavor");
      sKeys.put(3, "cardRecent");
      sKeys.put(4, "click");
      sKeys.put(5, "isMobileLogin");
      sKeys.put(6, "isSelected");
      sKeys.put(7, "isVip");
      sKeys.put(8, "item");
      sKeys.put(9, "itemId");
      sKeys.put(10, "layout83");
      sKeys.put(11, "position");
      sKeys.put(12, "type");
      sKeys.put(13, "uiState");
      sKeys.put(14, "viewModel");
      sKeys.put(15, "vm");
      sKeys.put(16, "vmMusic");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
