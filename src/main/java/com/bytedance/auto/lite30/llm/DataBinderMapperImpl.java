/*
 * Maps this module's data-binding layouts to their binding classes, so the Android data binding
 * library can build a ViewDataBinding for an inflated view. A static SparseIntArray turns each
 * R.layout id into a local number from 1 to 24. getDataBinder switches on that number, checks the
 * root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * binding class. getLayoutId goes the other way, from tag string to R.layout id, through a
 * HashMap, and convertBrIdToString turns binding variable ids into names through a SparseArray.
 * collectDependencies returns the mappers of other modules, so layouts and ids unknown here can be
 * resolved by them.
 */
package com.bytedance.auto.lite30.llm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite30.llm.databinding.CommonFragmentPageStateBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.CommonItemEndBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.CommonItemUnknownBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.CommonLayoutVirtualPlayCtrlBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.FragmentLoginCardBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.FragmentUserCardBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.LbsFragmentPageCombinationBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.LbsFragmentPoiDetailDynamicBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.LbsFragmentPoiDetailImageBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.LbsFragmentPoiDetailVideoBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.LbsFragmentPoiListBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.LbsFragmentQrcodeLayerBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.LbsItemPoiBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.LbsItemPoiDetailImageBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.LlmAudioListFragmentBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.LlmNewsAudioPlayListItemBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.LlmNewsFullscreenPlayerFragmentBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.LlmNewsFullscreenPlayerUiItemBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.LlmNewsListPlayerFragmentBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.LlmNewsPlayerUiItemBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.VideoSearchFragmentDetailBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.VideoSearchFragmentListBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.VideoSearchFragmentPageCombinationBindingImpl;
import com.bytedance.auto.lite30.llm.databinding.VideoSearchItemVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup table is static and is filled once, when this class or one
 * of its nested holder classes is first initialised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key; 0 therefore means "not one of this module's layouts" in getDataBinder.
   */
  private static final int LAYOUT_COMMONFRAGMENTPAGESTATE = 1;

  private static final int LAYOUT_COMMONITEMEND = 2;

  private static final int LAYOUT_COMMONITEMUNKNOWN = 3;

  private static final int LAYOUT_COMMONLAYOUTVIRTUALPLAYCTRL = 4;

  private static final int LAYOUT_FRAGMENTLOGINCARD = 5;

  private static final int LAYOUT_FRAGMENTUSERCARD = 6;

  private static final int LAYOUT_LBSFRAGMENTPAGECOMBINATION = 7;

  private static final int LAYOUT_LBSFRAGMENTPOIDETAILDYNAMIC = 8;

  private static final int LAYOUT_LBSFRAGMENTPOIDETAILIMAGE = 9;

  private static final int LAYOUT_LBSFRAGMENTPOIDETAILVIDEO = 10;

  private static final int LAYOUT_LBSFRAGMENTPOILIST = 11;

  private static final int LAYOUT_LBSFRAGMENTQRCODELAYER = 12;

  private static final int LAYOUT_LBSITEMPOI = 13;

  private static final int LAYOUT_LBSITEMPOIDETAILIMAGE = 14;

  private static final int LAYOUT_LLMAUDIOLISTFRAGMENT = 15;

  private static final int LAYOUT_LLMNEWSAUDIOPLAYLISTITEM = 16;

  private static final int LAYOUT_LLMNEWSFULLSCREENPLAYERFRAGMENT = 17;

  private static final int LAYOUT_LLMNEWSFULLSCREENPLAYERUIITEM = 18;

  private static final int LAYOUT_LLMNEWSLISTPLAYERFRAGMENT = 19;

  private static final int LAYOUT_LLMNEWSPLAYERUIITEM = 20;

  private static final int LAYOUT_VIDEOSEARCHFRAGMENTDETAIL = 21;

  private static final int LAYOUT_VIDEOSEARCHFRAGMENTLIST = 22;

  private static final int LAYOUT_VIDEOSEARCHFRAGMENTPAGECOMBINATION = 23;

  /**
   * Highest local number. It matches the capacity 24 of the lookup below, the 24 entries put into
   * it and the 24 cases in getDataBinder, so all four must change together when a layout is added.
   */
  private static final int LAYOUT_VIDEOSEARCHITEMVIDEO = 24;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. Any key that was never
   * put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each R.layout id put here must also have a case in getDataBinder. An id with no entry reads
    // back as 0, so its binding is never built here and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_page_state, LAYOUT_COMMONFRAGMENTPAGESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_end, LAYOUT_COMMONITEMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_unknown, LAYOUT_COMMONITEMUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_virtual_play_ctrl, LAYOUT_COMMONLAYOUTVIRTUALPLAYCTRL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_card, LAYOUT_FRAGMENTLOGINCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_card, LAYOUT_FRAGMENTUSERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lbs_fragment_page_combination, LAYOUT_LBSFRAGMENTPAGECOMBINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lbs_fragment_poi_detail_dynamic, LAYOUT_LBSFRAGMENTPOIDETAILDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lbs_fragment_poi_detail_image, LAYOUT_LBSFRAGMENTPOIDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lbs_fragment_poi_detail_video, LAYOUT_LBSFRAGMENTPOIDETAILVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lbs_fragment_poi_list, LAYOUT_LBSFRAGMENTPOILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lbs_fragment_qrcode_layer, LAYOUT_LBSFRAGMENTQRCODELAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lbs_item_poi, LAYOUT_LBSITEMPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lbs_item_poi_detail_image, LAYOUT_LBSITEMPOIDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.llm_audio_list_fragment, LAYOUT_LLMAUDIOLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.llm_news_audio_play_list_item, LAYOUT_LLMNEWSAUDIOPLAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.llm_news_fullscreen_player_fragment, LAYOUT_LLMNEWSFULLSCREENPLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.llm_news_fullscreen_player_ui_item, LAYOUT_LLMNEWSFULLSCREENPLAYERUIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.llm_news_list_player_fragment, LAYOUT_LLMNEWSLISTPLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.llm_news_player_ui_item, LAYOUT_LLMNEWSPLAYERUIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_search_fragment_detail, LAYOUT_VIDEOSEARCHFRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_search_fragment_list, LAYOUT_VIDEOSEARCHFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_search_fragment_page_combination, LAYOUT_VIDEOSEARCHFRAGMENTPAGECOMBINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_search_item_video, LAYOUT_VIDEOSEARCHITEMVIDEO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of nine new mapper instances is built on each call. The capacity 9 matches the
    // nine add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.account.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.adaption.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.base.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.core.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.player.ui.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.serviceapi.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite20.uishell.DataBinderMapperImpl());
    result.add(new com.bytedance.styles.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 13 yields null rather
    // than throwing.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns null when layoutId is not one of this module's layouts, so the caller can try another
   * mapper. For a known layout it either returns a new binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.lbs_item_poi maps to 13, which selects the LAYOUT_LBSITEMPOI case. An
    // id missing from the table gives 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view holds the "layout/<name>_0" string that is checked in each case
      // below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is treated as an error and throws, rather than
        // returning null and letting another mapper try.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONFRAGMENTPAGESTATE: {
          // Only the exact "_0" tag is accepted. Any other tag value throws
          // IllegalArgumentException, and the received tag is included in the message.
          if ("layout/common_fragment_page_state_0".equals(tag)) {
            return new CommonFragmentPageStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_page_state is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMEND: {
          if ("layout/common_item_end_0".equals(tag)) {
            return new CommonItemEndBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_item_end is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMUNKNOWN: {
          if ("layout/common_item_unknown_0".equals(tag)) {
            return new CommonItemUnknownBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_item_unknown is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTVIRTUALPLAYCTRL: {
          if ("layout/common_layout_virtual_play_ctrl_0".equals(tag)) {
            return new CommonLayoutVirtualPlayCtrlBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_virtual_play_ctrl is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINCARD: {
          if ("layout/fragment_login_card_0".equals(tag)) {
            return new FragmentLoginCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCARD: {
          if ("layout/fragment_user_card_0".equals(tag)) {
            return new FragmentUserCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_card is invalid. Received: " + tag);
        }
        // The same pattern repeats for every case: compare the tag with one literal string,
        // construct the matching binding with the given component and view, otherwise throw.
        case  LAYOUT_LBSFRAGMENTPAGECOMBINATION: {
          if ("layout/lbs_fragment_page_combination_0".equals(tag)) {
            return new LbsFragmentPageCombinationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbs_fragment_page_combination is invalid. Received: " + tag);
        }
        case  LAYOUT_LBSFRAGMENTPOIDETAILDYNAMIC: {
          if ("layout/lbs_fragment_poi_detail_dynamic_0".equals(tag)) {
            return new LbsFragmentPoiDetailDynamicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbs_fragment_poi_detail_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_LBSFRAGMENTPOIDETAILIMAGE: {
          if ("layout/lbs_fragment_poi_detail_image_0".equals(tag)) {
            return new LbsFragmentPoiDetailImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbs_fragment_poi_detail_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LBSFRAGMENTPOIDETAILVIDEO: {
          if ("layout/lbs_fragment_poi_detail_video_0".equals(tag)) {
            return new LbsFragmentPoiDetailVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbs_fragment_poi_detail_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LBSFRAGMENTPOILIST: {
          if ("layout/lbs_fragment_poi_list_0".equals(tag)) {
            return new LbsFragmentPoiListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbs_fragment_poi_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LBSFRAGMENTQRCODELAYER: {
          if ("layout/lbs_fragment_qrcode_layer_0".equals(tag)) {
            return new LbsFragmentQrcodeLayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbs_fragment_qrcode_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_LBSITEMPOI: {
          if ("layout/lbs_item_poi_0".equals(tag)) {
            return new LbsItemPoiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbs_item_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_LBSITEMPOIDETAILIMAGE: {
          if ("layout/lbs_item_poi_detail_image_0".equals(tag)) {
            return new LbsItemPoiDetailImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbs_item_poi_detail_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LLMAUDIOLISTFRAGMENT: {
          if ("layout/llm_audio_list_fragment_0".equals(tag)) {
            return new LlmAudioListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for llm_audio_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LLMNEWSAUDIOPLAYLISTITEM: {
          if ("layout/llm_news_audio_play_list_item_0".equals(tag)) {
            return new LlmNewsAudioPlayListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for llm_news_audio_play_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LLMNEWSFULLSCREENPLAYERFRAGMENT: {
          if ("layout/llm_news_fullscreen_player_fragment_0".equals(tag)) {
            return new LlmNewsFullscreenPlayerFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for llm_news_fullscreen_player_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LLMNEWSFULLSCREENPLAYERUIITEM: {
          if ("layout/llm_news_fullscreen_player_ui_item_0".equals(tag)) {
            return new LlmNewsFullscreenPlayerUiItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for llm_news_fullscreen_player_ui_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LLMNEWSLISTPLAYERFRAGMENT: {
          if ("layout/llm_news_list_player_fragment_0".equals(tag)) {
            return new LlmNewsListPlayerFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for llm_news_list_player_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LLMNEWSPLAYERUIITEM: {
          if ("layout/llm_news_player_ui_item_0".equals(tag)) {
            return new LlmNewsPlayerUiItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for llm_news_player_ui_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOSEARCHFRAGMENTDETAIL: {
          if ("layout/video_search_fragment_detail_0".equals(tag)) {
            return new VideoSearchFragmentDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_search_fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOSEARCHFRAGMENTLIST: {
          if ("layout/video_search_fragment_list_0".equals(tag)) {
            return new VideoSearchFragmentListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_search_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOSEARCHFRAGMENTPAGECOMBINATION: {
          if ("layout/video_search_fragment_page_combination_0".equals(tag)) {
            return new VideoSearchFragmentPageCombinationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_search_fragment_page_combination is invalid. Received: " + tag);
        }
        // Last case. Every local number from 1 to 24 has a case, and each case returns or throws,
        // so no number found in the table falls out of the switch.
        case  LAYOUT_VIDEOSEARCHITEMVIDEO: {
          if ("layout/video_search_item_video_0".equals(tag)) {
            return new VideoSearchItemVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_search_item_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, when layoutId is not in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts whose root is a set of views rather than one view. It never returns a
   * binding: it returns null, or it throws when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layouts are checked. For any other id the tag is not read, and the method
    // returns null.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value returned for an unknown tag, so a caller can treat 0 as
    // "no layout from this module".
    if (tag == null) {
      return 0;
    }
    // For example, "layout/lbs_item_poi_0" yields R.layout.lbs_item_poi, while
    // "layout/lbs_item_poi_1" or any other string not put into the map yields null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder for the binding variable names, keyed by numeric id. It is a nested static class, so
   * Java builds its table the first time convertBrIdToString reads sKeys, not when
   * DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 covers ids 0 through 13, one name per id with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is "_all". Ids 1 to 13 follow the alphabetical order of the names, so
      // convertBrIdToString(9) returns "title" and convertBrIdToString(14) returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "albumName");
      sKeys.put(2, "click");
      sKeys.put(3, "isMobileLogin");
      sKeys.put(4, "isVip");
      sKeys.put(5, "item");
      sKeys.put(6, "itemId");
      sKeys.put(7, "layout83");
      sKeys.put(8, "position");
      sKeys.put(9, "title");
      sKeys.put(10, "type");
      sKeys.put(11, "uiState");
      sKeys.put(12, "viewModel");
      sKeys.put(13, "vm");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each tag string accepted there maps back to its
   * R.layout id. As a nested holder it is filled the first time getLayoutId reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 24 gives one entry per layout. Each key must match the tag literal in the matching
     * getDataBinder case exactly, or getLayoutId would return an id whose tag getDataBinder
     * rejects.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Values are R.layout ids, not the local numbers 1 to 24. Passing a returned id to
      // getDataBinder goes through INTERNAL_LAYOUT_ID_LOOKUP again; for example, this entry's id
      // maps to LAYOUT_COMMONFRAGMENTPAGESTATE, which is 1.
      sKeys.put("layout/common_fragment_page_state_0", R.layout.common_fragment_page_state);
      sKeys.put("layout/common_item_end_0", R.layout.common_item_end);
      sKeys.put("layout/common_item_unknown_0", R.layout.common_item_unknown);
      sKeys.put("layout/common_layout_virtual_play_ctrl_0", R.layout.common_layout_virtual_play_ctrl);
      sKeys.put("layout/fragment_login_card_0", R.layout.fragment_login_card);
      sKeys.put("layout/fragment_user_card_0", R.layout.fragment_user_card);
      sKeys.put("layout/lbs_fragment_page_combination_0", R.layout.lbs_fragment_page_combination);
      sKeys.put("layout/lbs_fragment_poi_detail_dynamic_0", R.layout.lbs_fragment_poi_detail_dynamic);
      sKeys.put("layout/lbs_fragment_poi_detail_image_0", R.layout.lbs_fragment_poi_detail_image);
      sKeys.put("layout/lbs_fragment_poi_detail_video_0", R.layout.lbs_fragment_poi_detail_video);
      sKeys.put("layout/lbs_fragment_poi_list_0", R.layout.lbs_fragment_poi_list);
      sKeys.put("layout/lbs_fragment_qrcode_layer_0", R.layout.lbs_fragment_qrcode_layer);
      sKeys.put("layout/lbs_item_poi_0", R.layout.lbs_item_poi);
      sKeys.put("layout/lbs_item_poi_detail_image_0", R.layout.lbs_item_poi_detail_image);
      sKeys.put("layout/llm_audio_list_fragment_0", R.layout.llm_audio_list_fragment);
      sKeys.put("layout/llm_news_audio_play_list_item_0", R.layout.llm_news_audio_play_list_item);
      sKeys.put("layout/llm_news_fullscreen_player_fragment_0", R.layout.llm_news_fullscreen_player_fragment);
      sKeys.put("layout/llm_news_fullscreen_player_ui_item_0", R.layout.llm_news_fullscreen_player_ui_item);
      sKeys.put("layout/llm_news_list_player_fragment_0", R.layout.llm_news_list_player_fragment);
      sKeys.put("layout/llm_news_player_ui_item_0", R.layout.llm_news_player_ui_item);
      sKeys.put("layout/video_search_fragment_detail_0", R.layout.video_search_fragment_detail);
      sKeys.put("layout/video_search_fragment_list_0", R.layout.video_search_fragment_list);
      sKeys.put("layout/video_search_fragment_page_combination_0", R.layout.video_search_fragment_page_combination);
      // Last of the 24 entries. It pairs with the LAYOUT_VIDEOSEARCHITEMVIDEO case, which accepts
      // exactly this tag string.
      sKeys.put("layout/video_search_item_video_0", R.layout.video_search_item_video);
    }
  }
}
