/*
 * Keeps the dialog's SMS code field and vm.verifyCode in step in both directions, while the other
 * seven views are only looked up by id. There are no includes, so mapBindings fills nine slots:
 * root 0 and the eight ids in slots 1 to 8. mDirtyFlags uses 0x1 for a new view model, 0x2 for a
 * full invalidation and 0x4 for a verifyCode change. executeBindings sets the text when any of
 * these is set and attaches the watcher only on 0x2. Unlike the e-mail screen, the watcher carries
 * no after-text callback, so typing never triggers validation.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.personal.BR;
import com.bytedance.auto.lite20.personal.R;

/**
 * The SMS verification dialog of the information download: the fragment drives the views; the code typed goes to vm.verifyCode.
 */
public class PersonalPrivacySmsDialogFragmentBindingImpl extends PersonalPrivacySmsDialogFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This dialog has no included layouts.
        sIncludes = null;
        // Each id maps to one slot from 1 to 8, matching the bindings indices read in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.edit_bg, 3);
        sViewsWithIds.put(R.id.sms_code_edit_text, 4);
        sViewsWithIds.put(R.id.clear_input_code_btn, 5);
        sViewsWithIds.put(R.id.send_sms_btn, 6);
        sViewsWithIds.put(R.id.left_btn, 7);
        sViewsWithIds.put(R.id.right_btn, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener smsCodeEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of smsCodeEditText once executeBindings has attached the
        // watcher.
        @Override
        public void onChange() {
            // Inverse of vm.verifyCode.getValue() is vm.verifyCode.setValue(text)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(smsCodeEditText);
            com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel vm = mVm;
            // With no view model or no verifyCode LiveData, the typed code is dropped.
            if (vm != null && vm.getVerifyCode() != null) {
                vm.getVerifyCode().setValue(callbackArg_0);
            }
        }
    };

    public PersonalPrivacySmsDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PersonalPrivacySmsDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, vm.verifyCode in slot 0. The views follow the
        // parent's parameter order, so the indices run 5, 3, 7, 2, 8, 6, 4, 1, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any earlier bits with 0x2, which both blocks of executeBindings
                // test, so the next pass sets the text and attaches the watcher.
                mDirtyFlags = 0x2L;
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
        // With no included binding, only this binding's own flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel) variable);
        }
        else {
            // Any id other than vm returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 lies in the 0x7 mask, so a new view model refreshes the code text. It does not
            // reattach the watcher, since 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // No included binding exists to forward the owner to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // vm.verifyCode, registered in executeBindings; 0x4 marks it dirty.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a change during the pass sets fresh bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVerifyCodeGetValue = null;
        com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel vm = mVm;
        // 0x7 covers the new vm, full invalidation and verifyCode bits. For example, a new
        // verifyCode value sets 0x4, which passes here, while 0x4 & 0x2 = 0 leaves the watcher
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> vmVerifyCode = vm != null ? vm.getVerifyCode() : null;
            // Observes this LiveData as local field 0. When vm is null the argument is null, so
            // the observation is dropped and the field is set to null text.
            updateLiveDataRegistration(0, vmVerifyCode);
            if (vmVerifyCode != null) {
                vmVerifyCodeGetValue = vmVerifyCode.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsCodeEditText, vmVerifyCodeGetValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the inverse listener is attached, so each edit is written back to verifyCode
            // and nothing else runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, smsCodeEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
