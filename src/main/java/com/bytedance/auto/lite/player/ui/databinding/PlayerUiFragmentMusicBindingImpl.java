/*
 * Concrete binding for the music fragment layout. The root goes to slot 0 and becomes
 * loadingStatusView, while the play list and pager are found by id. The layout has no variables,
 * so setVariable stores nothing and executeBindings only clears the dirty flag. The binding gives
 * typed access to these three views and keeps the standard pending-rebind bookkeeping.
 */
package com.bytedance.auto.lite.player.ui.databinding;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint;
import com.bytedance.auto.lite.player.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@RestrictTo(LIBRARY_GROUP)
public class PlayerUiFragmentMusicBindingImpl extends PlayerUiFragmentMusicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_play_list, 1);
    sViewsWithIds.put(R.id.vp_soda, 2);
  }

  public PlayerUiFragmentMusicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PlayerUiFragmentMusicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LoadingStatusViewConstraint) bindings[0]
        , (SmartRefreshLayout) bindings[1]
        , (ViewPager2) bindings[2]
        );
    // Removes the lookup tag from the root; setRootTag then links this binding to that view.
    this.loadingStatusView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit that requests a full refresh.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work until executeBindings sets the flags back to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id, though the layout has no variables to store.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flag reset is the whole pass; no view properties are bound here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
