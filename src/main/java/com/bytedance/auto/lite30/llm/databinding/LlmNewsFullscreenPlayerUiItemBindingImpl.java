/*
 * Concrete binding for the fullscreen player item layout. The constructor maps the view tree into
 * an 18-slot array and copies the slots into the parent's fields, keeping the root in a private
 * field. executeBindings then applies one binding adapter to the three control buttons. A single
 * dirty bit links invalidateAll, hasPendingBindings and executeBindings, so the adapter runs at
 * the first binding and again after every invalidateAll.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite30.llm.R;

public class LlmNewsFullscreenPlayerUiItemBindingImpl extends LlmNewsFullscreenPlayerUiItemBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Ids map to slots 4 to 17. Slots 1 to 3 are missing from this map: the play buttons fill them,
   * and like the root they have their tags cleared in the constructor.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.immerse_audio_bg, 4);
    sViewsWithIds.put(R.id.gl_top_margin, 5);
    sViewsWithIds.put(R.id.content_start_line, 6);
    sViewsWithIds.put(R.id.content_end_line, 7);
    sViewsWithIds.put(R.id.audio_cover_container, 8);
    sViewsWithIds.put(R.id.immerse_audio_cover, 9);
    sViewsWithIds.put(R.id.immerse_audio_cover_iv, 10);
    sViewsWithIds.put(R.id.immerse_audio_title, 11);
    sViewsWithIds.put(R.id.immerse_audio_author, 12);
    sViewsWithIds.put(R.id.music_seek_progress_tx, 13);
    sViewsWithIds.put(R.id.immerse_seek_bar, 14);
    sViewsWithIds.put(R.id.immerse_anim_seekbar_buffering, 15);
    sViewsWithIds.put(R.id.space3, 16);
    sViewsWithIds.put(R.id.space_content_bottom, 17);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LlmNewsFullscreenPlayerUiItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots: root 0, play buttons 1 to 3, and the 14 mapped ids at 4 to 17. Adding a view needs
    // this count, the map and the super call changed together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private LlmNewsFullscreenPlayerUiItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example,
    // audioCoverContainer is slot 8 and immerseImgAudioPlayPrevious is slot 1, while PlayCtl and
    // PlayNext are slots 2 and 3.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[2]
        , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[3]
        , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[1]
        , (com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.Space) bindings[16]
        , (android.widget.Space) bindings[17]
        );
    // Clears the tags the three buttons and the root carried while being mapped, before setRootTag
    // attaches this binding to root.
    this.immerseImgAudioPlayCtl.setTag(null);
    this.immerseImgAudioPlayNext.setTag(null);
    this.immerseImgAudioPlayPrevious.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit, so the button adapters are applied on the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x1, the only bit executeBindings checks, then schedules a rebind.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared inside the lock, while the adapters run outside it. A
    // concurrent invalidateAll during the adapter calls therefore sets the bit again and is not
    // lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Since invalidateAll is the only method here that sets 0x1, these calls run once per
    // invalidation, starting with the one from the constructor.
    if ((dirtyFlags & 0x1L) != 0) {
        // Applies the same pressed-state adapter, with the same fixed arguments, to the play, next
        // and previous buttons.
        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayCtl, null, true);
        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayNext, null, true);
        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayPrevious, null, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
