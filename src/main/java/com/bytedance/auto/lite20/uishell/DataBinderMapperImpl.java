/*
 * Maps this module's layout resource ids to their generated binding classes so the data binding
 * runtime can build a binding for an inflated view. getDataBinder turns the layout id into a small
 * internal number through INTERNAL_LAYOUT_ID_LOOKUP, then reads the root view's tag to choose the
 * class, including portrait variants for two layouts. getLayoutId maps a tag string back to a
 * layout id, and convertBrIdToString maps a variable id to its name. collectDependencies returns
 * the mappers of the modules and libraries this one builds on. All lookup tables are static and
 * are filled once, when their class is first initialized.
 */
package com.bytedance.auto.lite20.uishell;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.uishell.databinding.ActivityWebBaseBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.FragmentAudioBarAirBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.FragmentAudioBarAirContainerBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.FragmentAudioBarBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.FragmentAudioBarContainerBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.FragmentFeederBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.FragmentLoginGuideBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.FragmentLoginGuideShortcutBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.UishellAlbumDialogFragmentBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.UishellAlbumDialogFragmentBindingPortImpl;
import com.bytedance.auto.lite20.uishell.databinding.UishellAlbumListItemBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.UishellAlbumTagLayoutBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.UishellAlbumTagLayoutBindingPortImpl;
import com.bytedance.auto.lite20.uishell.databinding.UishellPopupAudioPlayListItemBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.UishellPopupMotorPlayListItemBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.UishellPopupMusicPlayListItemBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.UishellPopupVideoPlayListItemBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.UishellQishuiGuideDialogFragmentBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.UishellTitleBarBindingImpl;
import com.bytedance.auto.lite20.uishell.databinding.UishellWebFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal ids start at 1 so that 0 stays free to mean absent, because SparseIntArray.get
     * returns 0 for a key it does not hold.
     */
    private static final int LAYOUT_ACTIVITYWEBBASE = 1;
    private static final int LAYOUT_FRAGMENTAUDIOBAR = 2;
    private static final int LAYOUT_FRAGMENTAUDIOBARAIR = 3;
    private static final int LAYOUT_FRAGMENTAUDIOBARAIRCONTAINER = 4;
    private static final int LAYOUT_FRAGMENTAUDIOBARCONTAINER = 5;
    private static final int LAYOUT_FRAGMENTFEEDER = 6;
    private static final int LAYOUT_FRAGMENTLOGINGUIDE = 7;
    private static final int LAYOUT_FRAGMENTLOGINGUIDESHORTCUT = 8;
    private static final int LAYOUT_UISHELLALBUMDIALOGFRAGMENT = 9;
    private static final int LAYOUT_UISHELLALBUMLISTITEM = 10;
    private static final int LAYOUT_UISHELLALBUMTAGLAYOUT = 11;
    private static final int LAYOUT_UISHELLPOPUPAUDIOPLAYLISTITEM = 12;
    private static final int LAYOUT_UISHELLPOPUPMOTORPLAYLISTITEM = 13;
    private static final int LAYOUT_UISHELLPOPUPMUSICPLAYLISTITEM = 14;
    private static final int LAYOUT_UISHELLPOPUPVIDEOPLAYLISTITEM = 15;
    private static final int LAYOUT_UISHELLQISHUIGUIDEDIALOGFRAGMENT = 16;
    private static final int LAYOUT_UISHELLTITLEBAR = 17;
    private static final int LAYOUT_UISHELLWEBFRAGMENT = 18;
    /**
     * The capacity of 18 is the number of layouts. Values are the LAYOUT_* numbers.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

    static {
        // Each value here must match its case in getDataBinder. If they drift apart, a layout gets
        // built with the wrong binding class or falls through to the default case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_base, LAYOUT_ACTIVITYWEBBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_bar, LAYOUT_FRAGMENTAUDIOBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_bar_air, LAYOUT_FRAGMENTAUDIOBARAIR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_bar_air_container, LAYOUT_FRAGMENTAUDIOBARAIRCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_bar_container, LAYOUT_FRAGMENTAUDIOBARCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feeder, LAYOUT_FRAGMENTFEEDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_guide, LAYOUT_FRAGMENTLOGINGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_guide_shortcut, LAYOUT_FRAGMENTLOGINGUIDESHORTCUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uishell_album_dialog_fragment, LAYOUT_UISHELLALBUMDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uishell_album_list_item, LAYOUT_UISHELLALBUMLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uishell_album_tag_layout, LAYOUT_UISHELLALBUMTAGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uishell_popup_audio_play_list_item, LAYOUT_UISHELLPOPUPAUDIOPLAYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uishell_popup_motor_play_list_item, LAYOUT_UISHELLPOPUPMOTORPLAYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uishell_popup_music_play_list_item, LAYOUT_UISHELLPOPUPMUSICPLAYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uishell_popup_video_play_list_item, LAYOUT_UISHELLPOPUPVIDEOPLAYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uishell_qishui_guide_dialog_fragment, LAYOUT_UISHELLQISHUIGUIDEDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uishell_title_bar, LAYOUT_UISHELLTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uishell_web_fragment, LAYOUT_UISHELLWEBFRAGMENT);
    }

    /**
     * Builds a new list on each call with seven mappers: the base adapters mapper from the data
     * binding library plus six module mappers; the initial capacity of 7 matches that count. A
     * mapper left off this list is not reached through this one, so a new dependency with its own
     * layouts needs its own line here.
     */
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bytedance.auto.lite.adaption.DataBinderMapperImpl());
        result.add(new com.bytedance.auto.lite.base.DataBinderMapperImpl());
        result.add(new com.bytedance.auto.lite.infra.core.DataBinderMapperImpl());
        result.add(new com.bytedance.auto.lite.player.DataBinderMapperImpl());
        result.add(new com.bytedance.auto.lite.serviceapi.DataBinderMapperImpl());
        result.add(new com.bytedance.styles.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class for the variable-name table read by convertBrIdToString. Since Java initializes
     * a class on first access, the table is built only when a name is first requested rather than
     * when the mapper loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 12 matches the entries 0 to 11 filled below. These ids are local to this table
         * and are read only through convertBrIdToString.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(12);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "albumName");
            sKeys.put(2, "click");
            sKeys.put(3, "isVip");
            sKeys.put(4, "item");
            sKeys.put(5, "itemId");
            sKeys.put(6, "layout83");
            sKeys.put(7, "position");
            sKeys.put(8, "type");
            sKeys.put(9, "uiState");
            sKeys.put(10, "viewModel");
            sKeys.put(11, "vm");
        }
    }

    /**
     * Holder class for the tag-to-layout table read by getLayoutId, built lazily in the same way
     * as InnerBrLookup. The capacity of 20 covers the eighteen layouts plus the two extra
     * layout-port tags.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(20);

        static {
            sKeys.put("layout/activity_web_base_0", R.layout.activity_web_base);
            sKeys.put("layout/fragment_audio_bar_0", R.layout.fragment_audio_bar);
            sKeys.put("layout/fragment_audio_bar_air_0", R.layout.fragment_audio_bar_air);
            sKeys.put("layout/fragment_audio_bar_air_container_0", R.layout.fragment_audio_bar_air_container);
            sKeys.put("layout/fragment_audio_bar_container_0", R.layout.fragment_audio_bar_container);
            sKeys.put("layout/fragment_feeder_0", R.layout.fragment_feeder);
            sKeys.put("layout/fragment_login_guide_0", R.layout.fragment_login_guide);
            sKeys.put("layout/fragment_login_guide_shortcut_0", R.layout.fragment_login_guide_shortcut);
            // The default and layout-port tags of the album dialog map to one layout id, so
            // getLayoutId returns the same id for either folder; only getDataBinder tells them
            // apart, by the tag.
            Integer albumDialogLayout = R.layout.uishell_album_dialog_fragment;
            sKeys.put("layout/uishell_album_dialog_fragment_0", albumDialogLayout);
            sKeys.put("layout-port/uishell_album_dialog_fragment_0", albumDialogLayout);
            sKeys.put("layout/uishell_album_list_item_0", R.layout.uishell_album_list_item);
            // The album tag layout works the same way: two tags, one id. The port key is inserted
            // first, but HashMap lookups do not depend on insertion order.
            Integer albumTagLayout = R.layout.uishell_album_tag_layout;
            sKeys.put("layout-port/uishell_album_tag_layout_0", albumTagLayout);
            sKeys.put("layout/uishell_album_tag_layout_0", albumTagLayout);
            sKeys.put("layout/uishell_popup_audio_play_list_item_0", R.layout.uishell_popup_audio_play_list_item);
            sKeys.put("layout/uishell_popup_motor_play_list_item_0", R.layout.uishell_popup_motor_play_list_item);
            sKeys.put("layout/uishell_popup_music_play_list_item_0", R.layout.uishell_popup_music_play_list_item);
            sKeys.put("layout/uishell_popup_video_play_list_item_0", R.layout.uishell_popup_video_play_list_item);
            sKeys.put("layout/uishell_qishui_guide_dialog_fragment_0", R.layout.uishell_qishui_guide_dialog_fragment);
            sKeys.put("layout/uishell_title_bar_0", R.layout.uishell_title_bar);
            sKeys.put("layout/uishell_web_fragment_0", R.layout.uishell_web_fragment);
        }
    }

    /**
     * Returns null when the layout id is not one of this module's, which signals that this mapper
     * does not handle it. Otherwise the root view's tag must name the layout and its resource
     * folder: a null tag throws RuntimeException and a tag that matches no variant throws
     * IllegalArgumentException. Example: R.layout.uishell_album_tag_layout gives internal id 11,
     * and the tag "layout-port/uishell_album_tag_layout_0" selects
     * UishellAlbumTagLayoutBindingPortImpl.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // This check runs before the tag is read, so a layout from another module never raises the
        // missing-tag error here.
        if (internalId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag != null) {
            switch (internalId) {
                case LAYOUT_ACTIVITYWEBBASE:
                    // equals is called on the literal rather than on the tag, so a tag of any type
                    // is compared without a ClassCastException, and a non-string tag simply
                    // matches nothing.
                    if ("layout/activity_web_base_0".equals(tag)) {
                        return new ActivityWebBaseBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_base is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTAUDIOBAR:
                    if ("layout/fragment_audio_bar_0".equals(tag)) {
                        return new FragmentAudioBarBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_audio_bar is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTAUDIOBARAIR:
                    if ("layout/fragment_audio_bar_air_0".equals(tag)) {
                        return new FragmentAudioBarAirBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_audio_bar_air is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTAUDIOBARAIRCONTAINER:
                    if ("layout/fragment_audio_bar_air_container_0".equals(tag)) {
                        return new FragmentAudioBarAirContainerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_audio_bar_air_container is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTAUDIOBARCONTAINER:
                    if ("layout/fragment_audio_bar_container_0".equals(tag)) {
                        return new FragmentAudioBarContainerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_audio_bar_container is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTFEEDER:
                    if ("layout/fragment_feeder_0".equals(tag)) {
                        return new FragmentFeederBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feeder is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTLOGINGUIDE:
                    if ("layout/fragment_login_guide_0".equals(tag)) {
                        return new FragmentLoginGuideBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_guide is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTLOGINGUIDESHORTCUT:
                    if ("layout/fragment_login_guide_shortcut_0".equals(tag)) {
                        return new FragmentLoginGuideShortcutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_guide_shortcut is invalid. Received: " + tag);
                // This layout has a default and a layout-port variant, each with its own binding
                // class; the folder prefix in the tag, not the layout id, decides which one is
                // built.
                case LAYOUT_UISHELLALBUMDIALOGFRAGMENT:
                    if ("layout/uishell_album_dialog_fragment_0".equals(tag)) {
                        return new UishellAlbumDialogFragmentBindingImpl(dataBindingComponent, view);
                    }
                    if ("layout-port/uishell_album_dialog_fragment_0".equals(tag)) {
                        return new UishellAlbumDialogFragmentBindingPortImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uishell_album_dialog_fragment is invalid. Received: " + tag);
                case LAYOUT_UISHELLALBUMLISTITEM:
                    if ("layout/uishell_album_list_item_0".equals(tag)) {
                        return new UishellAlbumListItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uishell_album_list_item is invalid. Received: " + tag);
                // Here the port tag is tested first; the order has no effect, because the two tags
                // are different strings and at most one can match.
                case LAYOUT_UISHELLALBUMTAGLAYOUT:
                    if ("layout-port/uishell_album_tag_layout_0".equals(tag)) {
                        return new UishellAlbumTagLayoutBindingPortImpl(dataBindingComponent, view);
                    }
                    if ("layout/uishell_album_tag_layout_0".equals(tag)) {
                        return new UishellAlbumTagLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uishell_album_tag_layout is invalid. Received: " + tag);
                case LAYOUT_UISHELLPOPUPAUDIOPLAYLISTITEM:
                    if ("layout/uishell_popup_audio_play_list_item_0".equals(tag)) {
                        return new UishellPopupAudioPlayListItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uishell_popup_audio_play_list_item is invalid. Received: " + tag);
                case LAYOUT_UISHELLPOPUPMOTORPLAYLISTITEM:
                    if ("layout/uishell_popup_motor_play_list_item_0".equals(tag)) {
                        return new UishellPopupMotorPlayListItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uishell_popup_motor_play_list_item is invalid. Received: " + tag);
                case LAYOUT_UISHELLPOPUPMUSICPLAYLISTITEM:
                    if ("layout/uishell_popup_music_play_list_item_0".equals(tag)) {
                        return new UishellPopupMusicPlayListItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uishell_popup_music_play_list_item is invalid. Received: " + tag);
                case LAYOUT_UISHELLPOPUPVIDEOPLAYLISTITEM:
                    if ("layout/uishell_popup_video_play_list_item_0".equals(tag)) {
                        return new UishellPopupVideoPlayListItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uishell_popup_video_play_list_item is invalid. Received: " + tag);
                case LAYOUT_UISHELLQISHUIGUIDEDIALOGFRAGMENT:
                    if ("layout/uishell_qishui_guide_dialog_fragment_0".equals(tag)) {
                        return new UishellQishuiGuideDialogFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uishell_qishui_guide_dialog_fragment is invalid. Received: " + tag);
                case LAYOUT_UISHELLTITLEBAR:
                    if ("layout/uishell_title_bar_0".equals(tag)) {
                        return new UishellTitleBarBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uishell_title_bar is invalid. Received: " + tag);
                case LAYOUT_UISHELLWEBFRAGMENT:
                    if ("layout/uishell_web_fragment_0".equals(tag)) {
                        return new UishellWebFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uishell_web_fragment is invalid. Received: " + tag);
                default:
                    return null;
            }
        } else {
            // Reached only when the layout belongs to this module but its root view carries no
            // tag.
            throw new RuntimeException("view must have a tag");
        }
    }

    /**
     * This overload never builds a binding. It returns null for a null or empty array, for an
     * unknown layout id, or when the first view has a tag, and it throws only when the layout is
     * known and the first view's tag is null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // The conditions short-circuit from left to right, so views[0] is read only once the array
        // is known to be non-null and non-empty.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Returns 0 for a null tag or for one not in the table. Example:
     * "layout-port/uishell_album_dialog_fragment_0" returns
     * R.layout.uishell_album_dialog_fragment, the same id as its default tag.
     */
    public int getLayoutId(String tag) {
        Integer layoutId;
        // The map lookup runs only for a non-null tag, and the Integer is unboxed on return only
        // after the null check, so a missing key returns 0 instead of throwing
        // NullPointerException.
        if (tag == null || (layoutId = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return layoutId;
    }

    /**
     * Returns null for any id outside 0 to 11, because SparseArray.get returns null for a missing
     * key. Example: 6 gives "layout83".
     */
    public String convertBrIdToString(int brId) {
        return InnerBrLookup.sKeys.get(brId);
    }
}
