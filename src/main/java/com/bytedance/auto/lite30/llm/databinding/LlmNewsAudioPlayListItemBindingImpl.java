/*
 * Binds a PlayItem to one row of an audio playlist: index, title, author, duration, cover image,
 * playing wave and the selected and unavailable styling. Taps on the row, the index or the title
 * go to the ItemClick. Setters record dirty bits (0x1 item, 0x2 position, 0x4 click) under the
 * object lock and request a rebind; executeBindings snapshots and clears those bits, reads each
 * item property once, derives display values and applies them. Bit 0x8 marks the first full pass,
 * the only one that attaches the three click listeners.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite.base.util.TimeUtils;
import com.bytedance.auto.lite30.llm.BR;
import com.bytedance.auto.lite30.llm.R;
import com.bytedance.auto.lite30.llm.generated.callback.OnClickListener;

import androidx.appcompat.content.res.AppCompatResources;

public class LlmNewsAudioPlayListItemBindingImpl extends LlmNewsAudioPlayListItemBinding implements com.bytedance.auto.lite30.llm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 12 (the guideline, the cover card and three spaces) are found by view id;
        // slots 0 to 7 come from layout tags, in the order the constructor casts them.
        sViewsWithIds.put(com.bytedance.auto.lite30.llm.R.id.immerse_playlist_cover_start, 8);
        sViewsWithIds.put(com.bytedance.auto.lite30.llm.R.id.play_list_item_cover, 9);
        sViewsWithIds.put(com.bytedance.auto.lite30.llm.R.id.space_cover_betw_title, 10);
        sViewsWithIds.put(com.bytedance.auto.lite30.llm.R.id.space_title_betw_duration, 11);
        sViewsWithIds.put(com.bytedance.auto.lite30.llm.R.id.space_end, 12);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Three listeners with source ids 3, 2 and 1, attached in executeBindings to the title, the
     * index and the root.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public LlmNewsAudioPlayListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LlmNewsAudioPlayListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.bytedance.auto.lite.style.widget.WaveView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.legacy.widget.Space) bindings[10]
            , (androidx.legacy.widget.Space) bindings[12]
            , (androidx.legacy.widget.Space) bindings[11]
            , (android.view.View) bindings[3]
            );
        this.audioPlayItemRoot.setTag(null);
        // Slot 2, the cover ImageView, has no public handle in the base class, so it is kept here
        // for bindImageUrl.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.playListItemAuthor.setTag(null);
        this.playListItemDuration.setTag(null);
        this.playListItemIndex.setTag(null);
        this.playListItemPlayState.setTag(null);
        this.playListItemTitle.setTag(null);
        this.vNewsItemCoverSelection.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // The three callbacks are built before this call so that the full pass it requests can
        // attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8; the 0x9 tests in executeBindings accept it, so one full pass
                // binds every item view and the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.uishell.adapter.PlayItem) variable);
        }
        else if (BR.position == variableId) {
            // A null value throws NullPointerException when unboxed to int.
            setPosition((int) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.ItemClick) variable);
        }
        else {
            // An id this layout does not declare changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bytedance.auto.lite20.uishell.adapter.PlayItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No view depends on bit 0x2; mPosition is read when a tap arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 likewise drives no view; mClick is read at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step keeps bits set by a concurrent setter
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mItem once means every property below comes from the same object, even if
        // setItem runs meanwhile.
        com.bytedance.auto.lite20.uishell.adapter.PlayItem item = mItem;
        // localize variables for thread safety
        // item.selected
        boolean itemSelected = false;
        // item.coverUrl
        java.lang.String itemCoverUrl = null;
        // item.playing
        boolean itemPlaying = false;
        // item.duration
        java.lang.Integer itemDuration = null;
        // item.unavailable
        boolean itemUnavailable = false;
        // item.selected ? View.VISIBLE : View.GONE
        int itemSelectedViewVISIBLEViewGONE = 0;
        // authorEmpty ? @string/uishell_content_no_author : item.authorName
        java.lang.String playListItemAuthorAndroidStringUishellContentNoAuthor = null;
        // item.authorName
        java.lang.String itemAuthorName = null;
        // item.selected ? @drawable/lbs_shape_item_bg_selected : null
        android.graphics.drawable.Drawable itemSelectedDrawable = null;
        // item.selected ? View.INVISIBLE : View.VISIBLE
        int itemSelectedViewINVISIBLEViewVISIBLE = 0;
        // item.id
        int itemId = 0;
        // item.title
        java.lang.String itemTitle = null;
        // titleEmpty
        boolean titleEmpty = false;
        // item.unavailable ? 0.4 : 1.0
        float itemUnavailable04F10F = 0.0F;
        // authorEmpty
        boolean authorEmpty = false;
        // itemDurationJavaLangIntegerUnboxed
        int itemDurationJavaLangIntegerUnboxed = 0;
        // itemId + 1
        int itemIdPlus1 = 0;
        // TimeUtils.formatSecond(item.duration)
        java.lang.String timeUtilsFormatSecondItemDuration = null;
        // String.valueOf(item.id + 1)
        java.lang.String stringValueOfItemIdPlus1 = null;
        // titleEmpty ? @string/uishell_content_no_title : item.title
        java.lang.String playListItemTitleAndroidStringUishellContentNoTitle = null;
        // item.playing
        boolean itemPlaying1 = false;
        // item.coverUrl
        java.lang.String itemCoverUrl1 = null;
        // @string/uishell_accessibility_playlist_num for (item.id + 1)
        java.lang.String playListItemIndexAndroidStringUishellAccessibilityPlaylistNumItemIdPlus1 = null;



        // 0x9 means a new item (0x1) or the full pass (0x8). With a null item every property keeps
        // its default: not selected, not playing, available, id 0 and null strings.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.coverUrl
                    itemCoverUrl = item.getCoverUrl();
                    // read item.selected
                    itemSelected = item.isSelected();
                    // read item.authorName
                    itemAuthorName = item.getAuthorName();
                    // read item.duration
                    itemDuration = item.getDuration();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.unavailable
                    itemUnavailable = item.getUnavailable();
                    // read item.playing
                    itemPlaying1 = item.isPlaying();
                    // read item.id
                    itemId = item.getId();
                }


                // read item.coverUrl
                itemCoverUrl1 = itemCoverUrl;
                // read item.playing
                itemPlaying = itemPlaying1;
        }
        if ((dirtyFlags & 0x9L) != 0) {



                // Bits set in this block go only to the local copy and record the branch taken:
                // 0x20/0x10 (with 0x200/0x100 and 0x800/0x400) for selected or not, 0x2000/0x1000
                // for unavailable, 0x8000/0x4000 for an empty author and 0x80/0x40 for an empty
                // title; mDirtyFlags itself is not touched.
                if (itemSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                        // Unavailable items are later drawn at alpha 0.4; all others at 1.0.
                        if (itemUnavailable) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }


                // read item.selected ? @drawable/lbs_shape_item_bg_selected : null
                itemSelectedDrawable = ((itemSelected) ? (AppCompatResources.getDrawable(audioPlayItemRoot.getContext(), R.drawable.lbs_shape_item_bg_selected)) : (null));
                // read item.selected ? View.VISIBLE : View.GONE
                itemSelectedViewVISIBLEViewGONE = ((itemSelected) ? (View.VISIBLE) : (View.GONE));
                // read item.selected ? View.INVISIBLE : View.VISIBLE
                itemSelectedViewINVISIBLEViewVISIBLE = ((itemSelected) ? (View.INVISIBLE) : (View.VISIBLE));
                // read TextUtils.isEmpty(item.authorName)
                authorEmpty = TextUtils.isEmpty(itemAuthorName);
                // read item.duration unboxed
                itemDurationJavaLangIntegerUnboxed = safeUnbox(itemDuration);
                // read TextUtils.isEmpty(item.title)
                titleEmpty = TextUtils.isEmpty(itemTitle);
                // read item.unavailable ? 0.4 : 1.0
                itemUnavailable04F10F = ((itemUnavailable) ? (0.4F) : (1.0F));
                // read item.id + 1
                itemIdPlus1 = (itemId) + (1);
                // By this point TextUtils.isEmpty has counted both null and "" as empty, and
                // safeUnbox has turned a null duration into 0, so TimeUtils.formatSecond gets 0
                // instead of throwing.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (authorEmpty) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }
                // The index text and its content description both use item.id + 1, so id 0 shows
                // "1" and the description is uishell_accessibility_playlist_num formatted with 1.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (titleEmpty) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }


                // read TimeUtils.formatSecond(item.duration)
                timeUtilsFormatSecondItemDuration = TimeUtils.formatSecond(itemDurationJavaLangIntegerUnboxed);
                // read String.valueOf(item.id + 1)
                stringValueOfItemIdPlus1 = String.valueOf(itemIdPlus1);
                // read @string/uishell_accessibility_playlist_num for (item.id + 1)
                playListItemIndexAndroidStringUishellAccessibilityPlaylistNumItemIdPlus1 = playListItemIndex.getResources().getString(R.string.uishell_accessibility_playlist_num, Integer.valueOf(itemIdPlus1));
        }
        // Placeholder strings are loaded only when needed: a title of null or "" shows
        // uishell_content_no_title, while any other title is shown as is; the author works the
        // same way with uishell_content_no_author.
        if ((dirtyFlags & 0x9L) != 0) {

                // read titleEmpty ? @string/uishell_content_no_title : item.title
                playListItemTitleAndroidStringUishellContentNoTitle = ((titleEmpty) ? (playListItemTitle.getResources().getString(R.string.uishell_content_no_title)) : (itemTitle));
                // read authorEmpty ? @string/uishell_content_no_author : item.authorName
                playListItemAuthorAndroidStringUishellContentNoAuthor = ((authorEmpty) ? (playListItemAuthor.getResources().getString(R.string.uishell_content_no_author)) : (itemAuthorName));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Unselected rows get a null drawable, which removes any selected background a
            // recycled row kept from an earlier item.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.audioPlayItemRoot, itemSelectedDrawable);
            // Loads the cover from the item's URL into the ImageView in slot 2; the other
            // arguments are fixed values.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.mboundView2, itemCoverUrl1, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemAuthor, playListItemAuthorAndroidStringUishellContentNoAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemDuration, timeUtilsFormatSecondItemDuration);
            // INVISIBLE hides the selected row's duration but keeps its space in the layout, while
            // the wave and the cover overlay use VISIBLE and GONE and appear only on the selected
            // row.
            this.playListItemDuration.setVisibility(itemSelectedViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemIndex, stringValueOfItemIdPlus1);
            this.playListItemPlayState.setVisibility(itemSelectedViewVISIBLEViewGONE);
            // The WaveView state follows item.playing, while its visibility follows selection.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setWaveState(this.playListItemPlayState, itemPlaying);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemTitle, playListItemTitleAndroidStringUishellContentNoTitle);
            this.vNewsItemCoverSelection.setVisibility(itemSelectedViewVISIBLEViewGONE);
            // Skips setAlpha below API 11, where View.setAlpha does not exist; the next check does
            // the same for setContentDescription below API 4.
            if(getBuildSdkInt() >= 11) {
                this.audioPlayItemRoot.setAlpha(itemUnavailable04F10F);
            }
            if(getBuildSdkInt() >= 4) {
                this.playListItemIndex.setContentDescription(playListItemIndexAndroidStringUishellAccessibilityPlaylistNumItemIdPlus1);
            }
        }
        // The listeners never change, so they are attached only on the full pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.audioPlayItemRoot.setOnClickListener(mCallback3);
            this.playListItemIndex.setOnClickListener(mCallback4);
            this.playListItemTitle.setOnClickListener(mCallback5);
        }
    }
    /**
     * Handles taps from the three listeners: source id 3 is the title, 2 the index and 1 the row
     * root. Each case reads item, position and click at tap time and does nothing if no click is
     * set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // item
                com.bytedance.auto.lite20.uishell.adapter.PlayItem item = mItem;
                // position
                int position = mPosition;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.bytedance.auto.lite.base.ui.ItemClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Each of the three cases passes R.id.audio_play_item_root, so the receiver
                    // gets the same arguments whichever of the three views was tapped.
                    click.onClick(position, com.bytedance.auto.lite30.llm.R.id.audio_play_item_root, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.bytedance.auto.lite20.uishell.adapter.PlayItem item = mItem;
                // position
                int position = mPosition;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.bytedance.auto.lite.base.ui.ItemClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(position, com.bytedance.auto.lite30.llm.R.id.audio_play_item_root, item);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // item
                com.bytedance.auto.lite20.uishell.adapter.PlayItem item = mItem;
                // position
                int position = mPosition;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.bytedance.auto.lite.base.ui.ItemClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(position, com.bytedance.auto.lite30.llm.R.id.audio_play_item_root, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
