/*
 * Fills one audio playlist row from a PlayItem and routes taps on the row to an ItemClick handler.
 * The setters for item, position and click store the value, set bit 0x1, 0x2 or 0x4 in mDirtyFlags
 * and request a rebind; invalidateAll sets 0x8. When the item or invalidate-all bit is set,
 * executeBindings takes the flags under the object lock, reads the item once, derives text,
 * visibility, alpha and background, then writes them to the views. The three click listeners are
 * attached only on an invalidate-all pass, and they read mItem, mPosition and mClick when a tap
 * arrives.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.uishell.BR;
import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.generated.callback.OnClickListener;

import androidx.appcompat.content.res.AppCompatResources;

public class UishellPopupAudioPlayListItemBindingImpl extends UishellPopupAudioPlayListItemBinding implements OnClickListener.Listener  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views found by id go in slots 7 to 11; slots 0 to 6 hold the views whose tags the
        // constructor clears, and the constructor's casts pick each view by its slot.
        sViewsWithIds.put(R.id.immerse_playlist_cover_start, 7);
        sViewsWithIds.put(R.id.play_list_item_cover, 8);
        sViewsWithIds.put(R.id.space_cover_betw_title, 9);
        sViewsWithIds.put(R.id.space_title_betw_duration, 10);
        sViewsWithIds.put(R.id.space_end, 11);
    }

    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Click listeners created in the constructor with ids 3, 2 and 1; each id comes back as
     * sourceId in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public UishellPopupAudioPlayListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, covering indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UishellPopupAudioPlayListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.bytedance.auto.lite.style.widget.WaveView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.legacy.widget.Space) bindings[9]
            , (androidx.legacy.widget.Space) bindings[11]
            , (androidx.legacy.widget.Space) bindings[10]
            );
        this.audioPlayItemRoot.setTag(null);
        // The cover image sits in slot 2 but has no public field, so it is kept here for the image
        // binding.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.playListItemAuthor.setTag(null);
        this.playListItemDuration.setTag(null);
        this.playListItemIndex.setTag(null);
        this.playListItemPlayState.setTag(null);
        this.playListItemTitle.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the first rebind can
        // attach them: id 1 goes on the row root, id 2 on the index and id 3 on the title.
        mCallback5 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; it both refreshes the item-driven views, through
                // the 0x9 test, and reattaches the listeners, through the 0x8 test.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 or 0x4, which the next pass does not
            // act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Unknown ids leave every field unchanged and return false.
            if (BR.item == variableId) {
                setItem((com.bytedance.auto.lite20.uishell.adapter.PlayItem) variable);
            }
            else if (BR.position == variableId) {
                // The cast unboxes an Integer, so a null value throws NullPointerException.
                setPosition((int) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position has no view expression: executeBindings never tests 0x2, and the click
            // callbacks read mPosition directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Likewise, 0x4 is never tested; the new handler takes effect on the next tap without
            // a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together means a setter that runs during this pass
            // sets fresh bits and requests another rebind, so its change is not lost.
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.uishell.adapter.PlayItem item = mItem;
        java.lang.Integer itemDuration = null;
        android.graphics.drawable.Drawable playListItemAudioPlayItemRootAndroidDrawableUishellListItemBgPressedAudioPlayItemRoot = null;
        boolean itemUnavailable = false;
        java.lang.String itemCoverUrl = null;
        java.lang.String authorNamePlaylistItemAuthorResourcesGetStringRIdUishellContentAuthorNamePlaylistItemAuthorResourcesGetStringRIdUishellContentNoAuthor = null;
        boolean itemPlaying = false;
        int itemId = 0;
        int itemDurationSafeUnbox = 0;
        boolean itemIsSelected = false;
        java.lang.String playListItemDurationAndroidStringUishellContentDurationItemDurationPlayListItemDurationAndroidStringUishellContentDuration = null;
        java.lang.String titlePlaylistItemTitleResourcesGetStringRIdUishellContentNoTitlePlaylistItemTitleResourcesGetStringRIdUishellContentNoTitle = null;
        java.lang.String itemTitle = null;
        java.lang.String playListItemIndexAndroidStringUishellAccessibilityPlaylistNumItemIdPlayListItemIndexResourcesGetStringRIdUishellAccessibilityPlaylistNumItemIdItemId = null;
        java.lang.String stringValueOfItemId = null;
        boolean authorNameIsEmpty = false;
        java.lang.String itemAuthorName = null;
        float itemUnavailableFloat04f10f = 0.0f;
        boolean titleIsEmpty = false;
        int playListItemPlayStateAndroidVisibilityItemVisible = 0;
        int itemIsSelectedViewINVISIBLEViewVISIBLE = 0;

        // 0x9 is item 0x1 plus invalidate-all 0x8; a change to position or click alone skips all
        // view updates.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null item every value keeps its default (no cover URL, false flags, null
                // duration and id 0), which later shows as index 1, the no-title and no-author
                // strings, and full opacity.
                if (item != null) {
                    // read item.coverUrl
                    itemCoverUrl = item.getCoverUrl();
                    // read item.isSelected()
                    itemIsSelected = item.isSelected();
                    // read item.authorName
                    itemAuthorName = item.getAuthorName();
                    // read item.duration
                    itemDuration = item.getDuration();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.unavailable
                    itemUnavailable = item.getUnavailable();
                    // read item.isPlaying()
                    itemPlaying = item.isPlaying();
                    // read item.id
                    itemId = item.getId();
                }
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemIsSelected) {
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
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemUnavailable) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // A selected row shows the wave view; an unselected one removes it from the layout
            // with GONE.
            if (itemIsSelected) {
                playListItemPlayStateAndroidVisibilityItemVisible = android.view.View.VISIBLE;
            }
            else {
                playListItemPlayStateAndroidVisibilityItemVisible = android.view.View.GONE;
            }
            if (itemIsSelected) {
                // Only a selected row gets the pressed background; otherwise the drawable stays
                // null, and setBackground below clears any background left from an earlier item.
                playListItemAudioPlayItemRootAndroidDrawableUishellListItemBgPressedAudioPlayItemRoot = AppCompatResources.getDrawable(audioPlayItemRoot.getContext(), R.drawable.uishell_list_item_bg_pressed);
            }
                    // When the row is selected, the duration is hidden with INVISIBLE rather than
                    // GONE, so it keeps its space while the wave view is shown.
                    itemIsSelectedViewINVISIBLEViewVISIBLE =
                    (itemIsSelected) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            // read TextUtils.isEmpty(item.authorName)
            authorNameIsEmpty = android.text.TextUtils.isEmpty(itemAuthorName);
            // read androidx.databinding.ViewDataBinding.safeUnbox(item.duration)
            itemDurationSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemDuration);
            // read TextUtils.isEmpty(item.title)
            titleIsEmpty = android.text.TextUtils.isEmpty(itemTitle);
            // Unavailable rows are drawn at 40 percent opacity; all others are fully opaque.
            itemUnavailableFloat04f10f = (itemUnavailable) ? 0.4f : 1.0f;
            // read item.id + 1
            itemId = (itemId) + (1);
            if ((dirtyFlags & 0x9L) != 0) {
                if (authorNameIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (titleIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Uses the unboxed duration, which is 0 for a null item or a null duration.
            playListItemDurationAndroidStringUishellContentDurationItemDurationPlayListItemDurationAndroidStringUishellContentDuration = com.bytedance.auto.lite.base.util.TimeUtils.formatSecond(itemDurationSafeUnbox);
            stringValueOfItemId = java.lang.String.valueOf(itemId);
            // Builds the content description from a format string resource with the one-based
            // number; for example, id 0 passes 1.
            playListItemIndexAndroidStringUishellAccessibilityPlaylistNumItemIdPlayListItemIndexResourcesGetStringRIdUishellAccessibilityPlaylistNumItemIdItemId = playListItemIndex.getResources().getString(R.string.uishell_accessibility_playlist_num, java.lang.Integer.valueOf(itemId));
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // TextUtils.isEmpty is true for null as well as for zero length, so both fall back to
            // the placeholder string resources.
            titlePlaylistItemTitleResourcesGetStringRIdUishellContentNoTitlePlaylistItemTitleResourcesGetStringRIdUishellContentNoTitle = titleIsEmpty ? playListItemTitle.getResources().getString(R.string.uishell_content_no_title) : itemTitle;
            authorNamePlaylistItemAuthorResourcesGetStringRIdUishellContentAuthorNamePlaylistItemAuthorResourcesGetStringRIdUishellContentNoAuthor = authorNameIsEmpty ? playListItemAuthor.getResources().getString(R.string.uishell_content_no_author) : itemAuthorName;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // getBuildSdkInt guards these calls by platform level: setAlpha runs from level 11,
            // and the content description call below from level 4.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.audioPlayItemRoot.setAlpha(itemUnavailableFloat04f10f);
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.audioPlayItemRoot, playListItemAudioPlayItemRootAndroidDrawableUishellListItemBgPressedAudioPlayItemRoot);
            // item.coverUrl
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.mboundView2, itemCoverUrl,
                    AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_placeholder_small_music),
                    null, null, null, 0, 0, false);
            // item.authorName
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemAuthor, authorNamePlaylistItemAuthorResourcesGetStringRIdUishellContentAuthorNamePlaylistItemAuthorResourcesGetStringRIdUishellContentNoAuthor);
            // item.duration
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemDuration, playListItemDurationAndroidStringUishellContentDurationItemDurationPlayListItemDurationAndroidStringUishellContentDuration);
            this.playListItemDuration.setVisibility(itemIsSelectedViewINVISIBLEViewVISIBLE);
            // item.id + 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemIndex, stringValueOfItemId);
            // item.isSelected()
            this.playListItemPlayState.setVisibility(playListItemPlayStateAndroidVisibilityItemVisible);
            // item.isPlaying()
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setWaveState(this.playListItemPlayState, itemPlaying);
            // item.title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemTitle, titlePlaylistItemTitleResourcesGetStringRIdUishellContentNoTitlePlaylistItemTitleResourcesGetStringRIdUishellContentNoTitle);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                playListItemIndex.setContentDescription(playListItemIndexAndroidStringUishellAccessibilityPlaylistNumItemIdPlayListItemIndexResourcesGetStringRIdUishellAccessibilityPlaylistNumItemIdItemId);
            }
        }
        // Listeners are set only on an invalidate-all pass, meaning the constructor's first rebind
        // or a later invalidateAll; item, position or click changes never reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.audioPlayItemRoot.setOnClickListener(mCallback3);
            this.playListItemIndex.setOnClickListener(mCallback4);
            this.playListItemTitle.setOnClickListener(mCallback5);
        }
    }

    // All three click targets report the item row to the click handler.
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        int position;
        com.bytedance.auto.lite20.uishell.adapter.PlayItem item1;
        com.bytedance.auto.lite.base.ui.ItemClick click;
        // click != null
        boolean clickJavaLangObjectNull;

        // Each case reads the fields at tap time, so a row rebound to another item reports the new
        // position and item; with no handler set, the tap is ignored.
        switch(sourceId) {
            case 3: {
                item1 = mItem;
                position = mPosition;
                click = mClick;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(position, R.id.audio_play_item_root, item1);
                }
                break;
            }
            case 1: {
                item1 = mItem;
                position = mPosition;
                click = mClick;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(position, R.id.audio_play_item_root, item1);
                }
                break;
            }
            case 2: {
                item1 = mItem;
                position = mPosition;
                click = mClick;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(position, R.id.audio_play_item_root, item1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
