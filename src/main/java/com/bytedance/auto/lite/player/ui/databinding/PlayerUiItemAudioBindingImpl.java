/*
 * Concrete binding for the player_ui_item_audio variant that has eighteen view slots and no
 * guidelines or title bar. mapBindings walks the inflated tree once and fills the slots. It puts
 * the root in slot 0, the five control buttons in slots 1 to 5 by their binding tags, and the
 * id-bearing views in slots 6 to 17 as listed in sViewsWithIds. The private constructor casts
 * those slots into the base fields, marks everything dirty and requests a rebind. The single pass
 * of executeBindings then applies the pressed-state adapter to the five buttons.
 */
package com.bytedance.auto.lite.player.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite.player.ui.R;

public class PlayerUiItemAudioBindingImpl extends PlayerUiItemAudioBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.immerse_mask, 6);
    sViewsWithIds.put(R.id.immerse_audio_bg, 7);
    sViewsWithIds.put(R.id.immerse_audio_cover, 8);
    sViewsWithIds.put(R.id.immerse_audio_cover_iv, 9);
    sViewsWithIds.put(R.id.immerse_audio_title, 10);
    sViewsWithIds.put(R.id.immerse_audio_author, 11);
    sViewsWithIds.put(R.id.space2, 12);
    sViewsWithIds.put(R.id.music_seek_progress_tx, 13);
    sViewsWithIds.put(R.id.immerse_seek_bar, 14);
    sViewsWithIds.put(R.id.immerse_anim_seekbar_buffering, 15);
    sViewsWithIds.put(R.id.space3, 16);
    sViewsWithIds.put(R.id.space_content_bottom, 17);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Bit 0x1 is the only flag read. The value is -1 until the constructor's invalidateAll replaces
   * it with 0x1, and 0 after a binding pass.
   */
  private long mDirtyFlags = -1L;

  public PlayerUiItemAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the slot count: the highest slot, 17, holds spaceContentBottom.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private PlayerUiItemAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The null arguments fill the base fields for views this variant lacks.
    super(bindingComponent, root, 0
        , null
        , null
        , null
        , (com.airbnb.lottie.LottieAnimationView) bindings[15]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , null
        , (android.widget.TextView) bindings[10]
        , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[2]
        , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[3]
        , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[1]
        , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[5]
        , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , null
        , (com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.Space) bindings[12]
        , (android.widget.Space) bindings[16]
        , (android.widget.Space) bindings[17]
        , null
        );
    // Clears the binding tags that mapBindings read to locate the five buttons and, below, the
    // root view.
    this.immerseImgAudioPlayCtl.setTag(null);
    this.immerseImgAudioPlayNext.setTag(null);
    this.immerseImgAudioPlayPrevious.setTag(null);
    this.immerseImgAudioPlaylist.setTag(null);
    this.immerseImgAudioSpeed.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag links the root view back to this binding. invalidateAll comes last because
    // executeBindings reads the button fields set above.
    setRootTag(root);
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
        // Any nonzero value means a pass is still owed, including the -1 start value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored and true is returned for every id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means an invalidateAll that races with this
      // pass sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayCtl, null, true);
        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayNext, null, true);
        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayPrevious, null, true);
        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlaylist, null, true);
        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioSpeed, null, true);
    }
  }
}
