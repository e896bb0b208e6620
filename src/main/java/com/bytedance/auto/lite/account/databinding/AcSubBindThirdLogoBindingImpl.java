/*
 * Fills the account type logo from the bound BindViewModel. executeBindings reads
 * viewModel.accountType, a LiveData, registers it as observed local field 0, and passes the logo
 * of its current AccountType to the imageBitmap adapter. Three events set dirty bits: a new view
 * model sets 0x2, a LiveData emission sets 0x1 through onFieldChange, and invalidateAll sets 0x4.
 * Any of them makes the next pass re-read the chain and set the image again. The bits are shared
 * between threads under synchronized(this).
 */
package com.bytedance.auto.lite.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.account.BR;
import com.bytedance.auto.lite.account.R;

/**
 * Slots are 0 the root, 1 the account type logo (bound to viewModel.accountType.logo) and 2 the
 * app logo, found by id only.
 */
public class AcSubBindThirdLogoBindingImpl extends AcSubBindThirdLogoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_logo, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AcSubBindThirdLogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the logo and the app logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AcSubBindThirdLogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: 0 is viewModel.accountType.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thirdLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4. It still falls inside the 0x7 mask, so the next pass redoes
                // everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModel. A value of another type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.bytedance.auto.lite.account.ui.vm.BindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bytedance.auto.lite.account.ui.vm.BindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on field 0 only ever being registered with the accountType
                // LiveData, through updateLiveDataRegistration(0, ...).
                return onChangeViewModelAccountType((androidx.lifecycle.LiveData<com.bytedance.auto.lite.account.data.AccountType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccountType(androidx.lifecycle.LiveData<com.bytedance.auto.lite.account.data.AccountType> ViewModelAccountType, int fieldId) {
        // LiveData emissions arrive as BR._all. They mark bit 0x1, which falls inside the 0x7 mask
        // that executeBindings tests.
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
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite.account.data.AccountType viewModelAccountTypeValue = null;
        int viewModelAccountTypeLogo = 0;
        androidx.lifecycle.LiveData<com.bytedance.auto.lite.account.data.AccountType> viewModelAccountType = null;
        // Read once, so the whole pass uses one consistent view model even if setViewModel runs
        // meanwhile.
        com.bytedance.auto.lite.account.ui.vm.BindViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any change re-reads viewModel, accountType and its value.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountType
                    viewModelAccountType = viewModel.getAccountType();
                }
                // Called even when the LiveData is null, so the registration of field 0 follows
                // whatever the current view model exposes.
                updateLiveDataRegistration(0, viewModelAccountType);

                if (viewModelAccountType != null) {
                    // read viewModel.accountType.getValue()
                    viewModelAccountTypeValue = viewModelAccountType.getValue();
                }
                // A null view model, LiveData or value leaves the logo at 0. Example: before
                // setViewModel, the pass calls imageBitmap(thirdLogo, 0).
                if (viewModelAccountTypeValue != null) {
                    // read viewModel.accountType.getValue().logo
                    viewModelAccountTypeLogo = viewModelAccountTypeValue.getLogo();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same mask as the read block, so the adapter runs on every pass that re-read
            // the chain.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.imageBitmap(this.thirdLogo, viewModelAccountTypeLogo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.accountType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
