/*
 * Drives the extension fragment's views from a SearchExtViewModel through two LiveData fields,
 * uiState and debugInfo. Setting vm, or a change in either LiveData, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, re-reads only the affected
 * LiveData and re-registers its observer. It applies visibilities to the loading, empty and error
 * groups, and text and visibility to the debug view. The bits are 0x1 for debugInfo, 0x2 for
 * uiState, 0x4 for vm and 0x8 for the initial full bind.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.search.BR;
import com.bytedance.auto.lite20.search.R;
import com.bytedance.auto.lite20.search.extension.SearchExtViewModel;

public class SearchFragmentExtBindingImpl extends SearchFragmentExtBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_search_ext_anchor_loading, 5);
        sViewsWithIds.put(R.id.lav_search_ext_loading_anim, 6);
        sViewsWithIds.put(R.id.tv_search_ext_loading, 7);
        sViewsWithIds.put(R.id.v_search_ext_anchor_empty, 8);
        sViewsWithIds.put(R.id.iv_search_ext_empty, 9);
        sViewsWithIds.put(R.id.tv_search_ext_empty, 10);
        sViewsWithIds.put(R.id.v_search_ext_anchor_error, 11);
        sViewsWithIds.put(R.id.iv_search_ext_error, 12);
        sViewsWithIds.put(R.id.tv_search_ext_error_1, 13);
        sViewsWithIds.put(R.id.tv_search_ext_error_2, 14);
        sViewsWithIds.put(R.id.btn_search_ext_retry, 15);
        sViewsWithIds.put(R.id.btn_close, 16);
    }
    // views
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SearchFragmentExtBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array, with one slot per mapped view at indexes 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SearchFragmentExtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: local id 0 for debugInfo and 1 for uiState, as used
        // by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[5]
            );
        // initialize components
        this.gEmpty.setTag(null);
        this.gError.setTag(null);
        this.gLoading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSearchExtDebug.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the flag with no source; setting only it still passes every mask in
                // executeBindings (0xd and 0xe both include 0x8), so the first bind reads and
                // applies everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((SearchExtViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(SearchExtViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new vm invalidates both LiveData reads, since 0x4 is inside both masks 0xd and
            // 0xe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the debugInfo registration made in executeBindings; the cast holds
                // because only that LiveData is registered under id 0.
                return onChangeVmDebugInfo((androidx.lifecycle.LiveData<com.bytedance.auto.lite20.search.extension.DebugInfo>) object, fieldId);
            case 1 :
                return onChangeVmUiState((androidx.lifecycle.LiveData<com.bytedance.auto.lite20.search.extension.SearchExtUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDebugInfo(androidx.lifecycle.LiveData<com.bytedance.auto.lite20.search.extension.DebugInfo> VmDebugInfo, int fieldId) {
        // Only BR._all, a whole-value change, marks the field dirty; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUiState(androidx.lifecycle.LiveData<com.bytedance.auto.lite20.search.extension.SearchExtUiState> VmUiState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDebugInfoDebugInfoString = null;
        androidx.lifecycle.LiveData<com.bytedance.auto.lite20.search.extension.DebugInfo> vmDebugInfo = null;
        int vmDebugInfoVisibilityDebug = 0;
        com.bytedance.auto.lite20.search.extension.DebugInfo vmDebugInfoValue = null;
        com.bytedance.auto.lite20.search.extension.SearchExtUiState vmUiStateValue = null;
        int vmUiStateVisibilityEmpty = 0;
        int vmUiStateVisibilityError = 0;
        androidx.lifecycle.LiveData<com.bytedance.auto.lite20.search.extension.SearchExtUiState> vmUiState = null;
        int vmUiStateVisibilityLoading = 0;
        com.bytedance.auto.lite20.search.extension.SearchExtViewModel vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is debugInfo, vm and initial (0x1|0x4|0x8); for example, a debugInfo change
            // alone (0x1) re-reads debugInfo but skips uiState.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read Vm.debugInfo
                    vmDebugInfo = vm.getDebugInfo();
                }
                // This is called even with null, which drops the registration for id 0 when vm is
                // null or has no debugInfo.
                updateLiveDataRegistration(0, vmDebugInfo);

                if (vmDebugInfo != null) {
                    // read Vm.debugInfo.getValue()
                    vmDebugInfoValue = vmDebugInfo.getValue();
                }

                // When the LiveData holds no value, the string stays null and the visibility stays
                // 0, which equals View.VISIBLE.
                if(vmDebugInfoValue != null) {
                    // read Vm.debugInfo.getValue().debugInfoString
                    vmDebugInfoDebugInfoString = vmDebugInfoValue.getDebugInfoString();
                    // read Vm.debugInfo.getValue().visibilityDebug
                    vmDebugInfoVisibilityDebug = vmDebugInfoValue.getVisibilityDebug();
                }
            }
            // 0xe is uiState, vm and initial (0x2|0x4|0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read Vm.uiState
                    vmUiState = vm.getUiState();
                }
                updateLiveDataRegistration(1, vmUiState);

                if (vmUiState != null) {
                    // read Vm.uiState.getValue()
                    vmUiStateValue = vmUiState.getValue();
                }

                // With no uiState value, all three visibilities default to 0, so the loading,
                // empty and error groups all show.
                if(vmUiStateValue != null) {
                    // read Vm.uiState.getValue().visibilityEmpty
                    vmUiStateVisibilityEmpty = vmUiStateValue.getVisibilityEmpty();
                    // read Vm.uiState.getValue().visibilityError
                    vmUiStateVisibilityError = vmUiStateValue.getVisibilityError();
                    // read Vm.uiState.getValue().visibilityLoading
                    vmUiStateVisibilityLoading = vmUiStateValue.getVisibilityLoading();
                }
            }
        }
        // This uses the same mask as the read block, so the group visibilities are set only from
        // values read in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            this.gEmpty.setVisibility(vmUiStateVisibilityEmpty);
            this.gError.setVisibility(vmUiStateVisibilityError);
            this.gLoading.setVisibility(vmUiStateVisibilityLoading);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Sets the debug text and its visibility together from one DebugInfo snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchExtDebug, vmDebugInfoDebugInfoString);
            this.tvSearchExtDebug.setVisibility(vmDebugInfoVisibilityDebug);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.debugInfo
        flag 1 (0x2L): vm.uiState
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
