/*
 * Concrete binding for the login guide layout variant without the extra view. Six slots are
 * gathered from the inflated tree and handed to the base fields, with null passed for that view.
 * The layout has no variables or observable fields: setVariable stores nothing, and
 * executeBindings just clears the dirty flag. Construction ends with invalidateAll, so one empty
 * rebind pass is still scheduled.
 */
package com.bytedance.auto.lite.player.ui.databinding;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.player.ui.R;

@RestrictTo(LIBRARY_GROUP)
public class ImmerseMusicLoginGuideLayoutBindingPortImpl extends ImmerseMusicLoginGuideLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.v_btn_area_bg, 2);
    sViewsWithIds.put(R.id.v_line, 3);
    sViewsWithIds.put(R.id.btn_positive, 4);
    sViewsWithIds.put(R.id.btn_negative, 5);
  }

  public ImmerseMusicLoginGuideLayoutBindingPortImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ImmerseMusicLoginGuideLayoutBindingPortImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The argument order must match the base constructor; the final null fills the view field,
    // which callers must therefore null-check for this variant.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (Button) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (View) bindings[2]
        , (View) bindings[3]
        , null
        );
    // Drops the lookup tag from the root, then setRootTag links this binding to the root view.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Single flag meaning a full refresh is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings resets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id without storing anything, since the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag reset happens here; no view values are bound.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
