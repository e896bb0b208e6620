/*
 * Keeps the phone and SMS code fields and a LoginViewModel in sync in both directions on the phone
 * login and bind screen. Setters and LiveData observers set bits in mDirtyFlags and request a
 * rebind; executeBindings then snapshots and clears the bits and updates only the views whose
 * inputs changed: button text and description from the mode flag, button enabled state,
 * clear-button visibility and phone text from phoneNumber, and the code text from verifyCode. Text
 * the user types flows back through two inverse listeners into the model's MutableLiveData, and
 * the clear button calls clearPhoneNumber through a click callback. The included title binding is
 * invalidated, checked and executed along with this one.
 */
package com.bytedance.auto.lite.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.auto.lite.account.BR;
import com.bytedance.auto.lite.account.R;
import com.bytedance.auto.lite20.uishell.ui.widget.ClipboardManagerKt;

public class AcMobileInputBindingImpl extends AcMobileInputBinding implements com.bytedance.auto.lite.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 to 5 are views reached through their layout tags, 6 is
        // the included ac_sub_title, and 7 to 10 are the views found by id below; the
        // constructor's casts rely on exactly this numbering.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"ac_sub_title"},
            new int[] {6},
            new int[] {com.bytedance.auto.lite.account.R.layout.ac_sub_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bytedance.auto.lite.account.R.id.error_mobile_text, 7);
        sViewsWithIds.put(com.bytedance.auto.lite.account.R.id.edit_second_bg, 8);
        sViewsWithIds.put(com.bytedance.auto.lite.account.R.id.send_sms_btn, 9);
        sViewsWithIds.put(com.bytedance.auto.lite.account.R.id.error_code_text, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mobileEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the phone field's current text into viewModel.phoneNumber after each edit, once
        // executeBindings has installed it as a text watcher; if the model or its LiveData is
        // null, the typed text stays in the view only.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.getValue()
            //         is viewModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileEditText);
            // localize variables for thread safety
            // viewModel
            com.bytedance.auto.lite.account.ui.vm.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    // LiveData allows setValue only on the main thread, which is where text
                    // watcher callbacks arrive; the change comes back through the observer for
                    // local field 1, and the resulting rebind writes the same text to the field.
                    viewModelPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener smsCodeEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the phone listener, for the SMS code field and viewModel.verifyCode, which
        // is observed as local field 2.
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.getValue()
            //         is viewModel.verifyCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(smsCodeEditText);
            // localize variables for thread safety
            // viewModel
            com.bytedance.auto.lite.account.ui.vm.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verifyCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerifyCode = null;
            // viewModel.verifyCode != null
            boolean viewModelVerifyCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerifyCode = viewModel.getVerifyCode();

                viewModelVerifyCodeJavaLangObjectNull = (viewModelVerifyCode) != (null);
                if (viewModelVerifyCodeJavaLangObjectNull) {




                    viewModelVerifyCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public AcMobileInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the eleven-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AcMobileInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 is the title binding, 1 is phoneNumber and 2 is verifyCode,
        // matching the ids handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (com.bytedance.auto.lite.account.databinding.AcSubTitleBinding) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Each view found through a layout tag has its tag cleared once it has been looked up.
        this.bindLoginBtn.setTag(null);
        this.clearInputMobileBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileEditText.setTag(null);
        this.smsCodeEditText.setTag(null);
        // Registers the title binding as a child so that it rebinds together with this one.
        setContainedBinding(this.titleLayout);
        this.tvMobileDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.bytedance.auto.lite.account.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first pass sees the click callback and every view field already
        // assigned; the id 1 given to the callback above is the sourceId later passed to
        // _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and is part of every mask tested in
                // executeBindings, so on its own it refreshes every view and attaches the
                // listeners; assignment discards older bits. The other bits are 0x1 title, 0x2
                // phoneNumber, 0x4 verifyCode, 0x8 isMobileLogin and 0x10 viewModel.
                mDirtyFlags = 0x20L;
        }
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
        // Pending work in the included title also makes this binding pending.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for isMobileLogin and viewModel; any other id is ignored and returns
        // false.
        if (BR.isMobileLogin == variableId) {
            // The value is unboxed, so it must be a non-null Boolean.
            setIsMobileLogin((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bytedance.auto.lite.account.ui.vm.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMobileLogin(boolean IsMobileLogin) {
        this.mIsMobileLogin = IsMobileLogin;
        synchronized(this) {
            // 0x8 only triggers the mode-dependent texts, through mask 0x28 in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isMobileLogin);
        // notifyPropertyChanged informs listeners on this binding, and requestRebind schedules
        // executeBindings rather than running it immediately.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.bytedance.auto.lite.account.ui.vm.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x32 and 0x34, so a new model causes both LiveData fields to be
            // read again and moves the observer registrations to its LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registered through updateLiveDataRegistration, here and in the title binding,
        // is observed under this owner's lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local ids to dirty bits: 0 to 0x1, 1 to 0x2 and 2 to 0x4; returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.bytedance.auto.lite.account.databinding.AcSubTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVerifyCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.bytedance.auto.lite.account.databinding.AcSubTitleBinding TitleLayout, int fieldId) {
        // Only whole-object changes (BR._all) count; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // A LiveData change is reported with BR._all, so every phoneNumber update sets 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVerifyCode, int fieldId) {
        // Same rule for verifyCode, which sets 0x4.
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
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so changes arriving during
            // this pass set fresh bits for the next one; the fields are copied to locals for the
            // same reason.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMobileLogin = mIsMobileLogin;
        com.bytedance.auto.lite.account.ui.vm.LoginViewModel viewModel = mViewModel;
        java.lang.String bindLoginBtnText = null;
        java.lang.String tvMobileDescriptionText = null;
        java.lang.String viewModelPhoneNumberGetValue = null;
        java.lang.String viewModelVerifyCodeGetValue = null;
        boolean bindLoginBtnEnabled = false;
        int clearInputMobileBtnVisibility = 0;

        // Mask 0x28 means isMobileLogin (0x8) or a full refresh (0x20). For example, true picks
        // the account_title_login and login_by_phone strings, and false picks button_bind and
        // login_bind_phone.
        if ((dirtyFlags & 0x28L) != 0) {
            if(isMobileLogin) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }

            // read isMobileLogin ? @string/account_title_login : @string/button_bind
            bindLoginBtnText = bindLoginBtn.getResources().getString(isMobileLogin ? R.string.account_title_login : R.string.button_bind);
            // read isMobileLogin ? @string/login_by_phone : @string/login_bind_phone
            tvMobileDescriptionText = ((isMobileLogin) ? (tvMobileDescription.getResources().getString(R.string.login_by_phone)) : (tvMobileDescription.getResources().getString(R.string.login_bind_phone)));
        }
        // 0x36 covers phoneNumber, verifyCode, viewModel and a full refresh; the inner tests split
        // it so that a code change alone does not read the phone number again.
        if ((dirtyFlags & 0x36L) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel != null ? viewModel.getPhoneNumber() : null
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = ((viewModel != null) ? (viewModel.getPhoneNumber()) : (null));
                // Points the observer for local field 1 at the current LiveData, or removes it
                // when that is null, so a replaced model stops feeding this binding.
                updateLiveDataRegistration(1, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.getValue()
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                }
                // A null value counts as length 0. For example, "138" gives 3, so the clear button
                // shows and the login button stays disabled; an 11-character value also enables
                // the button; an empty value hides the clear button and disables the button.
                int phoneNumberLength = ((viewModelPhoneNumberGetValue != null) ? (viewModelPhoneNumberGetValue.length()) : (0));
                boolean hasPhoneNumber = phoneNumberLength > 0;
                // the login button is enabled only once more than ten digits are entered
                bindLoginBtnEnabled = phoneNumberLength > 10;
                if(hasPhoneNumber) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // INVISIBLE rather than GONE keeps the button's space in the layout, so nothing
                // shifts when text appears.
                clearInputMobileBtnVisibility = ((hasPhoneNumber) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel != null ? viewModel.getVerifyCode() : null
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerifyCode = ((viewModel != null) ? (viewModel.getVerifyCode()) : (null));
                // Same registration for local field 2; with a null model the observer is removed
                // and the code value stays null.
                updateLiveDataRegistration(2, viewModelVerifyCode);

                if (viewModelVerifyCode != null) {
                    // read viewModel.verifyCode.getValue()
                    viewModelVerifyCodeGetValue = viewModelVerifyCode.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // With a null model this disables the button, hides the clear button and sets the
            // field to null text.
            this.bindLoginBtn.setEnabled(bindLoginBtnEnabled);
            this.clearInputMobileBtn.setVisibility(clearInputMobileBtnVisibility);
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so a value that came from typing does not get written back into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileEditText, viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.bindLoginBtn.setText(bindLoginBtnText);
            this.tvMobileDescription.setText(tvMobileDescriptionText);
        }
        // Only invalidateAll sets bit 0x20, so the click listener, the clearSelected setting taken
        // from the need_clear_selected resource and both text watchers are installed on the first
        // pass and again only after another full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.clearInputMobileBtn.setOnClickListener(mCallback6);
            ClipboardManagerKt.clearSelected(this.mobileEditText, this.mobileEditText.getResources().getBoolean(R.bool.need_clear_selected));
            // The inverse listener is the only callback passed; the null before, on and after
            // callbacks add no other handling.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileEditTextandroidTextAttrChanged);
            ClipboardManagerKt.clearSelected(this.smsCodeEditText, this.smsCodeEditText.getResources().getBoolean(R.bool.need_clear_selected));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, smsCodeEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsCodeEditText, viewModelVerifyCodeGetValue);
        }
        // The title binding runs after this binding's own views, within the same pass.
        executeBindingsOn(titleLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.bytedance.auto.lite.account.ui.vm.LoginViewModel viewModel = mViewModel;



        // sourceId is not checked because this class creates only one callback, with id 1; when no
        // model is set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clearPhoneNumber();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
