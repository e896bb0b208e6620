/*
 * Concrete binding for ac_bind_scan that keeps the QR image, the center logo and the scan tips
 * text in step with a BindViewModel. Changes arrive from three observed slots and from
 * setViewModel. The slots are the included title binding, the model's qrCode LiveData and its
 * accountType LiveData. Each change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. It also re-registers the LiveData it reads, so later values come back
 * through onFieldChange. The constructor ends with invalidateAll so that the first pass binds
 * everything.
 */
package com.bytedance.auto.lite.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite.account.BR;

import androidx.appcompat.content.res.AppCompatResources;

public class AcBindScanBindingImpl extends AcBindScanBinding {

    /**
     * Records that the root at index 0 contains ac_sub_title as an include, placed in bindings
     * slot 4.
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
        // These views are found by id, and each gets a fixed slot from 5 to 14 in the 15-entry
        // bindings array.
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

    public AcBindScanBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 15-entry array. Slots 0 to 3 hold
        // the root, qrImage, qrcodeCenterIcon and scanTipsText, which the private constructor
        // casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AcBindScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count. Slot 0 is the title layout, 1 is qrCode and 2 is
        // accountType, matching the cases in onFieldChange.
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
        // Clears the tags these expression-bound views carried for mapping.
        this.mboundView0.setTag(null);
        this.qrImage.setTag(null);
        this.qrcodeCenterIcon.setTag(null);
        this.scanTipsText.setTag(null);
        // Registers the include so that its changes reach onChangeTitleLayout through slot 0.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Forces the first full bind; otherwise the views keep their layout defaults until some
        // field changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 falls inside both the 0x1a and 0x1c masks, so every view branch runs on
                // the next pass. It replaces the flags instead of ORing them because everything is
                // being redone.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated too, so its views also rebind.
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
        // Pending work in the included title layout counts as pending here as well.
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
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bytedance.auto.lite.account.ui.vm.BindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both masks, so the next pass looks up both LiveData on the new model
            // again and re-registers them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the include, so its LiveData observation follows the same
        // lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to setContainedBinding or
        // updateLiveDataRegistration. A true return asks the base class to schedule a rebind.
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
        // Only BR._all, meaning the whole included object changed, marks bit 0x1. Any other field
        // id is ignored and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrCode(androidx.lifecycle.LiveData<java.lang.String> ViewModelQrCode, int fieldId) {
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
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another pass.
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

        // 0x1e covers every bit except the title layout's 0x1. A title-only change therefore skips
        // to executeBindingsOn.
        if ((dirtyFlags & 0x1eL) != 0L) {
                // Example: a new qrCode value sets 0x2. 0x2 & 0x1a is nonzero, so the QR image
                // updates, while 0x2 & 0x1c is 0, so the logo and tips text are left alone.
                if ((dirtyFlags & 0x1aL) != 0L) {
                        if (viewModel != null) {
                            // read viewModel.qrCode
                            viewModelQrCode = viewModel.getQrCode();
                        }
                        // Moves observation in slot 1 to the current qrCode LiveData, replacing
                        // the previous one. With no view model the LiveData is null.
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
                        // Does the same for accountType in slot 2, so a later value arrives as a
                        // 0x4 change.
                        updateLiveDataRegistration(2, viewModelAccountType);


                        if (viewModelAccountType != null) {
                            // read viewModel.accountType.getValue()
                            viewModelAccountTypeValue = viewModelAccountType.getValue();
                        }


                        // With no account type value, the title stays null and the logo stays 0,
                        // and both are still passed on to the views below.
                        if (viewModelAccountTypeValue != null) {
                            // read viewModel.accountType.getValue().title
                            viewModelAccountTypeTitle = viewModelAccountTypeValue.getTitle();
                            // read viewModel.accountType.getValue().logo
                            viewModelAccountTypeLogo = viewModelAccountTypeValue.getLogo();
                        }

                    // The title becomes a format argument of the account_bind_scan_tips string.
                    // This runs whenever the accountType branch runs, even when the title is null.
                    viewModelAccountTypeTitle = this.scanTipsText.getResources().getString(com.bytedance.auto.lite.account.R.string.account_bind_scan_tips, viewModelAccountTypeTitle);
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Passes the qr_code_default drawable for both drawable arguments. A null qrCode value
            // still reaches the adapter.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.imageBitmap(this.qrImage, viewModelQrCodeGetValue, AppCompatResources.getDrawable(this.qrImage.getContext(), com.bytedance.auto.lite.account.R.drawable.qr_code_default), AppCompatResources.getDrawable(this.qrImage.getContext(), com.bytedance.auto.lite.account.R.drawable.qr_code_default));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Both updates run under the 0x1c mask: accountType, a new model, or a full
            // invalidate.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.imageBitmap(this.qrcodeCenterIcon, viewModelAccountTypeLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scanTipsText, viewModelAccountTypeTitle);
        }
        // The include's pending bindings run at the end of every pass, whichever bits were set.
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
