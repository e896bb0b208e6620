/*
 * Binds one music play-list row to a PlayItem. The item's title, author, duration, cover,
 * selection, playing state, VIP flag and availability become text, visibilities, drawables and an
 * alpha on the row's views. Taps on the row or the title go to an ItemClick with the current
 * position and item. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock, and repaints
 * views only when the item bit or the full-invalidate bit is set; position and click are read only
 * when a tap arrives.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.uishell.BR;
import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.generated.callback.OnClickListener;

import androidx.appcompat.content.res.AppCompatResources;

public class UishellPopupMusicPlayListItemBindingImpl extends UishellPopupMusicPlayListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression are found by id and placed in slots 7 to 9 of
     * the bindings array. The views that carry expressions fill slots 0 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.play_list_item_cover, 7);
        sViewsWithIds.put(R.id.space_title_betw_duration, 8);
        sViewsWithIds.put(R.id.space_end, 9);
    }
    // views
    private final android.widget.ImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback4;
    /**
     * The two listeners send taps back to _internalCallbackOnClick, with source id 1 for the root
     * and 2 for the title. They are created once here and attached during a full binding pass.
     */
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root's view tree into a ten-slot Object array, and the private
     * constructor casts each slot into its named field.
     */
    public UishellPopupMusicPlayListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UishellPopupMusicPlayListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.bytedance.auto.lite.style.widget.WaveView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.legacy.widget.Space) bindings[9]
            , (androidx.legacy.widget.Space) bindings[8]
            );
        // Clears the lookup tags left on the bound views after mapping. setRootTag then records
        // this binding on the root view so it can be found again from that view.
        this.audioPlayItemRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.playListItemAuthor.setTag(null);
        this.playListItemDuration.setTag(null);
        this.playListItemPlayState.setTag(null);
        this.playListItemTitle.setTag(null);
        this.playListItemVipTag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Replaces the all-ones initial mask with 0x8, so the first pass both fills every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full pass: it is part of the 0x9 repaint test and on its own
                // controls listener attachment. Plain assignment drops any other pending bits,
                // which the full pass covers anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether a setter or invalidateAll set it.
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
            // A null value for position throws NullPointerException when it is unboxed to int. Ids
            // this layout does not declare leave variableSet false.
            setPosition((Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bytedance.auto.lite20.uishell.adapter.PlayItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is inside the 0x9 mask, so a new item (or null) repaints every row view on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 falls outside both the 0x9 and 0x8 tests, so a position change alone rebinds
            // no view. The new value is used only by the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 likewise triggers no repaint; the click handler is read only when a tap
            // happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a setter that runs during this pass
        // sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts at its default. A null item therefore yields an empty title
        // and author (replaced below by fallback strings), not selected, available, not VIP,
        // duration 0 and no cover URL.
        com.bytedance.auto.lite20.uishell.adapter.PlayItem item = mItem;
        java.lang.String itemTitle = null;
        int durationVisibility = 0;
        int playStateVisibility_ItemIsSelectedInt_8_0 = 0;
        int vipTagVisibility_ItemIsVipSong_8_0 = 0;
        android.graphics.drawable.Drawable itemBackgroundDrawable = null;
        boolean itemTitleIsEmpty = false;
        android.graphics.drawable.Drawable coverPlaceholderDrawable = null;
        java.lang.String itemImgCoverUrl = null;
        float itemAlpha = 0;
        java.lang.String itemAuthorName = null;
        boolean itemAuthorNameIsEmpty = false;
        int itemDurationInt = 0;
        boolean itemIsSelectedBoolean = false;
        java.lang.String durationString = null;
        java.lang.Integer itemDuration = null;
        java.lang.String itemSource = null;
        boolean itemUnavailable = false;
        boolean itemSourceIsQishui = false;
        boolean itemIsVipSongBoolean = false;
        boolean itemIsPlayingBoolean = false;

        // 0x9 is the item bit 0x1 plus the full bit 0x8. For example, after only setPosition the
        // mask is 0x2, and 0x2 & 0x9 is 0, so both this read block and the apply block are
        // skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read item.coverUrl
                    itemImgCoverUrl = item.getCoverUrl();
                    // read item.isSelected()
                    itemIsSelectedBoolean = item.isSelected();
                    // read item.authorName
                    itemAuthorName = item.getAuthorName();
                    // read item.duration
                    itemDuration = item.getDuration();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.source
                    itemSource = item.getSource();
                    // read item.unavailable
                    itemUnavailable = item.getUnavailable();
                    // read item.isPlaying()
                    itemIsPlayingBoolean = item.isPlaying();
                    // read item.isVipSong()
                    itemIsVipSongBoolean = item.isVipSong();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemIsSelectedBoolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemUnavailable) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemIsVipSongBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // A selected row shows the wave, hides the duration as INVISIBLE (it keeps its
                // space) and gets the pressed background. An unselected row gets GONE, VISIBLE and
                // a null background, which clears any earlier background on a reused row.
                playStateVisibility_ItemIsSelectedInt_8_0 = itemIsSelectedBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            itemBackgroundDrawable = itemIsSelectedBoolean ? AppCompatResources.getDrawable(audioPlayItemRoot.getContext(), R.drawable.uishell_list_item_bg_pressed) : null;
                durationVisibility = itemIsSelectedBoolean ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                // isEmpty is true for both null and "", so either case later swaps in the
                // no-author string.
                itemAuthorNameIsEmpty = android.text.TextUtils.isEmpty(itemAuthorName);
                // read safeUnbox(item.duration)
                itemDurationInt = androidx.databinding.ViewDataBinding.safeUnbox(itemDuration);
                itemTitleIsEmpty = android.text.TextUtils.isEmpty(itemTitle);
                // unavailable items are dimmed
                itemAlpha = itemUnavailable ? 0.4f : 1.0f;
                // The VIP tag is removed from layout (GONE) for non-VIP items rather than left as
                // a blank space.
                vipTagVisibility_ItemIsVipSong_8_0 = itemIsVipSongBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x9L) != 0) {
                if(itemAuthorNameIsEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemTitleIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // A null source counts as no match. Only an exact, case-sensitive match selects
                // the alternate cover placeholder below.
                itemSourceIsQishui = itemSource != null ? itemSource.equals("qishui") : false;
            if((dirtyFlags & 0x9L) != 0) {
                if(itemSourceIsQishui) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            durationString = com.bytedance.auto.lite.base.util.TimeUtils.formatSecond(itemDurationInt);
            // The placeholder is resolved from the cover view's context. It is chosen solely by
            // the source comparison, whatever the cover URL is.
            coverPlaceholderDrawable = (itemSourceIsQishui) ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_placeholder_small_soda_music) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_placeholder_small_music);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Fallback texts are resolved here from the views' resources, after all item reads, so
            // a blank title or author shows the localized placeholder string instead.
            if(itemAuthorNameIsEmpty) {
                itemAuthorName = playListItemAuthor.getResources().getString(R.string.uishell_content_no_author);
            }
            if(itemTitleIsEmpty) {
                itemTitle = playListItemTitle.getResources().getString(R.string.uishell_content_no_title);
            }
            // View.setAlpha exists from API 11, so older platforms skip it. Example: an
            // unavailable item is drawn at 0.4 and an available one at 1.0.
            if(getBuildSdkInt() >= 11) {
                this.audioPlayItemRoot.setAlpha(itemAlpha);
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.audioPlayItemRoot, itemBackgroundDrawable);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.mboundView1, itemImgCoverUrl, coverPlaceholderDrawable, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemAuthor, itemAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemDuration, durationString);
            this.playListItemDuration.setVisibility(durationVisibility);
            this.playListItemPlayState.setVisibility(playStateVisibility_ItemIsSelectedInt_8_0);
            // The wave's visibility follows selection while its state follows isPlaying, so a
            // selected but not playing item still shows the wave.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setWaveState(this.playListItemPlayState, itemIsPlayingBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemTitle, itemTitle);
            this.playListItemVipTag.setVisibility(vipTagVisibility_ItemIsVipSong_8_0);
        }
        // Listeners are attached only on a full pass, such as the first one after construction.
        // Item changes alone never reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.audioPlayItemRoot.setOnClickListener(mCallback3);
            this.playListItemTitle.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Source ids match the ones given to the listeners in the constructor: 1 for the row root,
        // 2 for the title.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.bytedance.auto.lite.base.ui.ItemClick clickCallbackClick = mClick;
                // position
                int position = mPosition;
                // item
                com.bytedance.auto.lite20.uishell.adapter.PlayItem item = mItem;
                // click != null
                boolean clickCallbackClickJavaLangObjectNull = false;

                // The values are read at tap time, not at the last bind. A null click handler
                // makes the tap do nothing.
                clickCallbackClickJavaLangObjectNull = (clickCallbackClick) != (null);
                if (clickCallbackClickJavaLangObjectNull) {

                    // Passes the current position, the root view's id and the bound item, which
                    // may be null.
                    clickCallbackClick.onClick(position, com.bytedance.auto.lite20.uishell.R.id.audio_play_item_root, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.bytedance.auto.lite.base.ui.ItemClick clickCallbackClick = mClick;
                // position
                int position = mPosition;
                // item
                com.bytedance.auto.lite20.uishell.adapter.PlayItem item = mItem;
                // click != null
                boolean clickCallbackClickJavaLangObjectNull = false;

                clickCallbackClickJavaLangObjectNull = (clickCallbackClick) != (null);
                if (clickCallbackClickJavaLangObjectNull) {

                    // Title taps pass the same three values as row taps, including the root view's
                    // id.
                    clickCallbackClick.onClick(position, com.bytedance.auto.lite20.uishell.R.id.audio_play_item_root, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
