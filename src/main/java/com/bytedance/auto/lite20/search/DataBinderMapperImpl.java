/*
 * Resolves data-binding objects for the search module's layouts. A view's Android layout resource
 * id is translated through INTERNAL_LAYOUT_ID_LOOKUP into a local id from 1 to 16. The switch in
 * getDataBinder then picks the matching binding class, and the view's tag must equal that layout's
 * "layout/<name>_0" string before the binding is built. getLayoutId runs the same relation
 * backwards from tag to resource id, convertBrIdToString maps binding variable ids to names, and
 * collectDependencies lists the mappers of other modules. All three tables are static and filled
 * once in static initializers.
 */
package com.bytedance.auto.lite20.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.search.databinding.SearchActivityExtBindingImpl;
import com.bytedance.auto.lite20.search.databinding.SearchFragmentExtBindingImpl;
import com.bytedance.auto.lite20.search.databinding.SearchHistoryItemBindingImpl;
import com.bytedance.auto.lite20.search.databinding.SearchHomeFragmentBindingImpl;
import com.bytedance.auto.lite20.search.databinding.SearchItemDefaultBindingImpl;
import com.bytedance.auto.lite20.search.databinding.SearchItemDouyinBindingImpl;
import com.bytedance.auto.lite20.search.databinding.SearchItemQishuiBindingImpl;
import com.bytedance.auto.lite20.search.databinding.SearchItemTitleBindingImpl;
import com.bytedance.auto.lite20.search.databinding.SearchItemVoiceBindingImpl;
import com.bytedance.auto.lite20.search.databinding.SearchItemXiguaBindingImpl;
import com.bytedance.auto.lite20.search.databinding.SearchMatchItemBindingImpl;
import com.bytedance.auto.lite20.search.databinding.SearchResultListFragmentBindingImpl;
import com.bytedance.auto.lite20.search.databinding.SearchResultMainFragmentBindingImpl;
import com.bytedance.auto.lite20.search.databinding.SearchSubTitleBarBindingImpl;
import com.bytedance.auto.lite20.search.databinding.SearchSuggestItemBindingImpl;
import com.bytedance.auto.lite20.search.databinding.SearchTabItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module" in getDataBinder.
   */
  private static final int LAYOUT_SEARCHACTIVITYEXT = 1;

  private static final int LAYOUT_SEARCHFRAGMENTEXT = 2;

  private static final int LAYOUT_SEARCHHISTORYITEM = 3;

  private static final int LAYOUT_SEARCHHOMEFRAGMENT = 4;

  private static final int LAYOUT_SEARCHITEMDEFAULT = 5;

  private static final int LAYOUT_SEARCHITEMDOUYIN = 6;

  private static final int LAYOUT_SEARCHITEMQISHUI = 7;

  private static final int LAYOUT_SEARCHITEMTITLE = 8;

  private static final int LAYOUT_SEARCHITEMVOICE = 9;

  private static final int LAYOUT_SEARCHITEMXIGUA = 10;

  private static final int LAYOUT_SEARCHMATCHITEM = 11;

  private static final int LAYOUT_SEARCHRESULTLISTFRAGMENT = 12;

  private static final int LAYOUT_SEARCHRESULTMAINFRAGMENT = 13;

  private static final int LAYOUT_SEARCHSUBTITLEBAR = 14;

  private static final int LAYOUT_SEARCHSUGGESTITEM = 15;

  private static final int LAYOUT_SEARCHTABITEM = 16;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 16
   * equals the number of entries put in the static block below, and the table is only read after
   * that block has run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Every layout needs an entry here, a case in the switch of getDataBinder and a tag entry in
    // InnerLayoutIdLookup; leaving one out makes its views resolve to null in getDataBinder or its
    // tag resolve to 0 in getLayoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity_ext, LAYOUT_SEARCHACTIVITYEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_ext, LAYOUT_SEARCHFRAGMENTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_item, LAYOUT_SEARCHHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_home_fragment, LAYOUT_SEARCHHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_default, LAYOUT_SEARCHITEMDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_douyin, LAYOUT_SEARCHITEMDOUYIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_qishui, LAYOUT_SEARCHITEMQISHUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_title, LAYOUT_SEARCHITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_voice, LAYOUT_SEARCHITEMVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_xigua, LAYOUT_SEARCHITEMXIGUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_match_item, LAYOUT_SEARCHMATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_list_fragment, LAYOUT_SEARCHRESULTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_main_fragment, LAYOUT_SEARCHRESULTMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_sub_title_bar, LAYOUT_SEARCHSUBTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_suggest_item, LAYOUT_SEARCHSUGGESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_tab_item, LAYOUT_SEARCHTABITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list and new mapper instances on every call, so callers may keep or change the
    // result; the capacity of 7 matches the seven adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.adaption.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.base.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.core.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.serviceapi.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite20.uishell.DataBinderMapperImpl());
    result.add(new com.bytedance.styles.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId, such as a resource id from another module, yields 0 here, and the
    // method then skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts of this module; a view without any tag is a hard error
      // rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single tag form ending in _0, so a view of this layout carrying
      // any other tag object, including a non-String one, reaches the IllegalArgumentException of
      // its case.
      switch(localizedLayoutId) {
        case  LAYOUT_SEARCHACTIVITYEXT: {
          // Example: layoutId R.layout.search_activity_ext gives local id 1; a tag of
          // "layout/search_activity_ext_0" builds SearchActivityExtBindingImpl, while
          // "layout/search_activity_ext_1" throws with that tag in the message.
          if ("layout/search_activity_ext_0".equals(tag)) {
            return new SearchActivityExtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity_ext is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTEXT: {
          if ("layout/search_fragment_ext_0".equals(tag)) {
            return new SearchFragmentExtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_ext is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHISTORYITEM: {
          if ("layout/search_history_item_0".equals(tag)) {
            return new SearchHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHOMEFRAGMENT: {
          if ("layout/search_home_fragment_0".equals(tag)) {
            return new SearchHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMDEFAULT: {
          if ("layout/search_item_default_0".equals(tag)) {
            return new SearchItemDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_default is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMDOUYIN: {
          if ("layout/search_item_douyin_0".equals(tag)) {
            return new SearchItemDouyinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_douyin is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMQISHUI: {
          if ("layout/search_item_qishui_0".equals(tag)) {
            return new SearchItemQishuiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_qishui is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMTITLE: {
          if ("layout/search_item_title_0".equals(tag)) {
            return new SearchItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMVOICE: {
          if ("layout/search_item_voice_0".equals(tag)) {
            return new SearchItemVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMXIGUA: {
          if ("layout/search_item_xigua_0".equals(tag)) {
            return new SearchItemXiguaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_xigua is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHMATCHITEM: {
          if ("layout/search_match_item_0".equals(tag)) {
            return new SearchMatchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_match_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTLISTFRAGMENT: {
          if ("layout/search_result_list_fragment_0".equals(tag)) {
            return new SearchResultListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTMAINFRAGMENT: {
          if ("layout/search_result_main_fragment_0".equals(tag)) {
            return new SearchResultMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSUBTITLEBAR: {
          if ("layout/search_sub_title_bar_0".equals(tag)) {
            return new SearchSubTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_sub_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSUGGESTITEM: {
          if ("layout/search_suggest_item_0".equals(tag)) {
            return new SearchSuggestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_suggest_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTABITEM: {
          if ("layout/search_tab_item_0".equals(tag)) {
            return new SearchTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_tab_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, since every local id from 1 to 16 has a case that
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. For a known layout a missing tag throws; otherwise the
    // method returns null whatever the layout, as there is no switch here.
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
    // A null tag returns 0 directly, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/search_tab_item_0" gives R.layout.search_tab_item, which is the key
    // getDataBinder looks up, while "layout/search_tab_item_1" is absent and gives 0. The Integer
    // is unboxed only after the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 13, since SparseArray.get yields null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose table is filled when the JVM first initializes it, which happens on the
   * first access to sKeys from convertBrIdToString, not when the mapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 equals the entries put below; the ids are dense from 0 to 13.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0, "_all", is the androidx data binding entry that stands for all bindable properties
      // at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "albumName");
      sKeys.put(2, "click");
      sKeys.put(3, "isVip");
      sKeys.put(4, "item");
      sKeys.put(5, "itemClick");
      sKeys.put(6, "itemId");
      sKeys.put(7, "layout83");
      sKeys.put(8, "position");
      sKeys.put(9, "type");
      sKeys.put(10, "uiState");
      sKeys.put(11, "viewHolder");
      sKeys.put(12, "viewModel");
      sKeys.put(13, "vm");
    }
  }

  /**
   * Lazily initialized holder like InnerBrLookup, read only by getLayoutId; its keys are the same
   * tag strings that getDataBinder compares with equals.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps each tag string to its R.layout resource id, the inverse of the tag check in
     * getDataBinder combined with INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each key has the form layout/<layout name>_0 and must stay identical to the literal
      // compared in the matching switch case.
      sKeys.put("layout/search_activity_ext_0", R.layout.search_activity_ext);
      sKeys.put("layout/search_fragment_ext_0", R.layout.search_fragment_ext);
      sKeys.put("layout/search_history_item_0", R.layout.search_history_item);
      sKeys.put("layout/search_home_fragment_0", R.layout.search_home_fragment);
      sKeys.put("layout/search_item_default_0", R.layout.search_item_default);
      sKeys.put("layout/search_item_douyin_0", R.layout.search_item_douyin);
      sKeys.put("layout/search_item_qishui_0", R.layout.search_item_qishui);
      sKeys.put("layout/search_item_title_0", R.layout.search_item_title);
      sKeys.put("layout/search_item_voice_0", R.layout.search_item_voice);
      sKeys.put("layout/search_item_xigua_0", R.layout.search_item_xigua);
      sKeys.put("layout/search_match_item_0", R.layout.search_match_item);
      sKeys.put("layout/search_result_list_fragment_0", R.layout.search_result_list_fragment);
      sKeys.put("layout/search_result_main_fragment_0", R.layout.search_result_main_fragment);
      sKeys.put("layout/search_sub_title_bar_0", R.layout.search_sub_title_bar);
      sKeys.put("layout/search_suggest_item_0", R.layout.search_suggest_item);
      sKeys.put("layout/search_tab_item_0", R.layout.search_tab_item);
    }
  }
}
