/*
 * Concrete binding for the login guide layout variant that includes the extra view. It gathers
 * seven views from the inflated tree into array slots, passes them to the base fields, then marks
 * itself dirty. The layout declares no variables or observable fields, so executeBindings only
 * clears the dirty flag and the binding serves purely as typed view access.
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
public class ImmerseMusicLoginGuideLayoutBindingImpl extends ImmerseMusicLoginGuideLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.v_btn_area_bg, 3);
    sViewsWithIds.put(R.id.v_line, 4);
    sViewsWithIds.put(R.id.btn_positive, 5);
    sViewsWithIds.put(R.id.btn_negative, 6);
  }

  public ImmerseMusicLoginGuideLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root plus the six ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ImmerseMusicLoginGuideLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order, which is why slot 6
    // comes first; a wrong pairing throws ClassCastException or swaps the two buttons.
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (Button) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (View) bindings[3]
        , (View) bindings[4]
        , (View) bindings[1]
        );
    // Clears the lookup tag on the root view once mapping is done; setRootTag then attaches this
    // binding to the root so it can be retrieved from that view later.
    this.clRoot.setTag(null);
    setRootTag(root);
    // Leaves a pending rebind, so the first frame still runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and stands for a full refresh.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so nothing is stored, and the result is true for any id.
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
      // There is nothing to push to views; clearing the flag is all that makes hasPendingBindings
      // return false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
