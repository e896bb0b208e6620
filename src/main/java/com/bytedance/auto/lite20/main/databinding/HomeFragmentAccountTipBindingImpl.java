/*
 * Concrete binding that renders an account-tip prompt from HomeAccountTipViewModel. setVm or a
 * change in the model's uiState LiveData sets dirty bits. executeBindings then reads the current
 * AccountTipUiState and sets the confirm text, the title and the root's visibility. The two
 * buttons get click listeners through clickDebounce on full invalidation. Clicks go through
 * _internalCallbackOnClick, which calls handleAccountTip(true) for confirm and
 * handleAccountTip(false) for the negative button. The dirty bits are 0x1 for uiState, 0x2 for vm
 * and 0x4 for full invalidation.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.bytedance.auto.lite.base.ui.BindingAdapterKt;
import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.embed.accounttip.AccountTipUiState;
import com.bytedance.auto.lite20.main.advance.embed.accounttip.HomeAccountTipViewModel;
import com.bytedance.auto.lite20.main.generated.callback.OnClickListener;

public class HomeFragmentAccountTipBindingImpl extends HomeFragmentAccountTipBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the two plain views are looked up by id; slots 0 to 3 hold the tagged views that
        // have bindings.
        sViewsWithIds.put(R.id.v_btn_area_bg, 4);
        sViewsWithIds.put(R.id.v_line, 5);
    }
    /**
     * Created once in the constructor and reused on every rebind. Their source ids, 2 and 1,
     * choose the branch in _internalCallbackOnClick.
     */
    @androidx.annotation.Nullable
    private final View.OnClickListener mCallback2;
    @androidx.annotation.Nullable
    private final View.OnClickListener mCallback1;

    public HomeFragmentAccountTipBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeFragmentAccountTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field: the vm.uiState LiveData, watched at index 0.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (View) bindings[4]
            , (View) bindings[5]
            );
        this.btnConfirm.setTag(null);
        this.btnNegative.setTag(null);
        this.clRoot.setTag(null);
        this.tvTipTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Both callbacks are assigned before invalidateAll, so the pass that installs them never
        // sees null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4. Because executeBindings tests both 0x7 and 0x4, a full
                // invalidation refreshes the texts, the visibility and the listeners.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false, so the caller knows the variable does not belong to this
            // layout.
            if (BR.vm == variableId) {
                setVm((HomeAccountTipViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@androidx.annotation.Nullable HomeAccountTipViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 refreshes the texts and visibility but not the listeners, which need 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiState((LiveData<AccountTipUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(LiveData<AccountTipUiState> VmUiState, int fieldId) {
        // Only BR._all marks uiState dirty. Any other field id returns false and requests no
        // rebind.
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
        // These defaults apply when vm, its LiveData or the current value is null: the root gets
        // visibility 0 (View.VISIBLE) and the texts are set to null.
        int vmUiStateShow = 0;
        String vmUiStateTitle = null;
        LiveData<AccountTipUiState> vmUiState = null;
        AccountTipUiState vmUiStateGetValue = null;
        String vmUiStateTextBtnPositive = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeAccountTipViewModel vm = mVm;

        // Any of the three bits means the state must be read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }
                // Runs even when vmUiState is null, which replaces or drops the observer in slot
                // 0. After a vm change, the old LiveData therefore no longer triggers rebinds.
                updateLiveDataRegistration(0, vmUiState);

                if (vmUiState != null) {
                    // read vm.uiState.getValue()
                    vmUiStateGetValue = vmUiState.getValue();
                }

                if (vmUiStateGetValue != null) {
                    // read vm.uiState.getValue().show
                    vmUiStateShow = vmUiStateGetValue.getShow();
                    // read vm.uiState.getValue().textBtnPositive
                    vmUiStateTextBtnPositive = vmUiStateGetValue.getTextBtnPositive();
                    // read vm.uiState.getValue().title
                    vmUiStateTitle = vmUiStateGetValue.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.btnConfirm, vmUiStateTextBtnPositive);
            // getShow is passed straight to setVisibility, so it must hold a View visibility
            // constant.
            this.clRoot.setVisibility(vmUiStateShow);
            TextViewBindingAdapter.setText(this.tvTipTitle, vmUiStateTitle);
        }
        // Runs only on full invalidation; a dirty value of 0x2 from setVm alone skips it.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterKt.clickDebounce(this.btnConfirm, mCallback1, 0L);
            BindingAdapterKt.clickDebounce(this.btnNegative, mCallback2, 0L);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each branch reads mVm into a local before the null check. If there is no vm, a click
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                HomeAccountTipViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = (vm) != (null);
                // Confirm button, source id 1.
                if (vmJavaLangObjectNull) {
                    vm.handleAccountTip(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                HomeAccountTipViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = (vm) != (null);
                // Negative button, source id 2.
                if (vmJavaLangObjectNull) {
                    vm.handleAccountTip(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.uiState
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
