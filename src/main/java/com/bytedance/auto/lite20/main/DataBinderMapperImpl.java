/*
 * Resolves this module's data-bound layouts to their binding classes for the androidx data binding
 * runtime. getDataBinder turns a layout resource id into a small internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP and reads the tag on the inflated root view. It then hands both to one
 * of two switch methods, which build the binding class that matches that exact tag. getLayoutId
 * runs the reverse path, from a tag string back to a resource id, and convertBrIdToString gives
 * the name of a bindable property id; both read static tables in nested holder classes. All tables
 * are filled once in static initializers and only read afterwards, and collectDependencies returns
 * fresh instances of the mappers from other packages.
 */
package com.bytedance.auto.lite20.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.databinding.HomeAgreementFragmentBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeAgreementFragmentBindingPortImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentAccountTipBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentAccountTipSmallWindowBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentEmbedBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentEmbedProBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentGuideContainerBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentGuidePersonalBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentGuideRootBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentGuideSlideLiteBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentGuideSlideProBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentGuideSlideProBindingPortImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentGuideSteerLiteBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentGuideSteerProBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentGuideSteerProBindingPortImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentGuideTingdouyinBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentListBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentLiteBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentMagicCardViewBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentProBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentProBindingPortImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSecondaryBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSecondaryDouyinBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSecondaryHotBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSeriesEmbedBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentShortcutContainerBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSodaBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSodaFeedModeListBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSodaShortcutBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSodaShortcutWideBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentTabLiteBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentTabProBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentTabProBindingPortImpl;
import com.bytedance.auto.lite20.main.databinding.HomeFragmentToutiaoBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCard0BindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCard1BindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCard2BindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCard3BindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCard4BindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCard5BindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCard6BindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCard7BindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCard8BindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCard9BindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardAudioBannerNormalBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardAudioBannerNormalBindingPortImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardAudioBannerPodiumBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardAudioBannerPodiumBindingPortImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardAudioBannerToutiaoHotNewsBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardAudioDiskBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardAudioExcellentChildBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardAudioFuncBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardAudioFuncBindingPortImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardAudioToutiaoNewsHotChildBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardBannerSuffuseBgRealBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardBannerSuffuseBgVirtualBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardGallerySelectedBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardGalleryUnselectedBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardHorizontalListBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardKingKongBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardMultiMusicParentBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardNoMoreBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardSingleMusicBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardSoda1BindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardSoda2BindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardSoda3BindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardSodaMultiMusicParentBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardSodaRadioBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCardSodaRecommendBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCellAudioTopBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCellBannerSuffuseBgBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCellDefaultBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCellDouyinHeartSelectedBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCellDouyinHotBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCellDouyinLongVideoBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCellGalleryBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCellHorizontalListBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCellLynxBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCellSodaTopLandBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCellSodaTopPortBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemCellTailBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemIndicatorSelectedBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemIndicatorUnselectedBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemSodaFeedModeGroupTitleBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemSodaFeedModeNoMoreBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemSodaFeedModePreferenceBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemSodaFeedModeSceneBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemSodaShortcutBindingImpl;
import com.bytedance.auto.lite20.main.databinding.HomeItemSodaShortcutWideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, only static lookup tables, so every instance behaves the same and any
 * number can be created. Unknown layout ids and unknown tags yield null or 0 rather than
 * exceptions, which tells a caller that this mapper does not know them. A known layout that
 * arrives with a missing or unrecognised tag throws instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 81 with no gaps, one per layout, in the same order as the puts in
   * the static block. Zero stays unused because SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder reads 0 as "not a layout of this module". The value also selects the switch
   * method: ids 1 to 50 go to internalGetViewDataBinding0 and ids 51 to 81 go to
   * internalGetViewDataBinding1. Any renumbering must keep each case in the method that its block
   * points to.
   */
  private static final int LAYOUT_HOMEAGREEMENTFRAGMENT = 1;

  /**
   * Like most ids here, this layout has only an unqualified variant, so its switch case accepts a
   * single tag string; compare id 1, which also has a portrait variant.
   */
  private static final int LAYOUT_HOMEFRAGMENTACCOUNTTIP = 2;

  private static final int LAYOUT_HOMEFRAGMENTACCOUNTTIPSMALLWINDOW = 3;

  private static final int LAYOUT_HOMEFRAGMENTEMBED = 4;

  private static final int LAYOUT_HOMEFRAGMENTEMBEDPRO = 5;

  private static final int LAYOUT_HOMEFRAGMENTGUIDECONTAINER = 6;

  private static final int LAYOUT_HOMEFRAGMENTGUIDEPERSONAL = 7;

  private static final int LAYOUT_HOMEFRAGMENTGUIDEROOT = 8;

  private static final int LAYOUT_HOMEFRAGMENTGUIDESLIDELITE = 9;

  /**
   * Id 10 also has a layout-port (portrait) variant, so its switch case tests two tags and can
   * return either of two binding classes, and InnerLayoutIdLookup holds two keys for it.
   */
  private static final int LAYOUT_HOMEFRAGMENTGUIDESLIDEPRO = 10;

  private static final int LAYOUT_HOMEFRAGMENTGUIDESTEERLITE = 11;

  /**
   * Id 12 is another two-variant layout; its case checks the layout-port tag first and then the
   * unqualified one.
   */
  private static final int LAYOUT_HOMEFRAGMENTGUIDESTEERPRO = 12;

  private static final int LAYOUT_HOMEFRAGMENTGUIDETINGDOUYIN = 13;

  private static final int LAYOUT_HOMEFRAGMENTLIST = 14;

  private static final int LAYOUT_HOMEFRAGMENTLITE = 15;

  private static final int LAYOUT_HOMEFRAGMENTMAGICCARDVIEW = 16;

  /**
   * Id 17 has both variants, so the same resource id can produce HomeFragmentProBindingPortImpl or
   * HomeFragmentProBindingImpl, depending only on the root view's tag.
   */
  private static final int LAYOUT_HOMEFRAGMENTPRO = 17;

  private static final int LAYOUT_HOMEFRAGMENTSECONDARY = 18;

  private static final int LAYOUT_HOMEFRAGMENTSECONDARYDOUYIN = 19;

  private static final int LAYOUT_HOMEFRAGMENTSECONDARYHOT = 20;

  private static final int LAYOUT_HOMEFRAGMENTSERIESEMBED = 21;

  private static final int LAYOUT_HOMEFRAGMENTSHORTCUTCONTAINER = 22;

  private static final int LAYOUT_HOMEFRAGMENTSODA = 23;

  private static final int LAYOUT_HOMEFRAGMENTSODAFEEDMODELIST = 24;

  private static final int LAYOUT_HOMEFRAGMENTSODASHORTCUT = 25;

  private static final int LAYOUT_HOMEFRAGMENTSODASHORTCUTWIDE = 26;

  private static final int LAYOUT_HOMEFRAGMENTTABLITE = 27;

  /**
   * Id 28 is the last two-variant fragment layout, and its case returns
   * HomeFragmentTabProBindingPortImpl for the portrait tag.
   */
  private static final int LAYOUT_HOMEFRAGMENTTABPRO = 28;

  private static final int LAYOUT_HOMEFRAGMENTTOUTIAO = 29;

  /**
   * The numbered card layouts take ids 30 to 39 in digit order, and each has one unqualified
   * variant.
   */
  private static final int LAYOUT_HOMEITEMCARD0 = 30;

  private static final int LAYOUT_HOMEITEMCARD1 = 31;

  private static final int LAYOUT_HOMEITEMCARD2 = 32;

  private static final int LAYOUT_HOMEITEMCARD3 = 33;

  private static final int LAYOUT_HOMEITEMCARD4 = 34;

  private static final int LAYOUT_HOMEITEMCARD5 = 35;

  private static final int LAYOUT_HOMEITEMCARD6 = 36;

  private static final int LAYOUT_HOMEITEMCARD7 = 37;

  private static final int LAYOUT_HOMEITEMCARD8 = 38;

  private static final int LAYOUT_HOMEITEMCARD9 = 39;

  /**
   * Ids 40, 41 and 45 are the item layouts with a portrait variant; together with ids 1, 10, 12,
   * 17 and 28 they make the eight layouts that accept two tags.
   */
  private static final int LAYOUT_HOMEITEMCARDAUDIOBANNERNORMAL = 40;

  private static final int LAYOUT_HOMEITEMCARDAUDIOBANNERPODIUM = 41;

  private static final int LAYOUT_HOMEITEMCARDAUDIOBANNERTOUTIAOHOTNEWS = 42;

  private static final int LAYOUT_HOMEITEMCARDAUDIODISK = 43;

  private static final int LAYOUT_HOMEITEMCARDAUDIOEXCELLENTCHILD = 44;

  private static final int LAYOUT_HOMEITEMCARDAUDIOFUNC = 45;

  private static final int LAYOUT_HOMEITEMCARDAUDIOTOUTIAONEWSHOTCHILD = 46;

  private static final int LAYOUT_HOMEITEMCARDBANNERSUFFUSEBGREAL = 47;

  private static final int LAYOUT_HOMEITEMCARDBANNERSUFFUSEBGVIRTUAL = 48;

  private static final int LAYOUT_HOMEITEMCARDGALLERYSELECTED = 49;

  /**
   * Id 50 is the last id of the first block: (50 - 1) / 50 = 0 under integer division, so its case
   * must stay in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_HOMEITEMCARDGALLERYUNSELECTED = 50;

  /**
   * Id 51 starts the second block: (51 - 1) / 50 = 1, so this constant and every later one are
   * matched in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_HOMEITEMCARDHORIZONTALLIST = 51;

  private static final int LAYOUT_HOMEITEMCARDKINGKONG = 52;

  private static final int LAYOUT_HOMEITEMCARDMULTIMUSICPARENT = 53;

  private static final int LAYOUT_HOMEITEMCARDNOMORE = 54;

  private static final int LAYOUT_HOMEITEMCARDSINGLEMUSIC = 55;

  private static final int LAYOUT_HOMEITEMCARDSODA1 = 56;

  private static final int LAYOUT_HOMEITEMCARDSODA2 = 57;

  private static final int LAYOUT_HOMEITEMCARDSODA3 = 58;

  private static final int LAYOUT_HOMEITEMCARDSODAMULTIMUSICPARENT = 59;

  private static final int LAYOUT_HOMEITEMCARDSODARADIO = 60;

  private static final int LAYOUT_HOMEITEMCARDSODARECOMMEND = 61;

  private static final int LAYOUT_HOMEITEMCELLAUDIOTOP = 62;

  private static final int LAYOUT_HOMEITEMCELLBANNERSUFFUSEBG = 63;

  private static final int LAYOUT_HOMEITEMCELLDEFAULT = 64;

  private static final int LAYOUT_HOMEITEMCELLDOUYINHEARTSELECTED = 65;

  private static final int LAYOUT_HOMEITEMCELLDOUYINHOT = 66;

  private static final int LAYOUT_HOMEITEMCELLDOUYINLONGVIDEO = 67;

  private static final int LAYOUT_HOMEITEMCELLGALLERY = 68;

  private static final int LAYOUT_HOMEITEMCELLHORIZONTALLIST = 69;

  private static final int LAYOUT_HOMEITEMCELLLYNX = 70;

  private static final int LAYOUT_HOMEITEMCELLSODATOPLAND = 71;

  private static final int LAYOUT_HOMEITEMCELLSODATOPPORT = 72;

  private static final int LAYOUT_HOMEITEMCELLTAIL = 73;

  private static final int LAYOUT_HOMEITEMINDICATORSELECTED = 74;

  private static final int LAYOUT_HOMEITEMINDICATORUNSELECTED = 75;

  private static final int LAYOUT_HOMEITEMSODAFEEDMODEGROUPTITLE = 76;

  private static final int LAYOUT_HOMEITEMSODAFEEDMODENOMORE = 77;

  private static final int LAYOUT_HOMEITEMSODAFEEDMODEPREFERENCE = 78;

  private static final int LAYOUT_HOMEITEMSODAFEEDMODESCENE = 79;

  private static final int LAYOUT_HOMEITEMSODASHORTCUT = 80;

  /**
   * This is the highest id, and (81 - 1) / 50 = 1, so the second switch holds the 31 cases from 51
   * to 81. A constant of 101 or more would compute block 2, which getDataBinder has no case for,
   * so getDataBinder would return null for that layout.
   */
  private static final int LAYOUT_HOMEITEMSODASHORTCUTWIDE = 81;

  /**
   * Keyed by R.layout resource id and valued by the internal ids above. The initial capacity of 81
   * equals the number of puts in the static block, so the backing arrays never have to grow.
   * SparseIntArray avoids boxing, and its get returns 0 for any resource id not put here, for
   * example a layout that belongs to another package's mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // Each put pairs one layout resource with its internal id. A portrait variant shares the
    // resource id of its unqualified layout, so one entry covers both, and the tag tells them
    // apart, not this table. If a layout is missing here, getDataBinder returns null for it even
    // though its binding class exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_agreement_fragment, LAYOUT_HOMEAGREEMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_account_tip, LAYOUT_HOMEFRAGMENTACCOUNTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_account_tip_small_window, LAYOUT_HOMEFRAGMENTACCOUNTTIPSMALLWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_embed, LAYOUT_HOMEFRAGMENTEMBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_embed_pro, LAYOUT_HOMEFRAGMENTEMBEDPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_guide_container, LAYOUT_HOMEFRAGMENTGUIDECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_guide_personal, LAYOUT_HOMEFRAGMENTGUIDEPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_guide_root, LAYOUT_HOMEFRAGMENTGUIDEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_guide_slide_lite, LAYOUT_HOMEFRAGMENTGUIDESLIDELITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_guide_slide_pro, LAYOUT_HOMEFRAGMENTGUIDESLIDEPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_guide_steer_lite, LAYOUT_HOMEFRAGMENTGUIDESTEERLITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_guide_steer_pro, LAYOUT_HOMEFRAGMENTGUIDESTEERPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_guide_tingdouyin, LAYOUT_HOMEFRAGMENTGUIDETINGDOUYIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_list, LAYOUT_HOMEFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_lite, LAYOUT_HOMEFRAGMENTLITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_magic_card_view, LAYOUT_HOMEFRAGMENTMAGICCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_pro, LAYOUT_HOMEFRAGMENTPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_secondary, LAYOUT_HOMEFRAGMENTSECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_secondary_douyin, LAYOUT_HOMEFRAGMENTSECONDARYDOUYIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_secondary_hot, LAYOUT_HOMEFRAGMENTSECONDARYHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_series_embed, LAYOUT_HOMEFRAGMENTSERIESEMBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_shortcut_container, LAYOUT_HOMEFRAGMENTSHORTCUTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_soda, LAYOUT_HOMEFRAGMENTSODA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_soda_feed_mode_list, LAYOUT_HOMEFRAGMENTSODAFEEDMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_soda_shortcut, LAYOUT_HOMEFRAGMENTSODASHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_soda_shortcut_wide, LAYOUT_HOMEFRAGMENTSODASHORTCUTWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_tab_lite, LAYOUT_HOMEFRAGMENTTABLITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_tab_pro, LAYOUT_HOMEFRAGMENTTABPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_toutiao, LAYOUT_HOMEFRAGMENTTOUTIAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_0, LAYOUT_HOMEITEMCARD0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_1, LAYOUT_HOMEITEMCARD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_2, LAYOUT_HOMEITEMCARD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_3, LAYOUT_HOMEITEMCARD3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_4, LAYOUT_HOMEITEMCARD4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_5, LAYOUT_HOMEITEMCARD5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_6, LAYOUT_HOMEITEMCARD6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_7, LAYOUT_HOMEITEMCARD7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_8, LAYOUT_HOMEITEMCARD8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_9, LAYOUT_HOMEITEMCARD9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_audio_banner_normal, LAYOUT_HOMEITEMCARDAUDIOBANNERNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_audio_banner_podium, LAYOUT_HOMEITEMCARDAUDIOBANNERPODIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_audio_banner_toutiao_hot_news, LAYOUT_HOMEITEMCARDAUDIOBANNERTOUTIAOHOTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_audio_disk, LAYOUT_HOMEITEMCARDAUDIODISK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_audio_excellent_child, LAYOUT_HOMEITEMCARDAUDIOEXCELLENTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_audio_func, LAYOUT_HOMEITEMCARDAUDIOFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_audio_toutiao_news_hot_child, LAYOUT_HOMEITEMCARDAUDIOTOUTIAONEWSHOTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_banner_suffuse_bg_real, LAYOUT_HOMEITEMCARDBANNERSUFFUSEBGREAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_banner_suffuse_bg_virtual, LAYOUT_HOMEITEMCARDBANNERSUFFUSEBGVIRTUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_gallery_selected, LAYOUT_HOMEITEMCARDGALLERYSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_gallery_unselected, LAYOUT_HOMEITEMCARDGALLERYUNSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_horizontal_list, LAYOUT_HOMEITEMCARDHORIZONTALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_king_kong, LAYOUT_HOMEITEMCARDKINGKONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_multi_music_parent, LAYOUT_HOMEITEMCARDMULTIMUSICPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_no_more, LAYOUT_HOMEITEMCARDNOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_single_music, LAYOUT_HOMEITEMCARDSINGLEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_soda_1, LAYOUT_HOMEITEMCARDSODA1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_soda_2, LAYOUT_HOMEITEMCARDSODA2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_soda_3, LAYOUT_HOMEITEMCARDSODA3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_soda_multi_music_parent, LAYOUT_HOMEITEMCARDSODAMULTIMUSICPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_soda_radio, LAYOUT_HOMEITEMCARDSODARADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_card_soda_recommend, LAYOUT_HOMEITEMCARDSODARECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_cell_audio_top, LAYOUT_HOMEITEMCELLAUDIOTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_cell_banner_suffuse_bg, LAYOUT_HOMEITEMCELLBANNERSUFFUSEBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_cell_default, LAYOUT_HOMEITEMCELLDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_cell_douyin_heart_selected, LAYOUT_HOMEITEMCELLDOUYINHEARTSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_cell_douyin_hot, LAYOUT_HOMEITEMCELLDOUYINHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_cell_douyin_long_video, LAYOUT_HOMEITEMCELLDOUYINLONGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_cell_gallery, LAYOUT_HOMEITEMCELLGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_cell_horizontal_list, LAYOUT_HOMEITEMCELLHORIZONTALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_cell_lynx, LAYOUT_HOMEITEMCELLLYNX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_cell_soda_top_land, LAYOUT_HOMEITEMCELLSODATOPLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_cell_soda_top_port, LAYOUT_HOMEITEMCELLSODATOPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_cell_tail, LAYOUT_HOMEITEMCELLTAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_indicator_selected, LAYOUT_HOMEITEMINDICATORSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_indicator_unselected, LAYOUT_HOMEITEMINDICATORUNSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_soda_feed_mode_group_title, LAYOUT_HOMEITEMSODAFEEDMODEGROUPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_soda_feed_mode_no_more, LAYOUT_HOMEITEMSODAFEEDMODENOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_soda_feed_mode_preference, LAYOUT_HOMEITEMSODAFEEDMODEPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_soda_feed_mode_scene, LAYOUT_HOMEITEMSODAFEEDMODESCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_soda_shortcut, LAYOUT_HOMEITEMSODASHORTCUT);
    // Last put, for id 81. The table is only read after this block, and JVM class initialization
    // completes before any other thread can use the class, so later lookups always see the full
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_soda_shortcut_wide, LAYOUT_HOMEITEMSODASHORTCUTWIDE);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case either returns a new binding object for
   * a tag it recognises or throws IllegalArgumentException that names the layout and the tag it
   * received. A null tag never matches, because equals is called on the string literal and returns
   * false for null. The final return null is reached only for an id outside 1 to 50, and
   * getDataBinder's block arithmetic never sends such an id here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch value is the internal id, not the resource id; an R.layout value passed here
    // would match none of the small case labels and fall through to null.
    switch(internalId) {
      // Id 1 accepts two tags: "layout-port/home_agreement_fragment_0" yields the portrait binding
      // class and "layout/home_agreement_fragment_0" yields the default one. The two strings
      // differ in their folder prefix, so the order of the checks does not change the result.
      case  LAYOUT_HOMEAGREEMENTFRAGMENT: {
        if ("layout-port/home_agreement_fragment_0".equals(tag)) {
          return new HomeAgreementFragmentBindingPortImpl(component, view);
        }
        if ("layout/home_agreement_fragment_0".equals(tag)) {
          return new HomeAgreementFragmentBindingImpl(component, view);
        }
        // A known layout with an unrecognised tag is an error here rather than a null result,
        // because this mapper has already claimed the resource id. The message quotes the tag; for
        // example, "Received: layout/home_fragment_pro_0" appears when a tag from another layout
        // reaches this case.
        throw new IllegalArgumentException("The tag for home_agreement_fragment is invalid. Received: " + tag);
      }
      // A single-variant layout accepts exactly one tag: the folder name, a slash, the layout name
      // and the suffix _0.
      case  LAYOUT_HOMEFRAGMENTACCOUNTTIP: {
        if ("layout/home_fragment_account_tip_0".equals(tag)) {
          return new HomeFragmentAccountTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_account_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTACCOUNTTIPSMALLWINDOW: {
        if ("layout/home_fragment_account_tip_small_window_0".equals(tag)) {
          return new HomeFragmentAccountTipSmallWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_account_tip_small_window is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTEMBED: {
        if ("layout/home_fragment_embed_0".equals(tag)) {
          return new HomeFragmentEmbedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_embed is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTEMBEDPRO: {
        if ("layout/home_fragment_embed_pro_0".equals(tag)) {
          return new HomeFragmentEmbedProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_embed_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTGUIDECONTAINER: {
        if ("layout/home_fragment_guide_container_0".equals(tag)) {
          return new HomeFragmentGuideContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_guide_container is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTGUIDEPERSONAL: {
        if ("layout/home_fragment_guide_personal_0".equals(tag)) {
          return new HomeFragmentGuidePersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_guide_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTGUIDEROOT: {
        if ("layout/home_fragment_guide_root_0".equals(tag)) {
          return new HomeFragmentGuideRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_guide_root is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTGUIDESLIDELITE: {
        if ("layout/home_fragment_guide_slide_lite_0".equals(tag)) {
          return new HomeFragmentGuideSlideLiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_guide_slide_lite is invalid. Received: " + tag);
      }
      // This case tests the unqualified tag before the layout-port one, the reverse of id 1; both
      // are exact comparisons, so either order returns the same binding.
      case  LAYOUT_HOMEFRAGMENTGUIDESLIDEPRO: {
        if ("layout/home_fragment_guide_slide_pro_0".equals(tag)) {
          return new HomeFragmentGuideSlideProBindingImpl(component, view);
        }
        if ("layout-port/home_fragment_guide_slide_pro_0".equals(tag)) {
          return new HomeFragmentGuideSlideProBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_guide_slide_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTGUIDESTEERLITE: {
        if ("layout/home_fragment_guide_steer_lite_0".equals(tag)) {
          return new HomeFragmentGuideSteerLiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_guide_steer_lite is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTGUIDESTEERPRO: {
        if ("layout-port/home_fragment_guide_steer_pro_0".equals(tag)) {
          return new HomeFragmentGuideSteerProBindingPortImpl(component, view);
        }
        if ("layout/home_fragment_guide_steer_pro_0".equals(tag)) {
          return new HomeFragmentGuideSteerProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_guide_steer_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTGUIDETINGDOUYIN: {
        if ("layout/home_fragment_guide_tingdouyin_0".equals(tag)) {
          return new HomeFragmentGuideTingdouyinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_guide_tingdouyin is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTLIST: {
        if ("layout/home_fragment_list_0".equals(tag)) {
          return new HomeFragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTLITE: {
        if ("layout/home_fragment_lite_0".equals(tag)) {
          return new HomeFragmentLiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_lite is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTMAGICCARDVIEW: {
        if ("layout/home_fragment_magic_card_view_0".equals(tag)) {
          return new HomeFragmentMagicCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_magic_card_view is invalid. Received: " + tag);
      }
      // With the tag "layout-port/home_fragment_pro_0" this case returns
      // HomeFragmentProBindingPortImpl, with "layout/home_fragment_pro_0" it returns
      // HomeFragmentProBindingImpl, and any other tag throws.
      case  LAYOUT_HOMEFRAGMENTPRO: {
        if ("layout-port/home_fragment_pro_0".equals(tag)) {
          return new HomeFragmentProBindingPortImpl(component, view);
        }
        if ("layout/home_fragment_pro_0".equals(tag)) {
          return new HomeFragmentProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTSECONDARY: {
        if ("layout/home_fragment_secondary_0".equals(tag)) {
          return new HomeFragmentSecondaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_secondary is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTSECONDARYDOUYIN: {
        if ("layout/home_fragment_secondary_douyin_0".equals(tag)) {
          return new HomeFragmentSecondaryDouyinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_secondary_douyin is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTSECONDARYHOT: {
        if ("layout/home_fragment_secondary_hot_0".equals(tag)) {
          return new HomeFragmentSecondaryHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_secondary_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTSERIESEMBED: {
        if ("layout/home_fragment_series_embed_0".equals(tag)) {
          return new HomeFragmentSeriesEmbedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_series_embed is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTSHORTCUTCONTAINER: {
        if ("layout/home_fragment_shortcut_container_0".equals(tag)) {
          return new HomeFragmentShortcutContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_shortcut_container is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTSODA: {
        if ("layout/home_fragment_soda_0".equals(tag)) {
          return new HomeFragmentSodaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_soda is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTSODAFEEDMODELIST: {
        if ("layout/home_fragment_soda_feed_mode_list_0".equals(tag)) {
          return new HomeFragmentSodaFeedModeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_soda_feed_mode_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTSODASHORTCUT: {
        if ("layout/home_fragment_soda_shortcut_0".equals(tag)) {
          return new HomeFragmentSodaShortcutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_soda_shortcut is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTSODASHORTCUTWIDE: {
        if ("layout/home_fragment_soda_shortcut_wide_0".equals(tag)) {
          return new HomeFragmentSodaShortcutWideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_soda_shortcut_wide is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTTABLITE: {
        if ("layout/home_fragment_tab_lite_0".equals(tag)) {
          return new HomeFragmentTabLiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_tab_lite is invalid. Received: " + tag);
      }
      // Both classes are built from the same component and view arguments, so the caller's code
      // path is identical for either orientation; only the concrete class differs.
      case  LAYOUT_HOMEFRAGMENTTABPRO: {
        if ("layout-port/home_fragment_tab_pro_0".equals(tag)) {
          return new HomeFragmentTabProBindingPortImpl(component, view);
        }
        if ("layout/home_fragment_tab_pro_0".equals(tag)) {
          return new HomeFragmentTabProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_tab_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTTOUTIAO: {
        if ("layout/home_fragment_toutiao_0".equals(tag)) {
          return new HomeFragmentToutiaoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_toutiao is invalid. Received: " + tag);
      }
      // Cards 0 to 9 have one variant each, and their tags carry a double suffix such as
      // home_item_card_0_0: the first 0 belongs to the layout name and the second is the common _0
      // suffix.
      case  LAYOUT_HOMEITEMCARD0: {
        if ("layout/home_item_card_0_0".equals(tag)) {
          return new HomeItemCard0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_0 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARD1: {
        if ("layout/home_item_card_1_0".equals(tag)) {
          return new HomeItemCard1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARD2: {
        if ("layout/home_item_card_2_0".equals(tag)) {
          return new HomeItemCard2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARD3: {
        if ("layout/home_item_card_3_0".equals(tag)) {
          return new HomeItemCard3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARD4: {
        if ("layout/home_item_card_4_0".equals(tag)) {
          return new HomeItemCard4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARD5: {
        if ("layout/home_item_card_5_0".equals(tag)) {
          return new HomeItemCard5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARD6: {
        if ("layout/home_item_card_6_0".equals(tag)) {
          return new HomeItemCard6BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_6 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARD7: {
        if ("layout/home_item_card_7_0".equals(tag)) {
          return new HomeItemCard7BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_7 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARD8: {
        if ("layout/home_item_card_8_0".equals(tag)) {
          return new HomeItemCard8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_8 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARD9: {
        if ("layout/home_item_card_9_0".equals(tag)) {
          return new HomeItemCard9BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_9 is invalid. Received: " + tag);
      }
      // This case checks the unqualified tag first, while the podium case below checks the
      // layout-port tag first; the comparisons are exact, so the order only decides which
      // comparison runs first.
      case  LAYOUT_HOMEITEMCARDAUDIOBANNERNORMAL: {
        if ("layout/home_item_card_audio_banner_normal_0".equals(tag)) {
          return new HomeItemCardAudioBannerNormalBindingImpl(component, view);
        }
        if ("layout-port/home_item_card_audio_banner_normal_0".equals(tag)) {
          return new HomeItemCardAudioBannerNormalBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_audio_banner_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDAUDIOBANNERPODIUM: {
        if ("layout-port/home_item_card_audio_banner_podium_0".equals(tag)) {
          return new HomeItemCardAudioBannerPodiumBindingPortImpl(component, view);
        }
        if ("layout/home_item_card_audio_banner_podium_0".equals(tag)) {
          return new HomeItemCardAudioBannerPodiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_audio_banner_podium is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDAUDIOBANNERTOUTIAOHOTNEWS: {
        if ("layout/home_item_card_audio_banner_toutiao_hot_news_0".equals(tag)) {
          return new HomeItemCardAudioBannerToutiaoHotNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_audio_banner_toutiao_hot_news is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDAUDIODISK: {
        if ("layout/home_item_card_audio_disk_0".equals(tag)) {
          return new HomeItemCardAudioDiskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_audio_disk is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDAUDIOEXCELLENTCHILD: {
        if ("layout/home_item_card_audio_excellent_child_0".equals(tag)) {
          return new HomeItemCardAudioExcellentChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_audio_excellent_child is invalid. Received: " + tag);
      }
      // This is the last two-variant case in the first block; every case after it accepts a single
      // tag.
      case  LAYOUT_HOMEITEMCARDAUDIOFUNC: {
        if ("layout-port/home_item_card_audio_func_0".equals(tag)) {
          return new HomeItemCardAudioFuncBindingPortImpl(component, view);
        }
        if ("layout/home_item_card_audio_func_0".equals(tag)) {
          return new HomeItemCardAudioFuncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_audio_func is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDAUDIOTOUTIAONEWSHOTCHILD: {
        if ("layout/home_item_card_audio_toutiao_news_hot_child_0".equals(tag)) {
          return new HomeItemCardAudioToutiaoNewsHotChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_audio_toutiao_news_hot_child is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDBANNERSUFFUSEBGREAL: {
        if ("layout/home_item_card_banner_suffuse_bg_real_0".equals(tag)) {
          return new HomeItemCardBannerSuffuseBgRealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_banner_suffuse_bg_real is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDBANNERSUFFUSEBGVIRTUAL: {
        if ("layout/home_item_card_banner_suffuse_bg_virtual_0".equals(tag)) {
          return new HomeItemCardBannerSuffuseBgVirtualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_banner_suffuse_bg_virtual is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDGALLERYSELECTED: {
        if ("layout/home_item_card_gallery_selected_0".equals(tag)) {
          return new HomeItemCardGallerySelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_gallery_selected is invalid. Received: " + tag);
      }
      // This is the last case of the first block (id 50); any layout numbered 51 or above must go
      // in internalGetViewDataBinding1 instead.
      case  LAYOUT_HOMEITEMCARDGALLERYUNSELECTED: {
        if ("layout/home_item_card_gallery_unselected_0".equals(tag)) {
          return new HomeItemCardGalleryUnselectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_gallery_unselected is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above that returns or throws, so only an id outside that
    // range reaches this line.
    return null;
  }

  /**
   * Has the same contract as internalGetViewDataBinding0, but for internal ids 51 to 81. None of
   * these layouts has a portrait variant, so each case tests a single tag and otherwise throws
   * IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first in this block, arrives here because getDataBinder computes (51 - 1) / 50
      // = 1.
      case  LAYOUT_HOMEITEMCARDHORIZONTALLIST: {
        if ("layout/home_item_card_horizontal_list_0".equals(tag)) {
          return new HomeItemCardHorizontalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_horizontal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDKINGKONG: {
        if ("layout/home_item_card_king_kong_0".equals(tag)) {
          return new HomeItemCardKingKongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_king_kong is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDMULTIMUSICPARENT: {
        if ("layout/home_item_card_multi_music_parent_0".equals(tag)) {
          return new HomeItemCardMultiMusicParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_multi_music_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDNOMORE: {
        if ("layout/home_item_card_no_more_0".equals(tag)) {
          return new HomeItemCardNoMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_no_more is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDSINGLEMUSIC: {
        if ("layout/home_item_card_single_music_0".equals(tag)) {
          return new HomeItemCardSingleMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_single_music is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDSODA1: {
        if ("layout/home_item_card_soda_1_0".equals(tag)) {
          return new HomeItemCardSoda1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_soda_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDSODA2: {
        if ("layout/home_item_card_soda_2_0".equals(tag)) {
          return new HomeItemCardSoda2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_soda_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDSODA3: {
        if ("layout/home_item_card_soda_3_0".equals(tag)) {
          return new HomeItemCardSoda3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_soda_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDSODAMULTIMUSICPARENT: {
        if ("layout/home_item_card_soda_multi_music_parent_0".equals(tag)) {
          return new HomeItemCardSodaMultiMusicParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_soda_multi_music_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDSODARADIO: {
        if ("layout/home_item_card_soda_radio_0".equals(tag)) {
          return new HomeItemCardSodaRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_soda_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCARDSODARECOMMEND: {
        if ("layout/home_item_card_soda_recommend_0".equals(tag)) {
          return new HomeItemCardSodaRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_soda_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCELLAUDIOTOP: {
        if ("layout/home_item_cell_audio_top_0".equals(tag)) {
          return new HomeItemCellAudioTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_cell_audio_top is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCELLBANNERSUFFUSEBG: {
        if ("layout/home_item_cell_banner_suffuse_bg_0".equals(tag)) {
          return new HomeItemCellBannerSuffuseBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_cell_banner_suffuse_bg is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCELLDEFAULT: {
        if ("layout/home_item_cell_default_0".equals(tag)) {
          return new HomeItemCellDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_cell_default is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCELLDOUYINHEARTSELECTED: {
        if ("layout/home_item_cell_douyin_heart_selected_0".equals(tag)) {
          return new HomeItemCellDouyinHeartSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_cell_douyin_heart_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCELLDOUYINHOT: {
        if ("layout/home_item_cell_douyin_hot_0".equals(tag)) {
          return new HomeItemCellDouyinHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_cell_douyin_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCELLDOUYINLONGVIDEO: {
        if ("layout/home_item_cell_douyin_long_video_0".equals(tag)) {
          return new HomeItemCellDouyinLongVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_cell_douyin_long_video is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCELLGALLERY: {
        if ("layout/home_item_cell_gallery_0".equals(tag)) {
          return new HomeItemCellGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_cell_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCELLHORIZONTALLIST: {
        if ("layout/home_item_cell_horizontal_list_0".equals(tag)) {
          return new HomeItemCellHorizontalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_cell_horizontal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCELLLYNX: {
        if ("layout/home_item_cell_lynx_0".equals(tag)) {
          return new HomeItemCellLynxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_cell_lynx is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCELLSODATOPLAND: {
        if ("layout/home_item_cell_soda_top_land_0".equals(tag)) {
          return new HomeItemCellSodaTopLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_cell_soda_top_land is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCELLSODATOPPORT: {
        if ("layout/home_item_cell_soda_top_port_0".equals(tag)) {
          return new HomeItemCellSodaTopPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_cell_soda_top_port is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCELLTAIL: {
        if ("layout/home_item_cell_tail_0".equals(tag)) {
          return new HomeItemCellTailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_cell_tail is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMINDICATORSELECTED: {
        if ("layout/home_item_indicator_selected_0".equals(tag)) {
          return new HomeItemIndicatorSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_indicator_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMINDICATORUNSELECTED: {
        if ("layout/home_item_indicator_unselected_0".equals(tag)) {
          return new HomeItemIndicatorUnselectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_indicator_unselected is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMSODAFEEDMODEGROUPTITLE: {
        if ("layout/home_item_soda_feed_mode_group_title_0".equals(tag)) {
          return new HomeItemSodaFeedModeGroupTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_soda_feed_mode_group_title is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMSODAFEEDMODENOMORE: {
        if ("layout/home_item_soda_feed_mode_no_more_0".equals(tag)) {
          return new HomeItemSodaFeedModeNoMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_soda_feed_mode_no_more is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMSODAFEEDMODEPREFERENCE: {
        if ("layout/home_item_soda_feed_mode_preference_0".equals(tag)) {
          return new HomeItemSodaFeedModePreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_soda_feed_mode_preference is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMSODAFEEDMODESCENE: {
        if ("layout/home_item_soda_feed_mode_scene_0".equals(tag)) {
          return new HomeItemSodaFeedModeSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_soda_feed_mode_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMSODASHORTCUT: {
        if ("layout/home_item_soda_shortcut_0".equals(tag)) {
          return new HomeItemSodaShortcutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_soda_shortcut is invalid. Received: " + tag);
      }
      // Id 81, the highest internal id, closes the second block; a new layout must receive id 82
      // or higher and a matching case here while the id stays at 100 or below.
      case  LAYOUT_HOMEITEMSODASHORTCUTWIDE: {
        if ("layout/home_item_soda_shortcut_wide_0".equals(tag)) {
          return new HomeItemSodaShortcutWideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_soda_shortcut_wide is invalid. Received: " + tag);
      }
    }
    // Reached only for ids below 51 or above 81, which getDataBinder does not route here.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It maps the resource id to an internal id,
   * returns null if the layout is not in this module, requires a non-null tag on the root, and
   * then picks the switch method by block. For example, R.layout.home_item_card_horizontal_list
   * maps to 51, and (51 - 1) / 50 = 1, so internalGetViewDataBinding1 builds
   * HomeItemCardHorizontalListBindingImpl when the root's tag is
   * "layout/home_item_card_horizontal_list_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table comes back as 0, which is SparseIntArray's default
    // for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are layouts of this module; for 0 the method skips the tag check
    // entirely and returns null, which signals that this mapper does not know the layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so a root view from an
      // unknown layout is never inspected. The tag's folder prefix is what later chooses between
      // the default and portrait binding classes.
      final Object tag = view.getTag();
      // A missing tag fails here with a RuntimeException, before either switch method runs, so the
      // switch methods only ever report a tag that is present but unrecognised.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are split into blocks of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50 give (id - 1) / 50 = 0; for example, id 50 gives 49 / 50 = 0 under integer
        // division.
        case  0:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        // Ids 51 to 81 give 1; for example, id 81 gives 80 / 50 = 1.
        case  1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layouts this mapper does not know, and for any block number without a case,
    // which the current ids up to 81 never produce.
    return null;
  }

  /**
   * Handles layouts inflated into several root views. It maps the id and checks the first view's
   * tag in the same way as the single-view method, but it has no switch: whenever it does not
   * throw, it returns null. As a result, none of this module's layouts receives a binding through
   * this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read past the end
    // of the array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to the layout resource id, through InnerLayoutIdLookup.
   * Both variants of a layout give the same id: "layout-port/home_fragment_tab_pro_0" and
   * "layout/home_fragment_tab_pro_0" each return R.layout.home_fragment_tab_pro. A null or unknown
   * tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A HashMap lookup with a null key would also find nothing and give 0. Returning early instead
    // skips the lookup and avoids loading InnerLayoutIdLookup just for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // 89-entry map is built only when the first tag is looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check stands in for a missing key, so an unknown tag gives 0 rather than a
    // NullPointerException from unboxing the Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id back into its name through InnerBrLookup; for example, 7 gives
   * "item" and 14 gives "viewModel". Ids outside 0 to 16 return null, because SparseArray.get
   * yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block, the same lazy pattern as the
    // layout table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers from other packages that this module's bindings rely on, with a new
   * instance of each on every call. The list's capacity of 9 equals the number of adds, and the
   * order is fixed, with the androidx base adapters first.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // Each mapper is written with its fully qualified name because every one is also called
    // DataBinderMapperImpl and would clash with this class's simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.adaption.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.base.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.infra.core.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.player.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.player.ui.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite.serviceapi.DataBinderMapperImpl());
    result.add(new com.bytedance.auto.lite20.uishell.DataBinderMapperImpl());
    result.add(new com.bytedance.styles.DataBinderMapperImpl());
    // Each call builds a new ArrayList, so a caller that changes the returned list does not affect
    // what later calls return.
    return result;
  }

  /**
   * Holds the table that maps bindable property ids to names. Because it is a nested static class,
   * its table is built on the first access to sKeys rather than when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 17 matches the puts for ids 0 to 16. The ids are dense and ascending, and
     * after "_all" the names follow alphabetical order, so a new name shifts the ids of every name
     * sorted after it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 is "_all", the data binding library's id meaning that every property changed.
      sKeys.put(0, "_all");
      sKeys.put(1, "albumName");
      sKeys.put(2, "cardFavor");
      sKeys.put(3, "cardRecent");
      sKeys.put(4, "click");
      sKeys.put(5, "isSelected");
      sKeys.put(6, "isVip");
      sKeys.put(7, "item");
      sKeys.put(8, "itemId");
      // Names are stored exactly as declared, "layout83" included, and convertBrIdToString returns
      // them unchanged.
      sKeys.put(9, "layout83");
      sKeys.put(10, "position");
      sKeys.put(11, "title");
      sKeys.put(12, "type");
      sKeys.put(13, "uiState");
      sKeys.put(14, "viewModel");
      sKeys.put(15, "vm");
      sKeys.put(16, "vmMusic");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId and is built lazily on first access, like
   * InnerBrLookup. Its keys are the same tag strings that the switch methods test, and its values
   * are R.layout ids, so it is the inverse of those tag checks. This table, the switch cases and
   * INTERNAL_LAYOUT_ID_LOOKUP must list the same layouts and variants.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The table holds 89 entries: 81 layouts plus a second key for each of the eight layouts with
     * a portrait variant. HashMap rounds the requested capacity up to 128 slots, with a resize
     * threshold of 96 at the default load factor, so filling it never triggers a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // The portrait and unqualified tags of one layout map to the same resource id, so
      // getLayoutId cannot tell the variants apart; only the tag checks in getDataBinder can.
      sKeys.put("layout-port/home_agreement_fragment_0", R.layout.home_agreement_fragment);
      sKeys.put("layout/home_agreement_fragment_0", R.layout.home_agreement_fragment);
      sKeys.put("layout/home_fragment_account_tip_0", R.layout.home_fragment_account_tip);
      sKeys.put("layout/home_fragment_account_tip_small_window_0", R.layout.home_fragment_account_tip_small_window);
      sKeys.put("layout/home_fragment_embed_0", R.layout.home_fragment_embed);
      sKeys.put("layout/home_fragment_embed_pro_0", R.layout.home_fragment_embed_pro);
      sKeys.put("layout/home_fragment_guide_container_0", R.layout.home_fragment_guide_container);
      sKeys.put("layout/home_fragment_guide_personal_0", R.layout.home_fragment_guide_personal);
      sKeys.put("layout/home_fragment_guide_root_0", R.layout.home_fragment_guide_root);
      sKeys.put("layout/home_fragment_guide_slide_lite_0", R.layout.home_fragment_guide_slide_lite);
      sKeys.put("layout/home_fragment_guide_slide_pro_0", R.layout.home_fragment_guide_slide_pro);
      // Key order within this block does not matter to a HashMap. When a layout is added, every
      // tag its switch case accepts also needs a key here, or getLayoutId returns 0 for the tag
      // that is missing.
      sKeys.put("layout-port/home_fragment_guide_slide_pro_0", R.layout.home_fragment_guide_slide_pro);
      sKeys.put("layout/home_fragment_guide_steer_lite_0", R.layout.home_fragment_guide_steer_lite);
      sKeys.put("layout-port/home_fragment_guide_steer_pro_0", R.layout.home_fragment_guide_steer_pro);
      sKeys.put("layout/home_fragment_guide_steer_pro_0", R.layout.home_fragment_guide_steer_pro);
      sKeys.put("layout/home_fragment_guide_tingdouyin_0", R.layout.home_fragment_guide_tingdouyin);
      sKeys.put("layout/home_fragment_list_0", R.layout.home_fragment_list);
      sKeys.put("layout/home_fragment_lite_0", R.layout.home_fragment_lite);
      sKeys.put("layout/home_fragment_magic_card_view_0", R.layout.home_fragment_magic_card_view);
      sKeys.put("layout-port/home_fragment_pro_0", R.layout.home_fragment_pro);
      sKeys.put("layout/home_fragment_pro_0", R.layout.home_fragment_pro);
      sKeys.put("layout/home_fragment_secondary_0", R.layout.home_fragment_secondary);
      sKeys.put("layout/home_fragment_secondary_douyin_0", R.layout.home_fragment_secondary_douyin);
      sKeys.put("layout/home_fragment_secondary_hot_0", R.layout.home_fragment_secondary_hot);
      sKeys.put("layout/home_fragment_series_embed_0", R.layout.home_fragment_series_embed);
      sKeys.put("layout/home_fragment_shortcut_container_0", R.layout.home_fragment_shortcut_container);
      sKeys.put("layout/home_fragment_soda_0", R.layout.home_fragment_soda);
      sKeys.put("layout/home_fragment_soda_feed_mode_list_0", R.layout.home_fragment_soda_feed_mode_list);
      sKeys.put("layout/home_fragment_soda_shortcut_0", R.layout.home_fragment_soda_shortcut);
      sKeys.put("layout/home_fragment_soda_shortcut_wide_0", R.layout.home_fragment_soda_shortcut_wide);
      sKeys.put("layout/home_fragment_tab_lite_0", R.layout.home_fragment_tab_lite);
      sKeys.put("layout-port/home_fragment_tab_pro_0", R.layout.home_fragment_tab_pro);
      sKeys.put("layout/home_fragment_tab_pro_0", R.layout.home_fragment_tab_pro);
      sKeys.put("layout/home_fragment_toutiao_0", R.layout.home_fragment_toutiao);
      sKeys.put("layout/home_item_card_0_0", R.layout.home_item_card_0);
      sKeys.put("layout/home_item_card_1_0", R.layout.home_item_card_1);
      sKeys.put("layout/home_item_card_2_0", R.layout.home_item_card_2);
      sKeys.put("layout/home_item_card_3_0", R.layout.home_item_card_3);
      sKeys.put("layout/home_item_card_4_0", R.layout.home_item_card_4);
      sKeys.put("layout/home_item_card_5_0", R.layout.home_item_card_5);
      sKeys.put("layout/home_item_card_6_0", R.layout.home_item_card_6);
      sKeys.put("layout/home_item_card_7_0", R.layout.home_item_card_7);
      sKeys.put("layout/home_item_card_8_0", R.layout.home_item_card_8);
      sKeys.put("layout/home_item_card_9_0", R.layout.home_item_card_9);
      sKeys.put("layout/home_item_card_audio_banner_normal_0", R.layout.home_item_card_audio_banner_normal);
      sKeys.put("layout-port/home_item_card_audio_banner_normal_0", R.layout.home_item_card_audio_banner_normal);
      sKeys.put("layout-port/home_item_card_audio_banner_podium_0", R.layout.home_item_card_audio_banner_podium);
      sKeys.put("layout/home_item_card_audio_banner_podium_0", R.layout.home_item_card_audio_banner_podium);
      sKeys.put("layout/home_item_card_audio_banner_toutiao_hot_news_0", R.layout.home_item_card_audio_banner_toutiao_hot_news);
      sKeys.put("layout/home_item_card_audio_disk_0", R.layout.home_item_card_audio_disk);
      sKeys.put("layout/home_item_card_audio_excellent_child_0", R.layout.home_item_card_audio_excellent_child);
      sKeys.put("layout-port/home_item_card_audio_func_0", R.layout.home_item_card_audio_func);
      sKeys.put("layout/home_item_card_audio_func_0", R.layout.home_item_card_audio_func);
      sKeys.put("layout/home_item_card_audio_toutiao_news_hot_child_0", R.layout.home_item_card_audio_toutiao_news_hot_child);
      sKeys.put("layout/home_item_card_banner_suffuse_bg_real_0", R.layout.home_item_card_banner_suffuse_bg_real);
      sKeys.put("layout/home_item_card_banner_suffuse_bg_virtual_0", R.layout.home_item_card_banner_suffuse_bg_virtual);
      sKeys.put("layout/home_item_card_gallery_selected_0", R.layout.home_item_card_gallery_selected);
      sKeys.put("layout/home_item_card_gallery_unselected_0", R.layout.home_item_card_gallery_unselected);
      sKeys.put("layout/home_item_card_horizontal_list_0", R.layout.home_item_card_horizontal_list);
      sKeys.put("layout/home_item_card_king_kong_0", R.layout.home_item_card_king_kong);
      sKeys.put("layout/home_item_card_multi_music_parent_0", R.layout.home_item_card_multi_music_parent);
      sKeys.put("layout/home_item_card_no_more_0", R.layout.home_item_card_no_more);
      sKeys.put("layout/home_item_card_single_music_0", R.layout.home_item_card_single_music);
      sKeys.put("layout/home_item_card_soda_1_0", R.layout.home_item_card_soda_1);
      sKeys.put("layout/home_item_card_soda_2_0", R.layout.home_item_card_soda_2);
      sKeys.put("layout/home_item_card_soda_3_0", R.layout.home_item_card_soda_3);
      sKeys.put("layout/home_item_card_soda_multi_music_parent_0", R.layout.home_item_card_soda_multi_music_parent);
      sKeys.put("layout/home_item_card_soda_radio_0", R.layout.home_item_card_soda_radio);
      sKeys.put("layout/home_item_card_soda_recommend_0", R.layout.home_item_card_soda_recommend);
      sKeys.put("layout/home_item_cell_audio_top_0", R.layout.home_item_cell_audio_top);
      sKeys.put("layout/home_item_cell_banner_suffuse_bg_0", R.layout.home_item_cell_banner_suffuse_bg);
      sKeys.put("layout/home_item_cell_default_0", R.layout.home_item_cell_default);
      sKeys.put("layout/home_item_cell_douyin_heart_selected_0", R.layout.home_item_cell_douyin_heart_selected);
      sKeys.put("layout/home_item_cell_douyin_hot_0", R.layout.home_item_cell_douyin_hot);
      sKeys.put("layout/home_item_cell_douyin_long_video_0", R.layout.home_item_cell_douyin_long_video);
      sKeys.put("layout/home_item_cell_gallery_0", R.layout.home_item_cell_gallery);
      sKeys.put("layout/home_item_cell_horizontal_list_0", R.layout.home_item_cell_horizontal_list);
      sKeys.put("layout/home_item_cell_lynx_0", R.layout.home_item_cell_lynx);
      sKeys.put("layout/home_item_cell_soda_top_land_0", R.layout.home_item_cell_soda_top_land);
      sKeys.put("layout/home_item_cell_soda_top_port_0", R.layout.home_item_cell_soda_top_port);
      sKeys.put("layout/home_item_cell_tail_0", R.layout.home_item_cell_tail);
      sKeys.put("layout/home_item_indicator_selected_0", R.layout.home_item_indicator_selected);
      sKeys.put("layout/home_item_indicator_unselected_0", R.layout.home_item_indicator_unselected);
      sKeys.put("layout/home_item_soda_feed_mode_group_title_0", R.layout.home_item_soda_feed_mode_group_title);
      sKeys.put("layout/home_item_soda_feed_mode_no_more_0", R.layout.home_item_soda_feed_mode_no_more);
      sKeys.put("layout/home_item_soda_feed_mode_preference_0", R.layout.home_item_soda_feed_mode_preference);
      sKeys.put("layout/home_item_soda_feed_mode_scene_0", R.layout.home_item_soda_feed_mode_scene);
      sKeys.put("layout/home_item_soda_shortcut_0", R.layout.home_item_soda_shortcut);
      // Last of the 89 puts; the map is not written after this static block.
      sKeys.put("layout/home_item_soda_shortcut_wide_0", R.layout.home_item_soda_shortcut_wide);
    }
  }
}
