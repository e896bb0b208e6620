/*
 * Data binding mapper for the seven bound layouts of the player UI module. getDataBinder turns a
 * layout resource id into a local code from 1 to 7. It then reads the tag on the inflated root
 * view to choose between the default binding class and, where one exists, the portrait binding
 * class. getLayoutId works the other way, from such a tag back to the resource id, and
 * convertBrIdToString names variable ids. The mappers that collectDependencies returns resolve the
 * layouts of other modules.
 */
package com.bytedance.auto.lite.player.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.player.ui.databinding.ImmerseMusicLoginGuideLayoutBindingImpl;
import com.bytedance.auto.lite.player.ui.databinding.ImmerseMusicLoginGuideLayoutBindingPortImpl;
import com.bytedance.auto.lite.player.ui.databinding.LongTextAudioFullTitleLayoutBindingImpl;
import com.bytedance.auto.lite.player.ui.databinding.PlayerUiFragmentMusicBindingImpl;
import com.bytedance.auto.lite.player.ui.databinding.PlayerUiItemAudioBindingImpl;
import com.bytedance.auto.lite.player.ui.databinding.PlayerUiItemAudioBindingPortImpl;
import com.bytedance.auto.lite.player.ui.databinding.PlayerUiItemAudioWideBindingImpl;
import com.bytedance.auto.lite.player.ui.databinding.PlayerUiItemMusicBindingImpl;
import com.bytedance.auto.lite.player.ui.databinding.PlayerUiItemMusicBindingPortImpl;
import com.bytedance.auto.lite.player.ui.databinding.PlayerUiItemMusicWideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get answers 0 for a missing key, so 0 has to
   * mean the layout does not belong here.
   */
  private static final int LAYOUT_IMMERSEMUSICLOGINGUIDELAYOUT = 1;

  private static final int LAYOUT_LONGTEXTAUDIOFULLTITLELAYOUT = 2;

  private static final int LAYOUT_PLAYERUIFRAGMENTMUSIC = 3;

  private static final int LAYOUT_PLAYERUIITEMAUDIO = 4;

  private static final int LAYOUT_PLAYERUIITEMAUDIOWIDE = 5;

  private static final int LAYOUT_PLAYERUIITEMMUSIC = 6;

  private static final int LAYOUT_PLAYERUIITEMMUSICWIDE = 7;

  /**
   * Maps resource id to local code; it is filled once in the static block below and nothing else
   * writes to it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Each of the seven layouts gets a single entry, whether it has one variant or two.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_music_login_guide_layout, LAYOUT_IMMERSEMUSICLOGINGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.long_text_audio_full_title_layout, LAYOUT_LONGTEXTAUDIOFULLTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_fragment_music, LAYOUT_PLAYERUIFRAGMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_item_audio, LAYOUT_PLAYERUIITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_item_audio_wide, LAYOUT_PLAYERUIITEMAUDIOWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_item_music, LAYOUT_PLAYERUIITEMMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_item_music_wide, LAYOUT_PLAYERUIITEMMUSICWIDE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layout ids from other modules give 0 here and fall through to the null at the end, which
    // lets a dependency mapper handle them.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the layout variant that was inflated, so without one no binding class can be
      // chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IMMERSEMUSICLOGINGUIDELAYOUT: {
          // A layout with a portrait variant is checked against both tags: the layout-port tag
          // picks the Port binding class and the plain layout tag picks the default one.
          if ("layout-port/immerse_music_login_guide_layout_0".equals(tag)) {
            return new ImmerseMusicLoginGuideLayoutBindingPortImpl(component, view);
          }
          if ("layout/immerse_music_login_guide_layout_0".equals(tag)) {
            return new ImmerseMusicLoginGuideLayoutBindingImpl(component, view);
          }
          // A known layout whose tag matches neither variant is rejected, and the message includes
          // the tag it received.
          throw new IllegalArgumentException("The tag for immerse_music_login_guide_layout is invalid. Received: " + tag);
        }
        // A layout with a single variant accepts only its layout tag, and the three other
        // single-tag cases below work the same way.
        case  LAYOUT_LONGTEXTAUDIOFULLTITLELAYOUT: {
          if ("layout/long_text_audio_full_title_layout_0".equals(tag)) {
            return new LongTextAudioFullTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for long_text_audio_full_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERUIFRAGMENTMUSIC: {
          if ("layout/player_ui_fragment_music_0".equals(tag)) {
            return new PlayerUiFragmentMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_fragment_music is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERUIITEMAUDIO: {
          if ("layout-port/player_ui_item_audio_0".equals(tag)) {
            return new PlayerUiItemAudioBindingPortImpl(component, view);
          }
          if ("layout/player_ui_item_audio_0".equals(tag)) {
            return new PlayerUiItemAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_item_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERUIITEMAUDIOWIDE: {
          if ("layout/player_ui_item_audio_wide_0".equals(tag)) {
            return new PlayerUiItemAudioWideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_item_audio_wide is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERUIITEMMUSIC: {
          if ("layout-port/player_ui_item_music_0".equals(tag)) {
            return new PlayerUiItemMusicBindingPortImpl(component, view);
          }
          if ("layout/player_ui_item_music_0".equals(tag)) {
            return new PlayerUiItemMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_item_music is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERUIITEMMUSICWIDE: {
          if ("layout/player_ui_item_music_wide_0".equals(tag)) {
            return new PlayerUiItemMusicWideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_item_music_wide is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is no root tag to read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The first view's tag is still checked for a known layout, but this method builds no binding
    // for any layout, so it returns null whatever the tag is.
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
    // Null and unknown tags both give 0, meaning no layout here.
    if (tag == null) {
      return 0;
    }
    // Each portrait tag maps to the same resource id as its default tag, so ten tags resolve to
    // seven layouts.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 12 are not in the table, and SparseArray.get answers null for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven mappers from the base adapters library and other modules, the base player module among
    // them; data binding asks them about layouts and ids this mapper does not list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.adaption.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.base.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.core.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.player.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite20.uishell.DataBinderMapperImpl());
    result.add(new com.bytedance.styles.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class, so it is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Thirteen ids, 0 to 12, with the names in alphabetical order after _all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "albumName");
      sKeys.put(2, "click");
      sKeys.put(3, "isVip");
      sKeys.put(4, "item");
      sKeys.put(5, "itemId");
      sKeys.put(6, "layout83");
      sKeys.put(7, "position");
      sKeys.put(8, "title");
      sKeys.put(9, "type");
      sKeys.put(10, "uiState");
      sKeys.put(11, "viewModel");
      sKeys.put(12, "vm");
    }
  }

  /**
   * This is also a nested holder, so the tag table is built on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Keys take the form folder/layoutName_0, with layout-port as the folder for portrait
      // variants.
      sKeys.put("layout-port/immerse_music_login_guide_layout_0", R.layout.immerse_music_login_guide_layout);
      sKeys.put("layout/immerse_music_login_guide_layout_0", R.layout.immerse_music_login_guide_layout);
      sKeys.put("layout/long_text_audio_full_title_layout_0", R.layout.long_text_audio_full_title_layout);
      sKeys.put("layout/player_ui_fragment_music_0", R.layout.player_ui_fragment_music);
      sKeys.put("layout-port/player_ui_item_audio_0", R.layout.player_ui_item_audio);
      sKeys.put("layout/player_ui_item_audio_0", R.layout.player_ui_item_audio);
      sKeys.put("layout/player_ui_item_audio_wide_0", R.layout.player_ui_item_audio_wide);
      sKeys.put("layout-port/player_ui_item_music_0", R.layout.player_ui_item_music);
      sKeys.put("layout/player_ui_item_music_0", R.layout.player_ui_item_music);
      sKeys.put("layout/player_ui_item_music_wide_0", R.layout.player_ui_item_music_wide);
    }
  }
}
