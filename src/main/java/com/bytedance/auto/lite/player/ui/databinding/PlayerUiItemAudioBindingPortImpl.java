/*
 * Concrete binding for the player_ui_item_audio variant with twenty-four view slots, which fills
 * every base field, including the content guidelines, the cover-region and margin spaces and
 * vVirtualTitleBar. mapBindings puts the root in slot 0, glHomeTopCenter and the five control
 * buttons in slots 1 to 6, and the id-bearing views in slots 7 to 23 as listed in sViewsWithIds.
 * After construction the dirty flag is set and a rebind is requested. The single executeBindings
 * pass anchors glHomeTopCenter with titleAnchor and applies the pressed-state adapter to the five
 * buttons.
 */
package com.bytedance.auto.lite.player.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite.player.ui.R;

public class PlayerUiItemAudioBindingPortImpl extends PlayerUiItemAudioBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.immerse_mask, 7);
    sViewsWithIds.put(R.id.immerse_audio_bg, 8);
    sViewsWithIds.put(R.id.v_virtual_title_bar, 9);
    sViewsWithIds.put(R.id.immerse_music_cover_region, 10);
    sViewsWithIds.put(R.id.content_start_line, 11);
    sViewsWithIds.put(R.id.content_end_line, 12);
    sViewsWithIds.put(R.id.immerse_audio_cover, 13);
    sViewsWithIds.put(R.id.immerse_audio_cover_iv, 14);
    sViewsWithIds.put(R.id.immerse_audio_margin_cover_with_title, 15);
    sViewsWithIds.put(R.id.immerse_audio_title, 16);
    sViewsWithIds.put(R.id.immerse_audio_author, 17);
    sViewsWithIds.put(R.id.space2, 18);
    sViewsWithIds.put(R.id.music_seek_progress_tx, 19);
    sViewsWithIds.put(R.id.immerse_seek_bar, 20);
    sViewsWithIds.put(R.id.immerse_anim_seekbar_buffering, 21);
    sViewsWithIds.put(R.id.space3, 22);
    sViewsWithIds.put(R.id.space_content_bottom, 23);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Starts at -1 so hasPendingBindings is true before the constructor's invalidateAll narrows it
   * to 0x1.
   */
  private long mDirtyFlags = -1L;

  public PlayerUiItemAudioBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 slots: slot 23 is the last id-mapped view, spaceContentBottom.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private PlayerUiItemAudioBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. contentEndLine comes from
    // slot 12 and contentStartLine from slot 11, and the buttons map PlayCtl 4, Next 5, Previous
    // 3, Playlist 6, Speed 2.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[21]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.Space) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[4]
        , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[5]
        , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[3]
        , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[6]
        , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.Space) bindings[10]
        , (com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.Space) bindings[18]
        , (android.widget.Space) bindings[22]
        , (android.widget.Space) bindings[23]
        , (android.view.View) bindings[9]
        );
    // glHomeTopCenter is found by tag like the buttons because titleAnchor is applied to it, so
    // its tag is cleared along with theirs.
    this.glHomeTopCenter.setTag(null);
    this.immerseImgAudioPlayCtl.setTag(null);
    this.immerseImgAudioPlayNext.setTag(null);
    this.immerseImgAudioPlayPrevious.setTag(null);
    this.immerseImgAudioPlaylist.setTag(null);
    this.immerseImgAudioSpeed.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after all fields are set, because executeBindings reads glHomeTopCenter and the
    // buttons.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // No variables exist in this layout; every id is reported as handled and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields (local field count 0), so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so an invalidateAll during the pass schedules a new
      // pass rather than being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

        // titleAnchor receives true once per pass; this guideline is the only bound view this
        // variant adds to the button set.
        com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.glHomeTopCenter, true);
        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayCtl, null, true);
        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayNext, null, true);
        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayPrevious, null, true);
        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlaylist, null, true);
        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioSpeed, null, true);
    }
  }
}
