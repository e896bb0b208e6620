/*
 * Maps this module's data-binding layouts to binding classes, and item_empty is the only one.
 * getDataBinder turns the R layout id into a local index through a SparseIntArray. It then checks
 * the root view's tag before it builds ItemEmptyBindingImpl. getLayoutId goes the other way, from
 * that tag back to the R id. Any layout not known here gives null or 0, and collectDependencies
 * supplies the mappers that cover it.
 */
package com.bytedance.auto.lite.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.databinding.ItemEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index used only inside this class. SparseIntArray.get returns 0 for an unknown key, so
   * indices start at 1 and a result of 0 means "not this module's layout".
   */
  private static final int LAYOUT_ITEMEMPTY = 1;

  public DataBinderMapperImpl() {
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This module's only data-binding layout is item_empty; other lookups go to these.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.adaption.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.core.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.serviceapi.DataBinderMapperImpl());
    result.add(new com.bytedance.styles.DataBinderMapperImpl());
    return result;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module maps to 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMEMPTY: {
          // The tag holds the layout name and a configuration index. Only the _0 variant is
          // accepted, and any other tag on an item_empty root throws instead of returning null.
          if ("layout/item_empty_0".equals(tag)) {
            return new ItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for item_empty, the multi-root form only checks the tag and then returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id except BR._all.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  /**
   * Sized for the single layout and filled by the static block below, before any lookup can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bytedance.auto.lite.base.R.layout.item_empty, LAYOUT_ITEMEMPTY);
  }
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
      sKeys.put(androidx.databinding.library.baseAdapters.BR._all, "_all");
    }
  }
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // The inverse of getDataBinder's tag check: "layout/item_empty_0" maps back to
      // R.layout.item_empty, and every other tag maps to 0 in getLayoutId.
      sKeys.put("layout/item_empty_0", com.bytedance.auto.lite.base.R.layout.item_empty);
    }
  }
}
