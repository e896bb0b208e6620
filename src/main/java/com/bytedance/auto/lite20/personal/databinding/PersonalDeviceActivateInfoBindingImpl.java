/*
 * Concrete data binding for the device activation info layout, with no variables and no observed
 * fields. The constructor maps the root and six text views by index, then requests one binding
 * pass. That pass only clears the dirty flag, because there are no expressions to apply, so the
 * views' text is set by callers through the public fields.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.personal.R;

public class PersonalDeviceActivateInfoBindingImpl extends PersonalDeviceActivateInfoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Index 0 is the root ConstraintLayout; indexes 1–6 are the text views listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.device_uuid_title, 1);
    sViewsWithIds.put(R.id.device_uuid, 2);
    sViewsWithIds.put(R.id.activate_uuid_title, 3);
    sViewsWithIds.put(R.id.activate_uuid, 4);
    sViewsWithIds.put(R.id.device_id_title, 5);
    sViewsWithIds.put(R.id.device_id, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PersonalDeviceActivateInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PersonalDeviceActivateInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields. The argument order maps indexes to parameters, for example bindings[4]
    // (activate_uuid) becomes activateUuid and bindings[1] becomes deviceUuidTitle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With nothing to track, the single bit 0x1 only marks that a pass is due.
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
    // No fields are registered, so no change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all executeBindings does, which ends hasPendingBindings' true result
    // after the first pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
