/*
 * Concrete music-screen binding whose sole bound effect is passing the top guideline and true to
 * titleAnchor. The constructor maps five views into a bindings array, gives slots 1 to 4 to the
 * base class and keeps the root layout privately. It then clears the guideline's and root's tags
 * and invalidates so a first pass runs. The one dirty bit is set by invalidateAll and cleared by
 * executeBindings, so the anchor call repeats once per invalidation. setVariable reports true for
 * every id, since no variables are declared.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.immerse.R;

public class ImmerseSodaMusicFragmentBindingImpl extends ImmerseSodaMusicFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 2 to 4 are found by view id; the root in slot 0 and the guideline in slot 1 are filled
    // without an entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.music_feed_fragment, 2);
    sViewsWithIds.put(R.id.immerse_btn_back, 3);
    sViewsWithIds.put(R.id.fcv_account_tip, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ImmerseSodaMusicFragmentBindingImpl(@Nullable
      androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the bindings array size, covering slots 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ImmerseSodaMusicFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[4]
        , (com.bytedance.auto.lite20.uishell.ui.widget.BackView) bindings[3]
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.outerGlTopCenter.setTag(null);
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
      // Swapping the bits out under the lock lets an invalidation during the pass set the bit
      // again and schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.outerGlTopCenter, true);
    }
  }
  /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
