/*
 * Concrete binding for ac_bind_scan that drives the QR image, the center logo and the scan tips
 * text from a BindViewModel. It has the same slots, masks and views as the other AcBindScanBinding
 * implementation. Updates come from the included title binding, the model's qrCode and accountType
 * LiveData, and setViewModel. Each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits, refreshes only the affected views and
 * re-registers the LiveData it read. The constructor calls invalidateAll so the first pass covers
 * every view.
 */
package com.bytedance.auto.lite.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite.account.BR;

import androidx.appcompat.content.res.AppCompatResources;

public class AcBindScanBindingPortImpl extends AcBindScanBinding {

    /**
     * Index 0 contains the ac_sub_title include, which lands in bindings slot 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"ac_sub_title"},
            new int[] {4},
            new int[] {com.bytedance.auto.lite.account.R.layout.ac_sub_title});
        // Views found by id, each with a fixed slot from 5 to 14 out of 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bytedance.auto.lite.account.R.id.qr_image_cardBg, 5);
        sViewsWithIds.put(com.bytedance.auto.lite.account.R.id.qr_image_cardView, 6);
        sViewsWithIds.put(com.bytedance.auto.lite.account.R.id.scan_tips_text_prefix, 7);
        sViewsWithIds.put(com.bytedance.auto.lite.account.R.id.scan_tips_text_suffix, 8);
        sViewsWithIds.put(com.bytedance.auto.lite.account.R.id.scan_description, 9);
        sViewsWithIds.put(com.bytedance.auto.lite.account.R.id.line, 10);
        sViewsWithIds.put(com.bytedance.auto.lite.account.R.id.bind_description_tips, 11);
        sViewsWithIds.put(com.bytedance.auto.lite.account.R.id.bind_suggest_ic_1, 12);
        sViewsWithIds.put(com.bytedance.auto.lite.account.R.id.suggest_text_1, 13);
        sViewsWithIds.put(com.bytedance.auto.lite.account.R.id.bind_suggest_ic_2, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AcBindScanBindingPortImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-entry array in a single walk of the tree. Slots 0 to 3 are the
        // root, qrImage, qrcodeCenterIcon and scanTipsText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AcBindScanBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 the title include, 1 qrCode, 2 accountType.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (com.bytedance.auto.lite.account.databinding.AcSubTitleBinding) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the mapping tags from the views that expressions update.
        this.mboundView0.setTag(null);
        this.qrImage.setTag(null);
        this.qrcodeCenterIcon.setTag(null);
        this.scanTipsText.setTag(null);
        // The include reports its changes back through slot 0.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Without this initial invalidate, nothing would bind until a field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits inside both 0x1a and 0x1c, so the next pass runs every view branch. It
                // is assigned rather than ORed because all work is redone.
                mDirtyFlags = 0x10L;
        }
        // The include rebinds along with this layout.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title include also counts.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.bytedance.auto.lite.account.ui.vm.BindViewModel) variable);
        }
        else {
            // An unknown variable id is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bytedance.auto.lite.account.ui.vm.BindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model sets 0x8, which both masks include, so both LiveData are read and
            // re-observed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner so its LiveData observation is tied to the same
        // lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match setContainedBinding and the updateLiveDataRegistration calls. True
        // means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.bytedance.auto.lite.account.databinding.AcSubTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelQrCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAccountType((androidx.lifecycle.LiveData<com.bytedance.auto.lite.account.data.AccountType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.bytedance.auto.lite.account.databinding.AcSubTitleBinding TitleLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; finer field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrCode(androidx.lifecycle.LiveData<java.lang.String> ViewModelQrCode, int fieldId) {
        // Same rule for qrCode: only BR._all sets 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountType(androidx.lifecycle.LiveData<com.bytedance.auto.lite.account.data.AccountType> ViewModelAccountType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a change during the pass is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelQrCode = null;
        java.lang.String viewModelAccountTypeTitle = null;
        com.bytedance.auto.lite.account.ui.vm.BindViewModel viewModel = mViewModel;
        com.bytedance.auto.lite.account.data.AccountType viewModelAccountTypeValue = null;
        int viewModelAccountTypeLogo = 0;
        androidx.lifecycle.LiveData<com.bytedance.auto.lite.account.data.AccountType> viewModelAccountType = null;
        java.lang.String viewModelQrCodeGetValue = null;

        // Every bit except the title's 0x1 enters this block; a title-only change binds just the
        // include.
        if ((dirtyFlags & 0x1eL) != 0L) {
                // Example: a new model sets 0x8. 0x8 & 0x1a and 0x8 & 0x1c are both nonzero, so
                // the QR image, logo and tips text all refresh.
                if ((dirtyFlags & 0x1aL) != 0L) {
                        if (viewModel != null) {
                            // read viewModel.qrCode
                            viewModelQrCode = viewModel.getQrCode();
                        }
                        // Observation in slot 1 moves to this LiveData, and the previous one is
                        // released. Null leaves the slot unobserved.
                        updateLiveDataRegistration(1, viewModelQrCode);


                        if (viewModelQrCode != null) {
                            // read viewModel.qrCode.getValue()
                            viewModelQrCodeGetValue = viewModelQrCode.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0L) {
                        if (viewModel != null) {
                            // read viewModel.accountType
                            viewModelAccountType = viewModel.getAccountType();
                        }
                        // Slot 2 now follows the current accountType LiveData, so its next value
                        // arrives as a 0x4 change.
                        updateLiveDataRegistration(2, viewModelAccountType);


                        if (viewModelAccountType != null) {
                            // read viewModel.accountType.getValue()
                            viewModelAccountTypeValue = viewModelAccountType.getValue();
                        }


                        // If no account type is set, the title remains null and the logo remains
                        // 0, and both are still applied below.
                        if (viewModelAccountTypeValue != null) {
                            // read viewModel.accountType.getValue().title
                            viewModelAccountTypeTitle = viewModelAccountTypeValue.getTitle();
                            // read viewModel.accountType.getValue().logo
                            viewModelAccountTypeLogo = viewModelAccountTypeValue.getLogo();
                        }

                    // Formats account_bind_scan_tips with the title as its argument. This runs on
                    // every accountType pass, including when the title is null.
                    viewModelAccountTypeTitle = this.scanTipsText.getResources().getString(com.bytedance.auto.lite.account.R.string.account_bind_scan_tips, viewModelAccountTypeTitle);
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Both drawable arguments are the qr_code_default drawable. A null qrCode value is
            // still passed through.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.imageBitmap(this.qrImage, viewModelQrCodeGetValue, AppCompatResources.getDrawable(this.qrImage.getContext(), com.bytedance.auto.lite.account.R.drawable.qr_code_default), AppCompatResources.getDrawable(this.qrImage.getContext(), com.bytedance.auto.lite.account.R.drawable.qr_code_default));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs only when 0x1c matches: accountType, a new model, or invalidateAll.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.imageBitmap(this.qrcodeCenterIcon, viewModelAccountTypeLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scanTipsText, viewModelAccountTypeTitle);
        }
        // The include's own bindings execute at the end of every pass.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): viewModel.qrCode
        flag 2 (0x4L): viewModel.accountType
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
