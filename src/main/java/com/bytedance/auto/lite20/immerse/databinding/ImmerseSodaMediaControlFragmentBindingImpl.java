/*
 * Concrete media-control binding whose only bound behaviour is a pressed-state effect on four
 * image views. The constructor maps the layout's seventeen views into a bindings array and hands
 * them to the base class in its parameter order. It then clears the tags on the pressable views
 * and the root, and invalidates so a first pass runs. There is a single dirty bit: invalidateAll
 * sets it, and executeBindings clears it while applying setImageViewPressed to the favourite image
 * and the three buttons, once per invalidation. setVariable reports true for every id because the
 * layout declares no variables, and no observed field exists for onFieldChange to react to.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.immerse.R;

public class ImmerseSodaMediaControlFragmentBindingImpl extends ImmerseSodaMediaControlFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 5 to 16 are located by view id; slots 0 to 4, the root and the four pressable views,
    // are filled without an entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.immerse_audio_cover, 5);
    sViewsWithIds.put(R.id.immerse_audio_cover_iv, 6);
    sViewsWithIds.put(R.id.space1, 7);
    sViewsWithIds.put(R.id.media_info_layout, 8);
    sViewsWithIds.put(R.id.immerse_audio_title, 9);
    sViewsWithIds.put(R.id.immerse_audio_author, 10);
    sViewsWithIds.put(R.id.immerse_vip_tag, 11);
    sViewsWithIds.put(R.id.space_front_of_favorite_ic, 12);
    sViewsWithIds.put(R.id.music_favorite_count_tx, 13);
    sViewsWithIds.put(R.id.space2, 14);
    sViewsWithIds.put(R.id.immerse_seek_bar, 15);
    sViewsWithIds.put(R.id.space3, 16);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ImmerseSodaMediaControlFragmentBindingImpl(@Nullable
      androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the bindings array size, covering slots 0 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ImmerseSodaMediaControlFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each cast pulls the slot for the matching base parameter; for example, the first argument,
    // the author text, comes from slot 10, and the favourite image comes from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[2]
        , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[3]
        , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[4]
        , (android.widget.SeekBar) bindings[15]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.Space) bindings[7]
        , (android.widget.Space) bindings[14]
        , (android.widget.Space) bindings[16]
        , (android.widget.Space) bindings[12]
        );
    this.immerseAudioFavoriteImg.setTag(null);
    this.immerseImgAudioLoopMode.setTag(null);
    this.immerseImgAudioPlayCtl.setTag(null);
    this.immerseImgAudioPlaylist.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, so invalidating always repeats the pressed-state setup on the
        // next pass.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapping the bits out under the lock lets an invalidateAll during the pass set the bit
      // again and schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseAudioFavoriteImg, null, true);
        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioLoopMode, null, true);
        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayCtl, null, true);
        com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlaylist, null, true);
    }
  }
  /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
