/*
 * Maps Android layout resource ids and view tags to this module's ViewDataBinding classes for the
 * androidx data binding library. A layout id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * tag string and builds the binding, throwing when the tag is absent or wrong. getLayoutId runs
 * the other way, from a tag string back to the layout id, and convertBrIdToString turns a binding
 * variable id into its name. Layouts this class does not hold give null or 0, and
 * collectDependencies lists the mappers of the other modules this one depends on.
 */
package com.bytedance.auto.lite20.personal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.personal.databinding.DeveloperSettingsFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalAboutFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalAccountSettingsFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalAudioItemBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalBaseViewPagerFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalDeviceActivateInfoBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalDouyinItemBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalMainFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalMainFragmentBindingPortImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalMusicItemBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalPpeSelectorFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacyAccountInfoFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacyDownloadApplyFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacyDownloadExampleFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacyInfoCollectFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacyInfoDownloadFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacyInfoManageFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacyOtherInfoFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacySearchHistoryFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacySettingsFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacySmsDialogFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalQishuiItemBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalSettingsFragmentBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalStickerViewBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBindingImpl;
import com.bytedance.auto.lite20.personal.databinding.PersonalVideoItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is in static tables filled once in static initializers and not changed afterwards by
 * any method here, so every instance behaves the same; new objects are made only in
 * collectDependencies and for the bindings getDataBinder returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 25 with no gaps. 0 is never used because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats any value not above 0 as a layout it
   * does not hold. A new layout needs a new number here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
   * case in getDataBinder and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_DEVELOPERSETTINGSFRAGMENT = 1;

  private static final int LAYOUT_PERSONALABOUTFRAGMENT = 2;

  private static final int LAYOUT_PERSONALACCOUNTSETTINGSFRAGMENT = 3;

  private static final int LAYOUT_PERSONALAUDIOITEM = 4;

  private static final int LAYOUT_PERSONALBASEVIEWPAGERFRAGMENT = 5;

  private static final int LAYOUT_PERSONALDEVICEACTIVATEINFO = 6;

  private static final int LAYOUT_PERSONALDOUYINITEM = 7;

  private static final int LAYOUT_PERSONALMAINFRAGMENT = 8;

  private static final int LAYOUT_PERSONALMUSICITEM = 9;

  private static final int LAYOUT_PERSONALPPESELECTORFRAGMENT = 10;

  private static final int LAYOUT_PERSONALPRIVACYACCOUNTINFOFRAGMENT = 11;

  private static final int LAYOUT_PERSONALPRIVACYDOWNLOADAPPLYFRAGMENT = 12;

  private static final int LAYOUT_PERSONALPRIVACYDOWNLOADEXAMPLEFRAGMENT = 13;

  private static final int LAYOUT_PERSONALPRIVACYINFOCOLLECTFRAGMENT = 14;

  private static final int LAYOUT_PERSONALPRIVACYINFODOWNLOADFRAGMENT = 15;

  private static final int LAYOUT_PERSONALPRIVACYINFOMANAGEFRAGMENT = 16;

  private static final int LAYOUT_PERSONALPRIVACYOTHERINFOFRAGMENT = 17;

  private static final int LAYOUT_PERSONALPRIVACYSEARCHHISTORYFRAGMENT = 18;

  private static final int LAYOUT_PERSONALPRIVACYSETTINGSFRAGMENT = 19;

  private static final int LAYOUT_PERSONALPRIVACYSMSDIALOGFRAGMENT = 20;

  private static final int LAYOUT_PERSONALQISHUIITEM = 21;

  private static final int LAYOUT_PERSONALSETTINGSFRAGMENT = 22;

  private static final int LAYOUT_PERSONALSTICKERVIEW = 23;

  private static final int LAYOUT_PERSONALTITLEBAR = 24;

  /**
   * Highest local number, equal to the capacity given to INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_PERSONALVIDEOITEM = 25;

  /**
   * Keys are R.layout resource ids, values are the local numbers above; the capacity of 25 matches
   * the 25 entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each R.layout id must appear only once: a second put with the same key would overwrite the
    // first, and that layout would then resolve to the wrong case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developer_settings_fragment, LAYOUT_DEVELOPERSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_about_fragment, LAYOUT_PERSONALABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_account_settings_fragment, LAYOUT_PERSONALACCOUNTSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_audio_item, LAYOUT_PERSONALAUDIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_base_view_pager_fragment, LAYOUT_PERSONALBASEVIEWPAGERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_device_activate_info, LAYOUT_PERSONALDEVICEACTIVATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_douyin_item, LAYOUT_PERSONALDOUYINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_main_fragment, LAYOUT_PERSONALMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_music_item, LAYOUT_PERSONALMUSICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_ppe_selector_fragment, LAYOUT_PERSONALPPESELECTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_privacy_account_info_fragment, LAYOUT_PERSONALPRIVACYACCOUNTINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_privacy_download_apply_fragment, LAYOUT_PERSONALPRIVACYDOWNLOADAPPLYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_privacy_download_example_fragment, LAYOUT_PERSONALPRIVACYDOWNLOADEXAMPLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_privacy_info_collect_fragment, LAYOUT_PERSONALPRIVACYINFOCOLLECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_privacy_info_download_fragment, LAYOUT_PERSONALPRIVACYINFODOWNLOADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_privacy_info_manage_fragment, LAYOUT_PERSONALPRIVACYINFOMANAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_privacy_other_info_fragment, LAYOUT_PERSONALPRIVACYOTHERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_privacy_search_history_fragment, LAYOUT_PERSONALPRIVACYSEARCHHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_privacy_settings_fragment, LAYOUT_PERSONALPRIVACYSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_privacy_sms_dialog_fragment, LAYOUT_PERSONALPRIVACYSMSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_qishui_item, LAYOUT_PERSONALQISHUIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_settings_fragment, LAYOUT_PERSONALSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_sticker_view, LAYOUT_PERSONALSTICKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_title_bar, LAYOUT_PERSONALTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_video_item, LAYOUT_PERSONALVIDEOITEM);
  }

  /**
   * Builds a new list on every call, holding a fresh instance of each of the eight mappers this
   * one depends on: the data binding library's base adapters and those of other app modules. The
   * list capacity matches those eight entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.account.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.adaption.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.base.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.core.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.serviceapi.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite20.uishell.DataBinderMapperImpl());
    result.add(new com.bytedance.styles.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reads the name of a binding variable id from InnerBrLookup, and the first call is what loads
   * and fills that table. Ids 0 to 12 are defined, so 11 returns "viewModel", while any other id
   * gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Turns a layout resource id and its inflated root view into a binding. A layout outside this
   * module maps to 0, and the method returns null without reading the view. For a known layout,
   * the root view's tag must be the exact string recorded for that layout; otherwise an exception
   * is thrown instead of building a binding over the wrong view tree.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts found in the table go past this point, so the tag of a view from another
    // module's layout is never read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag decides which binding class fits the view. A view with no tag is therefore an
      // error here, not a null result that would look like a layout of another module.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the literal tag with String.equals, which is false for a tag of any
      // other type. It then either returns a new binding over the view or throws
      // IllegalArgumentException naming the layout and the tag it received. No case falls through,
      // since each ends in return or throw.
      switch(localizedLayoutId) {
        case  LAYOUT_DEVELOPERSETTINGSFRAGMENT: {
          // The prefix and the _0 suffix must match this layout's key in InnerLayoutIdLookup, so
          // that getLayoutId and this check agree on the same tag.
          if ("layout/developer_settings_fragment_0".equals(tag)) {
            return new DeveloperSettingsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for developer_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALABOUTFRAGMENT: {
          if ("layout/personal_about_fragment_0".equals(tag)) {
            return new PersonalAboutFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_about_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACCOUNTSETTINGSFRAGMENT: {
          if ("layout/personal_account_settings_fragment_0".equals(tag)) {
            return new PersonalAccountSettingsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_account_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALAUDIOITEM: {
          if ("layout/personal_audio_item_0".equals(tag)) {
            return new PersonalAudioItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_audio_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALBASEVIEWPAGERFRAGMENT: {
          if ("layout/personal_base_view_pager_fragment_0".equals(tag)) {
            return new PersonalBaseViewPagerFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_base_view_pager_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALDEVICEACTIVATEINFO: {
          if ("layout/personal_device_activate_info_0".equals(tag)) {
            return new PersonalDeviceActivateInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_device_activate_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALDOUYINITEM: {
          if ("layout/personal_douyin_item_0".equals(tag)) {
            return new PersonalDouyinItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_douyin_item is invalid. Received: " + tag);
        }
        // Local number 8 covers two variants of R.layout.personal_main_fragment. A view tagged
        // "layout/personal_main_fragment_0" gets PersonalMainFragmentBindingImpl. A view tagged
        // "layout-port/personal_main_fragment_0" fails that test and gets
        // PersonalMainFragmentBindingPortImpl from the second test.
        case  LAYOUT_PERSONALMAINFRAGMENT: {
          if ("layout/personal_main_fragment_0".equals(tag)) {
            return new PersonalMainFragmentBindingImpl(bindingComponent, view);
          }
          if ("layout-port/personal_main_fragment_0".equals(tag)) {
            return new PersonalMainFragmentBindingPortImpl(bindingComponent, view);
          }
          // Any other tag value on a view of this layout ends in this exception.
          throw new IllegalArgumentException("The tag for personal_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALMUSICITEM: {
          if ("layout/personal_music_item_0".equals(tag)) {
            return new PersonalMusicItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_music_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALPPESELECTORFRAGMENT: {
          if ("layout/personal_ppe_selector_fragment_0".equals(tag)) {
            return new PersonalPpeSelectorFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_ppe_selector_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALPRIVACYACCOUNTINFOFRAGMENT: {
          if ("layout/personal_privacy_account_info_fragment_0".equals(tag)) {
            return new PersonalPrivacyAccountInfoFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_privacy_account_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALPRIVACYDOWNLOADAPPLYFRAGMENT: {
          if ("layout/personal_privacy_download_apply_fragment_0".equals(tag)) {
            return new PersonalPrivacyDownloadApplyFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_privacy_download_apply_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALPRIVACYDOWNLOADEXAMPLEFRAGMENT: {
          if ("layout/personal_privacy_download_example_fragment_0".equals(tag)) {
            return new PersonalPrivacyDownloadExampleFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_privacy_download_example_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALPRIVACYINFOCOLLECTFRAGMENT: {
          if ("layout/personal_privacy_info_collect_fragment_0".equals(tag)) {
            return new PersonalPrivacyInfoCollectFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_privacy_info_collect_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALPRIVACYINFODOWNLOADFRAGMENT: {
          if ("layout/personal_privacy_info_download_fragment_0".equals(tag)) {
            return new PersonalPrivacyInfoDownloadFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_privacy_info_download_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALPRIVACYINFOMANAGEFRAGMENT: {
          if ("layout/personal_privacy_info_manage_fragment_0".equals(tag)) {
            return new PersonalPrivacyInfoManageFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_privacy_info_manage_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALPRIVACYOTHERINFOFRAGMENT: {
          if ("layout/personal_privacy_other_info_fragment_0".equals(tag)) {
            return new PersonalPrivacyOtherInfoFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_privacy_other_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALPRIVACYSEARCHHISTORYFRAGMENT: {
          if ("layout/personal_privacy_search_history_fragment_0".equals(tag)) {
            return new PersonalPrivacySearchHistoryFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_privacy_search_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALPRIVACYSETTINGSFRAGMENT: {
          if ("layout/personal_privacy_settings_fragment_0".equals(tag)) {
            return new PersonalPrivacySettingsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_privacy_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALPRIVACYSMSDIALOGFRAGMENT: {
          if ("layout/personal_privacy_sms_dialog_fragment_0".equals(tag)) {
            return new PersonalPrivacySmsDialogFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_privacy_sms_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALQISHUIITEM: {
          if ("layout/personal_qishui_item_0".equals(tag)) {
            return new PersonalQishuiItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_qishui_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALSETTINGSFRAGMENT: {
          if ("layout/personal_settings_fragment_0".equals(tag)) {
            return new PersonalSettingsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALSTICKERVIEW: {
          if ("layout/personal_sticker_view_0".equals(tag)) {
            return new PersonalStickerViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_sticker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALTITLEBAR: {
          if ("layout/personal_title_bar_0".equals(tag)) {
            return new PersonalTitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_title_bar is invalid. Received: " + tag);
        }
        // Last case. A layout added to the tables also needs a case of this shape; without one,
        // its local number matches nothing and the method returns null even though the layout is
        // known.
        case  LAYOUT_PERSONALVIDEOITEM: {
          if ("layout/personal_video_item_0".equals(tag)) {
            return new PersonalVideoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_video_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids outside this module, and for any local number that has no case in the
    // switch.
    return null;
  }

  /**
   * Variant for a layout given as several root views. Only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is asked for a tag; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases in this switch, every local number falls through to return null once the tag
      // check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id. A null or unknown tag returns 0, meaning no
   * layout of this module.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/personal_main_fragment_0" and "layout-port/personal_main_fragment_0" both
    // give R.layout.personal_main_fragment. Passing that id to getDataBinder leads back to local
    // number 8, where the tag picks the binding class.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, so it is checked before unboxing; the method returns 0
    // instead of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As a nested holder class, its table is built on first use by getLayoutId, not when the outer
   * class loads, under Java's class initialization rules.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full view tags, values are R.layout ids. There are 26 entries for 25 layouts
     * because personal_main_fragment has both a layout and a layout-port tag; the capacity is set
     * to that entry count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put("layout/developer_settings_fragment_0", R.layout.developer_settings_fragment);
      sKeys.put("layout/personal_about_fragment_0", R.layout.personal_about_fragment);
      sKeys.put("layout/personal_account_settings_fragment_0", R.layout.personal_account_settings_fragment);
      sKeys.put("layout/personal_audio_item_0", R.layout.personal_audio_item);
      sKeys.put("layout/personal_base_view_pager_fragment_0", R.layout.personal_base_view_pager_fragment);
      sKeys.put("layout/personal_device_activate_info_0", R.layout.personal_device_activate_info);
      sKeys.put("layout/personal_douyin_item_0", R.layout.personal_douyin_item);
      sKeys.put("layout/personal_main_fragment_0", R.layout.personal_main_fragment);
      // Same value as the entry above, so this map is not one-to-one and a layout id cannot be
      // turned back into a single tag with it.
      sKeys.put("layout-port/personal_main_fragment_0", R.layout.personal_main_fragment);
      sKeys.put("layout/personal_music_item_0", R.layout.personal_music_item);
      sKeys.put("layout/personal_ppe_selector_fragment_0", R.layout.personal_ppe_selector_fragment);
      sKeys.put("layout/personal_privacy_account_info_fragment_0", R.layout.personal_privacy_account_info_fragment);
      sKeys.put("layout/personal_privacy_download_apply_fragment_0", R.layout.personal_privacy_download_apply_fragment);
      sKeys.put("layout/personal_privacy_download_example_fragment_0", R.layout.personal_privacy_download_example_fragment);
      sKeys.put("layout/personal_privacy_info_collect_fragment_0", R.layout.personal_privacy_info_collect_fragment);
      sKeys.put("layout/personal_privacy_info_download_fragment_0", R.layout.personal_privacy_info_download_fragment);
      sKeys.put("layout/personal_privacy_info_manage_fragment_0", R.layout.personal_privacy_info_manage_fragment);
      sKeys.put("layout/personal_privacy_other_info_fragment_0", R.layout.personal_privacy_other_info_fragment);
      sKeys.put("layout/personal_privacy_search_history_fragment_0", R.layout.personal_privacy_search_history_fragment);
      sKeys.put("layout/personal_privacy_settings_fragment_0", R.layout.personal_privacy_settings_fragment);
      sKeys.put("layout/personal_privacy_sms_dialog_fragment_0", R.layout.personal_privacy_sms_dialog_fragment);
      sKeys.put("layout/personal_qishui_item_0", R.layout.personal_qishui_item);
      sKeys.put("layout/personal_settings_fragment_0", R.layout.personal_settings_fragment);
      sKeys.put("layout/personal_sticker_view_0", R.layout.personal_sticker_view);
      sKeys.put("layout/personal_title_bar_0", R.layout.personal_title_bar);
      sKeys.put("layout/personal_video_item_0", R.layout.personal_video_item);
    }
  }

  /**
   * Holder for binding variable names, loaded on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding variable ids 0 to 12, values their names; the capacity of 13 equals the
     * entry count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 holds "_all". The names after it run in alphabetical order with consecutive ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "albumName");
      sKeys.put(2, "click");
      sKeys.put(3, "isMobileLogin");
      sKeys.put(4, "isVip");
      sKeys.put(5, "item");
      sKeys.put(6, "itemId");
      sKeys.put(7, "layout83");
      sKeys.put(8, "position");
      sKeys.put(9, "type");
      sKeys.put(10, "uiState");
      sKeys.put(11, "viewModel");
      // Highest id, 12. Any id above it or below 0 is absent, so convertBrIdToString returns null
      // for it.
      sKeys.put(12, "vm");
    }
  }
}
