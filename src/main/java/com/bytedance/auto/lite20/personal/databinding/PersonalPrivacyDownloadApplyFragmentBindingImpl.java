/*
 * Keeps the download request screen in step with PersonalPrivacySettingsViewModel: vm.emailAddress
 * fills the e-mail field, vm.isEmail enables the apply button, and each edit writes the text back
 * to emailAddress and also calls vm.validEmail(). Changes from setVm, from the two LiveData and
 * from invalidateAll are recorded as bits in mDirtyFlags and applied together in executeBindings,
 * which reruns only the blocks whose bits are set. The bits are 0x1 title bar, 0x2 view model, 0x4
 * full invalidation, 0x8 emailAddress and 0x10 isEmail.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.personal.BR;
import com.bytedance.auto.lite20.personal.R;

/**
 * Slots: root 0, then the views in layout order; views with ids only are found through sViewsWithIds.
 */
public class PersonalPrivacyDownloadApplyFragmentBindingImpl extends PersonalPrivacyDownloadApplyFragmentBinding implements com.bytedance.auto.lite20.personal.generated.callback.AfterTextChanged.Listener {

    /**
     * Sized for the four binding slots. setIncludes(0, ...) says the root at slot 0 holds an
     * include of personal_title_bar whose binding goes into slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"personal_title_bar"},
            new int[] {1},
            new int[] {R.layout.personal_title_bar});
        // The e-mail field and the apply button are found by id and land in slots 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_email, 2);
        sViewsWithIds.put(R.id.btn_info_download, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // setTextWatcher attaches this in executeBindings, so it fires on each text change of
        // etEmail once the first full pass has run.
        @Override
        public void onChange() {
            // Inverse of vm.emailAddress.getValue() is vm.emailAddress.setValue(text)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel vm = mVm;
            // With no view model or no emailAddress LiveData, the typed text is dropped instead of
            // stored.
            if (vm != null && vm.getEmailAddress() != null) {
                vm.getEmailAddress().setValue(callbackArg_0);
            }
        }
    };

    public PersonalPrivacyDownloadApplyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-slot array: root 0, title bar 1,
        // e-mail 2, button 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PersonalPrivacyDownloadApplyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable local fields: 0 the title bar binding, 1 vm.emailAddress, 2
        // vm.isEmail. The views follow the parent's parameter order, which is why slot 3 comes
        // first.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one so that its rebind requests go through this
        // binding.
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new com.bytedance.auto.lite20.personal.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are replaced by 0x4. Every block
                // of executeBindings tests 0x4, so the next pass rebinds everything and attaches
                // the text watcher.
                mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is in both the 0xe and 0x16 masks, so a new view model refreshes the e-mail text
            // and the button state. It does not reattach the watcher, because 0x2 & 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar's LiveData observers need the same owner, so it is forwarded.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding) object, fieldId);
            case 1 :
                // vm.emailAddress, registered in executeBindings; 0x8 marks it dirty.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 2 :
                // vm.isEmail, registered in executeBindings; 0x10 marks it dirty.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding IncludeTitle, int fieldId) {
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
        // Flags are read and cleared under the lock. A change that arrives during the pass sets
        // new bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmEmailAddressGetValue = null;
        com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel vm = mVm;
        // 0xe is 0x2 | 0x4 | 0x8, meaning a new vm, a full invalidation or an emailAddress change.
        // An isEmail change alone (0x10 & 0xe = 0) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEmailAddress = vm != null ? vm.getEmailAddress() : null;
            // Observes this LiveData as local field 1, replacing any earlier one. When vm is null
            // the argument is null, so the observation is dropped and the field is set to null
            // text.
            updateLiveDataRegistration(1, vmEmailAddress);
            if (vmEmailAddress != null) {
                vmEmailAddressGetValue = vmEmailAddress.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, vmEmailAddressGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // android:enabled="@{vm.isEmail}": the request goes on only with a valid address.
            androidx.lifecycle.LiveData<java.lang.Boolean> vmIsEmail = vm != null ? vm.isEmail() : null;
            updateLiveDataRegistration(2, vmIsEmail);
            // safeUnbox turns null into false, so the button stays disabled when there is no view
            // model or no value yet.
            java.lang.Boolean vmIsEmailGetValue = vmIsEmail != null ? vmIsEmail.getValue() : null;
            this.btnInfoDownload.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(vmIsEmailGetValue));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidation attaches the watcher, so it is installed once instead of on
            // every rebind. It carries mCallback1 for validation and the inverse listener for the
            // write-back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback1, etEmailandroidTextAttrChanged);
        }
        executeBindingsOn(includeTitle);
    }
    // callback impls
    public final void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable callbackArg_0) {
        // android:afterTextChanged="@{() -> vm.validEmail()}"
        com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel vm = mVm;
        // Without a view model, typing triggers no validation.
        if (vm != null) {
            vm.validEmail();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
