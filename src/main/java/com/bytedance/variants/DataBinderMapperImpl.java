/*
 * Resolves the four layouts of this module to their generated binding classes, and hands lookups
 * for other modules to the mappers listed in collectDependencies. A layout resource id is first
 * turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the expected layout tag before the matching binding is built. getLayoutId
 * runs the other way, from tag string to layout resource id, and convertBrIdToString turns a
 * variable id into a name. All lookup tables are static and filled once in static initializers.
 */
package com.bytedance.variants;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.variants.databinding.HomeItemCardAudioToutiaoNewsHotChildBindingImpl;
import com.bytedance.variants.databinding.HomeItemCardSoda1BindingImpl;
import com.bytedance.variants.databinding.HomeItemCardSoda2BindingImpl;
import com.bytedance.variants.databinding.HomeItemCardSoda3BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this module does not own.
   */
  private static final int LAYOUT_HOMEITEMCARDAUDIOTOUTIAONEWSHOTCHILD = 1;

  private static final int LAYOUT_HOMEITEMCARDSODA1 = 2;

  private static final int LAYOUT_HOMEITEMCARDSODA2 = 3;

  private static final int LAYOUT_HOMEITEMCARDSODA3 = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // Keys are layout resource ids. Each entry needs a matching case in the switch of
    // getDataBinder, or that layout falls out of the switch and gets null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_audio_toutiao_news_hot_child, LAYOUT_HOMEITEMCARDAUDIOTOUTIAONEWSHOTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_soda_1, LAYOUT_HOMEITEMCARDSODA1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_soda_2, LAYOUT_HOMEITEMCARDSODA2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_soda_3, LAYOUT_HOMEITEMCARDSODA3);
  }

  /**
   * Builds a new list on each call holding the mappers of twelve other modules, so layouts and
   * variable ids from those modules can be resolved too. The capacity of 12 matches the number of
   * adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.account.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.adaption.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.base.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.douyin.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.core.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.player.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.serviceapi.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite20.main.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite20.uishell.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite30.llm.DataBinderMapperImpl());
    result.add(new com.bytedance.styles.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for an id not present in InnerBrLookup, since SparseArray.get gives null for a
    // missing key.
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Example: layoutId R.layout.home_item_card_soda_2 maps to 3, so the view's tag must equal
   * layout/home_item_card_soda_2_0, and a HomeItemCardSoda2BindingImpl is returned. A different
   * tag throws IllegalArgumentException and a null tag throws RuntimeException. A layout from
   * another module maps to 0 and gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEITEMCARDAUDIOTOUTIAONEWSHOTCHILD: {
          if("layout/home_item_card_audio_toutiao_news_hot_child_0".equals(tag)) {
            return new HomeItemCardAudioToutiaoNewsHotChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_card_audio_toutiao_news_hot_child is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMCARDSODA1: {
          if("layout/home_item_card_soda_1_0".equals(tag)) {
            return new HomeItemCardSoda1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_card_soda_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMCARDSODA2: {
          if("layout/home_item_card_soda_2_0".equals(tag)) {
            return new HomeItemCardSoda2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_card_soda_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMCARDSODA3: {
          if("layout/home_item_card_soda_3_0".equals(tag)) {
            return new HomeItemCardSoda3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_card_soda_3 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null for every input; a null or empty array returns before the lookup. For a layout of
   * this module it only checks that the first view has a tag, throwing RuntimeException if not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    return null;
  }

  /**
   * Null and unknown tags both give 0, the same value that marks an unowned layout in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the same tag strings that getDataBinder compares against, keyed to their layout resource
   * ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/home_item_card_audio_toutiao_news_hot_child_0", R.layout.home_item_card_audio_toutiao_news_hot_child);
      sKeys.put("layout/home_item_card_soda_1_0", R.layout.home_item_card_soda_1);
      sKeys.put("layout/home_item_card_soda_2_0", R.layout.home_item_card_soda_2);
      sKeys.put("layout/home_item_card_soda_3_0", R.layout.home_item_card_soda_3);
    }
  }

  /**
   * Maps variable ids back to names for convertBrIdToString; it holds 18 entries, ids 0 through
   * 17, matching its initial capacity.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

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
      sKeys.put(12, "title");
      sKeys.put(13, "type");
      sKeys.put(14, "uiState");
      sKeys.put(15, "viewModel");
      sKeys.put(16, "vm");
      sKeys.put(17, "vmMusic");
    }
  }
}
