/*
 * Binds a title-button view model's LiveData values to the edit, select, delete and cancel text
 * buttons, a horizontal guideline, an inner container and an included title bar. Each change sets
 * a bit in mDirtyFlags. Replacing the view model sets 0x40, a full invalidation sets 0x80, and
 * each observed LiveData or the included binding sets its own low bit. executeBindings takes a
 * snapshot of these bits and clears them. It then re-reads only the sources whose bits are set and
 * applies the results to the views, and last it runs the included title bar's bindings. Button
 * clicks come back through _internalCallbackOnClick, which sends each one to a view model method
 * when a model is set.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.auto.lite20.personal.BR;
import com.bytedance.auto.lite20.personal.R;
import com.bytedance.auto.lite20.personal.generated.callback.OnClickListener;
import com.bytedance.auto.lite20.personal.vm.TitleBtnViewModel;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.content.res.AppCompatResources;

public class PersonalBaseViewPagerFragmentBindingImpl extends PersonalBaseViewPagerFragmentBinding implements OnClickListener.Listener {

  /**
   * Declares that the root layout (index 0) includes the personal_title_bar layout, whose binding
   * is stored at bindings index 7.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 13 is the size of the bindings array: indexes 0–12 cover every view that the private
    // constructor casts.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes
        .setIncludes(0, new String[]{"personal_title_bar"}, new int[]{7},
            new int[]{R.layout.personal_title_bar});
    // Views that have ids but no binding expressions, stored at indexes 8–12 so the constructor
    // can pass them to the base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide_bottom, 8);
    sViewsWithIds.put(R.id.guide_left, 9);
    sViewsWithIds.put(R.id.guide_right, 10);
    sViewsWithIds.put(R.id.tab_layout, 11);
    sViewsWithIds.put(R.id.viewpager, 12);
  }

  // views
  private final ConstraintLayout mboundView0;
  /**
   * Inner container whose top and bottom constraints are moved to follow the result of
   * vm.showTop().
   */
  private final ConstraintLayout mboundView2;
  // listeners
  private final android.view.View.OnClickListener mCallback2;
  /**
   * Each listener carries a source id that is passed back to _internalCallbackOnClick: mCallback2
   * is 1 (edit), mCallback3 is 2 (select), mCallback4 is 3 (delete) and mCallback5 is 4 (cancel).
   */
  private final android.view.View.OnClickListener mCallback5;
  private final android.view.View.OnClickListener mCallback4;
  private final android.view.View.OnClickListener mCallback3;

  public PersonalBaseViewPagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and fills a 13-slot array using sIncludes and
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private PersonalBaseViewPagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 is the number of observed local fields. It matches slots 0–5 in onFieldChange: five
    // LiveData fields plus the included title bar in slot 1.
    super(bindingComponent, root, 6
        , (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4]
        , (Guideline) bindings[8], (Guideline) bindings[1], (Guideline) bindings[9], (Guideline) bindings[10]
        , (PersonalTitleBarBinding) bindings[7]
        , (TabLayout) bindings[11], (ViewPager2) bindings[12]
    );
    // Clears the tags that mapBindings used to find bound views, so those tags are free for other
    // uses.
    this.btnCancel.setTag(null);
    this.btnDelete.setTag(null);
    this.btnEdit.setTag(null);
    this.btnSelect.setTag(null);
    this.guideHorizontal.setTag(null);
    // Registers the included binding so that its changes reach onFieldChange slot 1.
    setContainedBinding(this.includeTitle);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 1);
    mCallback5 = new OnClickListener(this, 4);
    mCallback4 = new OnClickListener(this, 3);
    mCallback3 = new OnClickListener(this, 2);
    // Sets the full-invalidation bit and requests a rebind, so the first executeBindings applies
    // every binding, including the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x80 appears in every mask that executeBindings tests, so for example 0x80 & 0xc1 is
      // non-zero and each block runs on the next pass.
      mDirtyFlags = 0x80L;
    }
    // Invalidates the included title bar as well, so it also rebinds fully.
    includeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Bindings still count as pending while only the included title bar has unapplied changes.
    if (includeTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the vm variable is accepted; any other id leaves state unchanged and returns false.
    if (BR.vm == variableId) {
      setVm((TitleBtnViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable TitleBtnViewModel Vm) {
    this.mVm = Vm;
    synchronized (this) {
      // 0x40 marks that the view model was replaced. Every view-model mask (0xc1, 0xc4, 0xc8,
      // 0xd0, 0xe0, 0xc0) includes it, so all LiveData are re-read and observers are
      // re-registered.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration or used by
    // setContainedBinding: 0 editVisible, 1 includeTitle, 2 deleteEnable, 3 selectAll, 4
    // batchDeleteVisible, 5 deleteVisible.
    switch (localFieldId) {
      case 0: {
        return onChangeVmEditVisible((LiveData<Integer>) object, fieldId);
      }
      case 1: {
        return onChangeIncludeTitle((PersonalTitleBarBinding) object, fieldId);
      }
      case 2: {
        return onChangeVmDeleteEnable((LiveData<Boolean>) object, fieldId);
      }
      case 3: {
        return onChangeVmSelectAll((LiveData<Boolean>) object, fieldId);
      }
      case 4: {
        return onChangeVmBatchDeleteVisible((LiveData<Integer>) object, fieldId);
      }
      case 5: {
        return onChangeVmDeleteVisible((LiveData<Integer>) object, fieldId);
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the lifecycle owner to the included binding so that its LiveData observers also
    // follow that lifecycle.
    this.includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  private boolean onChangeIncludeTitle(PersonalTitleBarBinding includeTitle, int fieldId) {
    switch (fieldId) {
      // Only a BR._all notification marks the title bar dirty (bit 0x2); any other field id is
      // ignored and returns false.
      case BR._all: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeVmEditVisible(LiveData<Integer> vmEditVisible, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeVmDeleteEnable(LiveData<Boolean> vmDeleteEnable, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeVmSelectAll(LiveData<Boolean> vmSelectAll, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeVmBatchDeleteVisible(LiveData<Integer> vmBatchDeleteVisible,
      int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeVmDeleteVisible(LiveData<Integer> vmDeleteVisible, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset inside the lock, so a change that arrives while views are
    // being updated sets new bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int vmEditVisibleValue = 0;
    android.graphics.drawable.Drawable vmSelectAllBtnSelectAndroidDrawableDrawableIdBtnSelectContextGetDrawableVmSelectAllValueRPersonalSelectAllSelectedRPersonalSelectAllNormal = null;
    int vmBatchDeleteVisibleValue = 0;
    boolean vmDeleteEnableValue = false;
    androidx.lifecycle.LiveData<java.lang.Integer> vmEditVisible = null;
    com.bytedance.auto.lite20.personal.vm.TitleBtnViewModel vm = mVm;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmSelectAll = null;
    float vmDeleteEnableBtnDeleteAndroidAlphaVmDeleteEnableValueFloat1f0f3f = 0.0f;
    int vmShowTopVmIncludeTitleIdTabLayoutId = 0;
    boolean vmSelectAllValue = false;
    androidx.lifecycle.LiveData<java.lang.Integer> vmBatchDeleteVisible = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmDeleteEnable = null;
    int vmDeleteVisibleValue1 = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> vmDeleteVisible = null;
    boolean vmShowTop = false;

    // 0xfd covers bits 0x1–0x80 except 0x2, so a change only in the title bar skips all view-model
    // reads.
    if ((dirtyFlags & 0xfdL) != 0) {


      // 0xc1 combines the editVisible bit 0x1 with the vm-replaced bit 0x40 and the
      // full-invalidation bit 0x80.
      if ((dirtyFlags & 0xc1L) != 0) {

        if (vm != null) {
          // read vm.editVisible
          vmEditVisible = vm.getEditVisible();
        }
        // Moves the slot 0 observer to the current LiveData. When vm is null this passes null,
        // which leaves that slot without a source.
        updateLiveDataRegistration(0, vmEditVisible);


        // safeUnbox turns a null LiveData value into 0 for Integer and false for Boolean, so unset
        // values become 0 (passed straight to setVisibility) or false.
        if (vmEditVisible != null) {
          // read vm.editVisible.getValue()
          vmEditVisibleValue = safeUnbox(vmEditVisible.getValue());
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {

        if (vm != null) {
          // read vm.deleteEnable
          vmDeleteEnable = vm.getDeleteEnable();
        }
        updateLiveDataRegistration(2, vmDeleteEnable);


        if (vmDeleteEnable != null) {
          // read vm.deleteEnable.getValue()
          vmDeleteEnableValue = safeUnbox(vmDeleteEnable.getValue());
        }
        // Records the deleteEnable branch in the local copy (0x200 for true, 0x100 for false).
        // True gives alpha 1.0f and false gives 0.3f.
        if ((dirtyFlags & 0xc4L) != 0) {
          if (vmDeleteEnableValue) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }


        // read vm.deleteEnable ? 1.0f : 0.3f
        vmDeleteEnableBtnDeleteAndroidAlphaVmDeleteEnableValueFloat1f0f3f = ((vmDeleteEnableValue) ? (1.0f) : (0.3f));
      }
      if ((dirtyFlags & 0xc8L) != 0) {

        if (vm != null) {
          // read vm.selectAll
          vmSelectAll = vm.getSelectAll();
        }
        updateLiveDataRegistration(3, vmSelectAll);


        if (vmSelectAll != null) {
          // read vm.selectAll.getValue()
          vmSelectAllValue = safeUnbox(vmSelectAll.getValue());
        }
        // Records the selectAll branch (0x2000 for true, 0x1000 for false). The drawable is loaded
        // through AppCompatResources using btnSelect's context.
        if ((dirtyFlags & 0xc8L) != 0) {
          if (vmSelectAllValue) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          }
        }


        // read vm.selectAll ? personal_select_all_selected : personal_select_all_normal
        vmSelectAllBtnSelectAndroidDrawableDrawableIdBtnSelectContextGetDrawableVmSelectAllValueRPersonalSelectAllSelectedRPersonalSelectAllNormal = AppCompatResources.getDrawable(btnSelect.getContext(), ((vmSelectAllValue) ? (R.drawable.personal_select_all_selected) : (R.drawable.personal_select_all_normal)));
      }
      if ((dirtyFlags & 0xd0L) != 0) {

        if (vm != null) {
          // read vm.batchDeleteVisible
          vmBatchDeleteVisible = vm.getBatchDeleteVisible();
        }
        updateLiveDataRegistration(4, vmBatchDeleteVisible);


        if (vmBatchDeleteVisible != null) {
          // read vm.batchDeleteVisible.getValue()
          vmBatchDeleteVisibleValue = safeUnbox(vmBatchDeleteVisible.getValue());
        }
      }
      if ((dirtyFlags & 0xe0L) != 0) {

        if (vm != null) {
          // read vm.deleteVisible
          vmDeleteVisible = vm.getDeleteVisible();
        }
        updateLiveDataRegistration(5, vmDeleteVisible);


        if (vmDeleteVisible != null) {
          // read vm.deleteVisible.getValue()
          vmDeleteVisibleValue1 = safeUnbox(vmDeleteVisible.getValue());
        }
      }
      // showTop() is a plain method, not LiveData, so nothing observes it. It is re-read only when
      // the view model is replaced or the binding is fully invalidated.
      if ((dirtyFlags & 0xc0L) != 0) {

        if (vm != null) {
          // read vm.showTop()
          vmShowTop = vm.showTop();
        }
        if ((dirtyFlags & 0xc0L) != 0) {
          if (vmShowTop) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }


        // read vm.showTop() ? @id/include_title : @id/tab_layout
        vmShowTopVmIncludeTitleIdTabLayoutId = ((vmShowTop) ? (R.id.include_title) : (R.id.tab_layout));
      }
    }
    // Each apply block uses the same mask as the matching compute block, so it only writes values
    // that were computed in this pass.
    if ((dirtyFlags & 0xc1L) != 0) {

      // The LiveData Integer is passed directly as the visibility, so it must hold a View
      // visibility constant; the same holds for the other visibility fields.
      this.btnCancel.setVisibility(vmEditVisibleValue);
      this.btnSelect.setVisibility(vmEditVisibleValue);
    }
    // Listeners and the guideline anchor are set only on a full invalidation. Replacing the view
    // model does not require rebinding them because each click reads mVm at the time of the click.
    if ((dirtyFlags & 0x80L) != 0) {

      com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.btnCancel, mCallback5, 0L);
      com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.btnDelete, mCallback4, 0L);
      com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.btnEdit, mCallback2, 0L);
      com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.btnSelect, mCallback3, 0L);
      com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.guideHorizontal, true);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      this.btnDelete.setEnabled(vmDeleteEnableValue);
      // setAlpha is applied only when the SDK level the binding was built against is 11 or higher.
      if(getBuildSdkInt() >= 11) {
        this.btnDelete.setAlpha(vmDeleteEnableBtnDeleteAndroidAlphaVmDeleteEnableValueFloat1f0f3f);
      }
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      this.btnDelete.setVisibility(vmDeleteVisibleValue1);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

      this.btnEdit.setVisibility(vmBatchDeleteVisibleValue);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.btnSelect, vmSelectAllBtnSelectAndroidDrawableDrawableIdBtnSelectContextGetDrawableVmSelectAllValueRPersonalSelectAllSelectedRPersonalSelectAllNormal);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

      // When showTop is true, both the top and bottom of the inner container are constrained to
      // include_title; otherwise they are constrained to tab_layout.
      com.bytedance.auto.lite20.personal.utils.PersonalBindingAdaptersKt.topToTop(this.mboundView2, vmShowTopVmIncludeTitleIdTabLayoutId);
      com.bytedance.auto.lite20.personal.utils.PersonalBindingAdaptersKt.bottomToBottom(this.mboundView2, vmShowTopVmIncludeTitleIdTabLayoutId);
    }
    // Runs the included title bar's pending bindings after this binding's own updates.
    executeBindingsOn(includeTitle);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // sourceId is the id given to each OnClickListener. 1 (edit) sets the EDITING status, 2
    // (select) calls toggleSelect, 3 (delete) calls notifyDelete, and 4 (cancel) calls toEdit.
    // With no view model set, a click does nothing.
    switch (sourceId) {
      case 1: {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.bytedance.auto.lite20.personal.vm.TitleBtnViewModel vm = mVm;



        vmJavaLangObjectNull = (vm != null);
        if (vmJavaLangObjectNull) {




          vm.updateStatus(com.bytedance.auto.lite20.personal.vm.TitleBtnViewModel.STATUS.EDITING);
        }
        break;
      }
      case 2: {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.bytedance.auto.lite20.personal.vm.TitleBtnViewModel vm = mVm;



        vmJavaLangObjectNull = (vm != null);
        if (vmJavaLangObjectNull) {




          vm.toggleSelect();
        }
        break;
      }
      case 3: {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.bytedance.auto.lite20.personal.vm.TitleBtnViewModel vm = mVm;



        vmJavaLangObjectNull = (vm != null);
        if (vmJavaLangObjectNull) {




          vm.notifyDelete();
        }
        break;
      }
      case 4: {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.bytedance.auto.lite20.personal.vm.TitleBtnViewModel vm = mVm;



        vmJavaLangObjectNull = (vm != null);
        if (vmJavaLangObjectNull) {




          vm.toEdit();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
