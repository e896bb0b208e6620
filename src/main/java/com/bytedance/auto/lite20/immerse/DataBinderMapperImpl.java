/*
 * Resolves data-binding objects for this module's layouts. Given a layout resource id and an
 * inflated root view, getDataBinder turns the id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, then reads the root view's tag to choose among that layout's binding
 * classes, such as a portrait variant versus the default one. getLayoutId works the other way,
 * turning a tag string into the resource id, and convertBrIdToString turns a numeric binding
 * property id into its name. collectDependencies hands back the mappers of other modules so
 * layouts not registered here can be resolved there. The tables are static and filled once in
 * static initializers, and no method here writes to them afterwards.
 */
package com.bytedance.auto.lite20.immerse;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioCoverFragmentBindingImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioCoverFragmentBindingPortImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioCoverFragmentWideBindingImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioFeedFragmentBindingImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioFragmentBindingImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioFragmentBindingPortImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioFragmentWideBindingImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioListFragmentBindingImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseAuthorInfoLayoutBindingImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseChildMotorDetailFragmentBindingImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseChildMotorTabFragmentBindingImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseChildVideoXiguaFragmentBindingImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseMusicLyricsFragmentBindingImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseMusicLyricsFragmentBindingPortImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseNoTabVideoFragmentBindingImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmersePopupSimpleItemBindingImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseSettingLayoutBindingImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseSodaMediaControlFragmentBindingImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseSodaMusicFragmentBindingImpl;
import com.bytedance.auto.lite20.immerse.databinding.ImmerseTabFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables, so any instance behaves the
 * same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes 1 to 17, one per registered layout. Each must stay above zero, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats a code of 0 as a
   * layout it does not handle. Adding a layout takes a new constant, a put in the static block
   * below and a matching switch case.
   */
  private static final int LAYOUT_IMMERSEAUDIOCOVERFRAGMENT = 1;

  private static final int LAYOUT_IMMERSEAUDIOCOVERFRAGMENTWIDE = 2;

  private static final int LAYOUT_IMMERSEAUDIOFEEDFRAGMENT = 3;

  private static final int LAYOUT_IMMERSEAUDIOFRAGMENT = 4;

  private static final int LAYOUT_IMMERSEAUDIOFRAGMENTWIDE = 5;

  private static final int LAYOUT_IMMERSEAUDIOLISTFRAGMENT = 6;

  private static final int LAYOUT_IMMERSEAUTHORINFOLAYOUT = 7;

  private static final int LAYOUT_IMMERSECHILDMOTORDETAILFRAGMENT = 8;

  private static final int LAYOUT_IMMERSECHILDMOTORTABFRAGMENT = 9;

  private static final int LAYOUT_IMMERSECHILDVIDEOXIGUAFRAGMENT = 10;

  private static final int LAYOUT_IMMERSEMUSICLYRICSFRAGMENT = 11;

  private static final int LAYOUT_IMMERSENOTABVIDEOFRAGMENT = 12;

  private static final int LAYOUT_IMMERSEPOPUPSIMPLEITEM = 13;

  private static final int LAYOUT_IMMERSESETTINGLAYOUT = 14;

  private static final int LAYOUT_IMMERSESODAMEDIACONTROLFRAGMENT = 15;

  private static final int LAYOUT_IMMERSESODAMUSICFRAGMENT = 16;

  private static final int LAYOUT_IMMERSETABFRAGMENT = 17;

  /**
   * Keyed by R.layout resource id and valued by the local codes above; sized for its 17 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Portrait and default variants of one layout share a single resource id, so each layout
    // appears once here and the variant is told apart later by the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_audio_cover_fragment, LAYOUT_IMMERSEAUDIOCOVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_audio_cover_fragment_wide, LAYOUT_IMMERSEAUDIOCOVERFRAGMENTWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_audio_feed_fragment, LAYOUT_IMMERSEAUDIOFEEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_audio_fragment, LAYOUT_IMMERSEAUDIOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_audio_fragment_wide, LAYOUT_IMMERSEAUDIOFRAGMENTWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_audio_list_fragment, LAYOUT_IMMERSEAUDIOLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_author_info_layout, LAYOUT_IMMERSEAUTHORINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_child_motor_detail_fragment, LAYOUT_IMMERSECHILDMOTORDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_child_motor_tab_fragment, LAYOUT_IMMERSECHILDMOTORTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_child_video_xigua_fragment, LAYOUT_IMMERSECHILDVIDEOXIGUAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_music_lyrics_fragment, LAYOUT_IMMERSEMUSICLYRICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_no_tab_video_fragment, LAYOUT_IMMERSENOTABVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_popup_simple_item, LAYOUT_IMMERSEPOPUPSIMPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_setting_layout, LAYOUT_IMMERSESETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_soda_media_control_fragment, LAYOUT_IMMERSESODAMEDIACONTROLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_soda_music_fragment, LAYOUT_IMMERSESODAMUSICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immerse_tab_fragment, LAYOUT_IMMERSETABFRAGMENT);
  }

  /**
   * Returns a new list on each call, holding one mapper per dependent module, nine in all,
   * including the androidx base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the nine adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.adaption.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.base.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.core.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.player.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.player.ui.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.serviceapi.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite20.uishell.DataBinderMapperImpl());
    result.add(new com.bytedance.styles.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. The layout id must first map to a local code;
   * then the view's tag, a string shaped like folder/name_0, must exactly equal one of the strings
   * expected for that layout, or an exception is thrown instead of null being returned. For
   * example, R.layout.immerse_audio_fragment gives code 4, and the tag
   * layout-port/immerse_audio_fragment_0 then yields ImmerseAudioFragmentBindingPortImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered id comes back as 0 from SparseIntArray.get, which skips the whole block and
    // ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts; a missing tag on one of those is treated as
      // an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 17 has a case that either returns or throws, so control leaves the
      // switch only through one of them.
      switch(localizedLayoutId) {
        case  LAYOUT_IMMERSEAUDIOCOVERFRAGMENT: {
          // The literal is the receiver of equals, so a tag that is not a String simply matches
          // nothing and reaches the throw below.
          if ("layout-port/immerse_audio_cover_fragment_0".equals(tag)) {
            return new ImmerseAudioCoverFragmentBindingPortImpl(component, view);
          }
          if ("layout/immerse_audio_cover_fragment_0".equals(tag)) {
            return new ImmerseAudioCoverFragmentBindingImpl(component, view);
          }
          // The message carries the received tag, so a mismatch between the inflated layout and
          // the expected variant names shows up in the exception text.
          throw new IllegalArgumentException("The tag for immerse_audio_cover_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMERSEAUDIOCOVERFRAGMENTWIDE: {
          if ("layout/immerse_audio_cover_fragment_wide_0".equals(tag)) {
            return new ImmerseAudioCoverFragmentWideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immerse_audio_cover_fragment_wide is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMERSEAUDIOFEEDFRAGMENT: {
          if ("layout/immerse_audio_feed_fragment_0".equals(tag)) {
            return new ImmerseAudioFeedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immerse_audio_feed_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMERSEAUDIOFRAGMENT: {
          // The order of the two checks does not change the result, since a tag can equal at most
          // one literal; here the default variant is tested first, unlike the cover fragment case.
          if ("layout/immerse_audio_fragment_0".equals(tag)) {
            return new ImmerseAudioFragmentBindingImpl(component, view);
          }
          if ("layout-port/immerse_audio_fragment_0".equals(tag)) {
            return new ImmerseAudioFragmentBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immerse_audio_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMERSEAUDIOFRAGMENTWIDE: {
          if ("layout/immerse_audio_fragment_wide_0".equals(tag)) {
            return new ImmerseAudioFragmentWideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immerse_audio_fragment_wide is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMERSEAUDIOLISTFRAGMENT: {
          if ("layout/immerse_audio_list_fragment_0".equals(tag)) {
            return new ImmerseAudioListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immerse_audio_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMERSEAUTHORINFOLAYOUT: {
          if ("layout/immerse_author_info_layout_0".equals(tag)) {
            return new ImmerseAuthorInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immerse_author_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMERSECHILDMOTORDETAILFRAGMENT: {
          if ("layout/immerse_child_motor_detail_fragment_0".equals(tag)) {
            return new ImmerseChildMotorDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immerse_child_motor_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMERSECHILDMOTORTABFRAGMENT: {
          if ("layout/immerse_child_motor_tab_fragment_0".equals(tag)) {
            return new ImmerseChildMotorTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immerse_child_motor_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMERSECHILDVIDEOXIGUAFRAGMENT: {
          if ("layout/immerse_child_video_xigua_fragment_0".equals(tag)) {
            return new ImmerseChildVideoXiguaFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immerse_child_video_xigua_fragment is invalid. Received: " + tag);
        }
        // Only three layouts have a portrait variant: this one, the cover fragment and the audio
        // fragment. Every other case accepts exactly one tag.
        case  LAYOUT_IMMERSEMUSICLYRICSFRAGMENT: {
          if ("layout-port/immerse_music_lyrics_fragment_0".equals(tag)) {
            return new ImmerseMusicLyricsFragmentBindingPortImpl(component, view);
          }
          if ("layout/immerse_music_lyrics_fragment_0".equals(tag)) {
            return new ImmerseMusicLyricsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immerse_music_lyrics_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMERSENOTABVIDEOFRAGMENT: {
          if ("layout/immerse_no_tab_video_fragment_0".equals(tag)) {
            return new ImmerseNoTabVideoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immerse_no_tab_video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMERSEPOPUPSIMPLEITEM: {
          if ("layout/immerse_popup_simple_item_0".equals(tag)) {
            return new ImmersePopupSimpleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immerse_popup_simple_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMERSESETTINGLAYOUT: {
          if ("layout/immerse_setting_layout_0".equals(tag)) {
            return new ImmerseSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immerse_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMERSESODAMEDIACONTROLFRAGMENT: {
          if ("layout/immerse_soda_media_control_fragment_0".equals(tag)) {
            return new ImmerseSodaMediaControlFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immerse_soda_media_control_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMERSESODAMUSICFRAGMENT: {
          if ("layout/immerse_soda_music_fragment_0".equals(tag)) {
            return new ImmerseSodaMusicFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immerse_soda_music_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMMERSETABFRAGMENT: {
          if ("layout/immerse_tab_fragment_0".equals(tag)) {
            return new ImmerseTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for immerse_tab_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // that this mapper does not handle the layout.
    return null;
  }

  /**
   * Overload for a root made of several views. A null or empty array yields null at once. For a
   * registered layout it only checks that the first view carries a tag, throwing if it does not.
   * Every path that does not throw returns null, since this method has no per-layout cases.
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
   * Maps a tag string back to its layout resource id and returns 0 for a null or unknown tag. Both
   * variant tags of a layout give the same id: layout-port/immerse_music_lyrics_fragment_0 and
   * layout/immerse_music_lyrics_fragment_0 both yield R.layout.immerse_music_lyrics_fragment.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here is what initializes that class and fills its
    // map. The ternary guards the unboxing, because an unknown key gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name by reading InnerBrLookup. Ids 0 to 14 are
   * filled, so 5 gives item and 13 gives viewModel, while any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder whose static block runs the first time sKeys is accessed, so the name table is
   * built only when a name is first asked for.
   */
  private static class InnerBrLookup {
    /**
     * The keys run consecutively from 0 to 14, so the 15 entries exactly fill the initial capacity
     * of 15.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 maps to _all; ids 1 to 14 follow the alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "albumName");
      sKeys.put(2, "authInfo");
      sKeys.put(3, "click");
      sKeys.put(4, "isVip");
      sKeys.put(5, "item");
      sKeys.put(6, "itemId");
      sKeys.put(7, "layout83");
      sKeys.put(8, "player");
      sKeys.put(9, "position");
      sKeys.put(10, "title");
      sKeys.put(11, "type");
      sKeys.put(12, "uiState");
      sKeys.put(13, "viewModel");
      sKeys.put(14, "vm");
    }
  }

  /**
   * Second holder, initialized on the first getLayoutId call with a non-null tag; it maps each
   * accepted tag string to its layout resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Twenty entries, one per tag accepted in getDataBinder: seventeen default tags plus three
     * portrait ones. With a capacity of 20, HashMap sizes its table to 32 buckets with a resize
     * threshold of 24, so filling it causes no rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Ids are qualified with this module's R class. Each tag here must match a literal in the
      // getDataBinder switch character for character; a view carrying an unmatched tag would get a
      // layout id here but then throw in getDataBinder.
      sKeys.put("layout-port/immerse_audio_cover_fragment_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_audio_cover_fragment);
      sKeys.put("layout/immerse_audio_cover_fragment_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_audio_cover_fragment);
      sKeys.put("layout/immerse_audio_cover_fragment_wide_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_audio_cover_fragment_wide);
      sKeys.put("layout/immerse_audio_feed_fragment_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_audio_feed_fragment);
      sKeys.put("layout/immerse_audio_fragment_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_audio_fragment);
      // This portrait tag is the second key for R.layout.immerse_audio_fragment, so the map has
      // fewer distinct values than keys.
      sKeys.put("layout-port/immerse_audio_fragment_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_audio_fragment);
      sKeys.put("layout/immerse_audio_fragment_wide_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_audio_fragment_wide);
      sKeys.put("layout/immerse_audio_list_fragment_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_audio_list_fragment);
      sKeys.put("layout/immerse_author_info_layout_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_author_info_layout);
      sKeys.put("layout/immerse_child_motor_detail_fragment_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_child_motor_detail_fragment);
      sKeys.put("layout/immerse_child_motor_tab_fragment_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_child_motor_tab_fragment);
      sKeys.put("layout/immerse_child_video_xigua_fragment_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_child_video_xigua_fragment);
      sKeys.put("layout-port/immerse_music_lyrics_fragment_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_music_lyrics_fragment);
      sKeys.put("layout/immerse_music_lyrics_fragment_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_music_lyrics_fragment);
      sKeys.put("layout/immerse_no_tab_video_fragment_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_no_tab_video_fragment);
      sKeys.put("layout/immerse_popup_simple_item_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_popup_simple_item);
      sKeys.put("layout/immerse_setting_layout_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_setting_layout);
      sKeys.put("layout/immerse_soda_media_control_fragment_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_soda_media_control_fragment);
      sKeys.put("layout/immerse_soda_music_fragment_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_soda_music_fragment);
      sKeys.put("layout/immerse_tab_fragment_0", com.bytedance.auto.lite20.immerse.R.layout.immerse_tab_fragment);
    }
  }
}
