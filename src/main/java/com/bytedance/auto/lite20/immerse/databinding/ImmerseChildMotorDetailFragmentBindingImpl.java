/*
 * Shows a motor detail record taken from the view model's LiveData. The whole layout is hidden
 * when no record is present, the car info fills two text views, and the outline text is shown only
 * when it is non-empty. setVm marks one dirty bit, a LiveData change marks another through
 * onFieldChange, and invalidateAll marks a third. executeBindings reads the model and re-registers
 * the LiveData observer on each pass. mDirtyFlags is shared by all these paths and guarded by the
 * object's lock.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.bytedance.auto.lite20.immerse.BR;
import com.bytedance.auto.lite20.immerse.motor.data.MotorDetailDisplayData;
import com.bytedance.auto.lite20.immerse.motor.data.OutlineInfo;
import com.bytedance.auto.lite20.immerse.motor.data.VehicleTypeInfo;
import com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel;

public class ImmerseChildMotorDetailFragmentBindingImpl extends ImmerseChildMotorDetailFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no view-id table, so all four views are located by their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImmerseChildMotorDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImmerseChildMotorDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed LiveData, so a change in its value rebinds
        // without a new setVm call.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.motorAllContents.setTag(null);
        this.motorCarModelName.setTag(null);
        this.motorExplainCarModel.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the layout starts hidden because no vm and therefore no value
        // exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone matches the 0x7 mask, so the next pass recomputes every view.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than vm return false, which tells the caller that the variable belongs
        // elsewhere.
        if (BR.vm == variableId) {
            setVm((com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks only the vm bit; the new model's LiveData is read and observed during the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other id falls through to false.
                return onChangeVmCurMotorDetailLiveData((androidx.lifecycle.LiveData<com.bytedance.auto.lite20.immerse.motor.data.MotorDetailDisplayData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurMotorDetailLiveData(androidx.lifecycle.LiveData<com.bytedance.auto.lite20.immerse.motor.data.MotorDetailDisplayData> VmCurMotorDetailLiveData, int fieldId) {
        // LiveData changes arrive as BR._all; returning true tells the base class to rerun the
        // bindings, and bit 0x1 makes the next pass read the new value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and then cleared under the lock, so a change that arrives
            // during a pass sets its bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        ImmerseItemViewModel vm = mVm;
        LiveData<MotorDetailDisplayData> vmCurMotorDetailLiveData = null;
        MotorDetailDisplayData vmCurMotorDetailVal = null;
        VehicleTypeInfo vmCurMotorDetailValCarInfo = null;
        OutlineInfo vmCurMotorDetailValOutlineInfo = null;
        boolean vmCurMotorDetailValNotNull = false;
        boolean vmCurMotorDetailValOutlineInfoToStringNotEmpty = false;
        java.lang.String vmCurMotorDetailValCarInfoTitle = null;
        java.lang.String vmCurMotorDetailValCarInfoToString = null;
        java.lang.String vmCurMotorDetailValOutlineInfoToString = null;
        int vmCurMotorDetailValNotNullVisibleGone = 0;
        int vmCurMotorDetailValOutlineInfoToStringNotEmptyVisibleGone = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.getCurMotorDetailLiveData()
                    vmCurMotorDetailLiveData = vm.getCurMotorDetailLiveData();
                }
            // Runs on every pass so the observer follows whatever LiveData the current vm holds;
            // with a null vm the slot is registered with null and nothing is observed.
            updateLiveDataRegistration(0, vmCurMotorDetailLiveData);

                if (vmCurMotorDetailLiveData != null) {
                    // read vmCurMotorDetailLiveData.getValue()
                    vmCurMotorDetailVal = vmCurMotorDetailLiveData.getValue();
                }

                // A null value leaves the car info and outline info null, so all three texts are
                // cleared and the root is hidden.
                if (vmCurMotorDetailVal != null) {
                    // read vmCurMotorDetailVal.carInfo, vmCurMotorDetailVal.outlineInfo
                    vmCurMotorDetailValCarInfo = vmCurMotorDetailVal.component1();
                    vmCurMotorDetailValOutlineInfo = vmCurMotorDetailVal.component2();
                }

                    // read vmCurMotorDetailLiveData.getValue() != null
        vmCurMotorDetailValNotNull = (vmCurMotorDetailVal) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCurMotorDetailValNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // The title feeds one text view and the full toString feeds another, so the same
                // car info is shown in two forms.
                if (vmCurMotorDetailValCarInfo != null) {
                    // read vmCurMotorDetailVal.carInfo.title, vmCurMotorDetailVal.carInfo.toString()
                    vmCurMotorDetailValCarInfoTitle = vmCurMotorDetailValCarInfo.title;
                    vmCurMotorDetailValCarInfoToString = vmCurMotorDetailValCarInfo.toString();
                }

                // If outlineInfo is null its string stays null, which TextUtils.isEmpty treats as
                // empty, so motorAllContents is hidden.
                if (vmCurMotorDetailValOutlineInfo != null) {
                    // read vmCurMotorDetailVal.outlineInfo.toString()
                    vmCurMotorDetailValOutlineInfoToString = vmCurMotorDetailValOutlineInfo.toString();
                }

                    // read (vmCurMotorDetailLiveData.getValue() != null) ? View.VISIBLE : View.GONE
        vmCurMotorDetailValNotNullVisibleGone = ((vmCurMotorDetailValNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read !TextUtils.isEmpty(vmCurMotorDetailVal.outlineInfo.toString())
        vmCurMotorDetailValOutlineInfoToStringNotEmpty = !TextUtils.isEmpty(vmCurMotorDetailValOutlineInfoToString);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCurMotorDetailValOutlineInfoToStringNotEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                    // read !TextUtils.isEmpty(vmCurMotorDetailVal.outlineInfo.toString()) ? View.VISIBLE : View.GONE
        vmCurMotorDetailValOutlineInfoToStringNotEmptyVisibleGone = ((vmCurMotorDetailValOutlineInfoToStringNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // For example, a value whose outline string is "" gives root VISIBLE and motorAllContents
        // GONE, while a null value gives root GONE and every text null.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(vmCurMotorDetailValNotNullVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.motorAllContents, vmCurMotorDetailValOutlineInfoToString);
            this.motorAllContents.setVisibility(vmCurMotorDetailValOutlineInfoToStringNotEmptyVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.motorCarModelName, vmCurMotorDetailValCarInfoToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.motorExplainCarModel, vmCurMotorDetailValCarInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.curMotorDetailLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): (vmCurMotorDetailLiveData.getValue() != null) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): (vmCurMotorDetailLiveData.getValue() != null) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): !TextUtils.isEmpty(vmCurMotorDetailVal.outlineInfo.toString()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !TextUtils.isEmpty(vmCurMotorDetailVal.outlineInfo.toString()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
