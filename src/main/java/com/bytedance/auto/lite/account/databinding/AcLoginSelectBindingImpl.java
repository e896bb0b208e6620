/*
 * Binds the ac_login_select layout to a LoginViewModel in both directions. In the read direction,
 * executeBindings uses the model's userAgreeChecked LiveData to set the CheckBox state and its
 * content description. A full invalidation also installs the checkbox change listener and the
 * click handlers on the two buttons. In the write direction,
 * confirmCheckboxandroidCheckedAttrChanged copies the checkbox state back into the same LiveData,
 * and _internalCallbackOnClick maps each button's source id to a selectLoginType call. Flag
 * updates are made under the object's lock, and executeBindings works from a snapshot of them.
 */
package com.bytedance.auto.lite.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.account.BR;
import com.bytedance.auto.lite.account.R;

/**
 * Implements the callback Listener so that each OnClickListener built in the constructor routes
 * its click back here with its own source id.
 */
public class AcLoginSelectBindingImpl extends AcLoginSelectBinding implements com.bytedance.auto.lite.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: the root at 0, the two buttons at 1 and 2, the CheckBox at 3, the title
        // binding at 4 and the id-mapped views at 5 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"ac_sub_title"},
                new int[]{4},
                new int[]{R.layout.ac_sub_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_mobile_top_tips, 5);
        sViewsWithIds.put(R.id.login_douyin_icon, 6);
        sViewsWithIds.put(R.id.login_douyin_text, 7);
        sViewsWithIds.put(R.id.login_mobile_text, 8);
        sViewsWithIds.put(R.id.user_agreement_text, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Forwards clicks with source id 1; executeBindings attaches it to the button in slot 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Forwards clicks with source id 2; executeBindings attaches it to loginMobileBtn.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener confirmCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the CheckBox changes and writes its new state into viewModel.userAgreeChecked;
        // it does nothing when the model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.userAgreeChecked.getValue()
            //         is viewModel.userAgreeChecked.setValue((boolean) checked)
            boolean checked = confirmCheckbox.isChecked();
            // localize variables for thread safety
            com.bytedance.auto.lite.account.ui.vm.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null ? viewModel.getUserAgreeChecked() : null
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUserAgreeChecked = null;
            // viewModel.userAgreeChecked != null
            boolean viewModelUserAgreeCheckedJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUserAgreeChecked = viewModel.getUserAgreeChecked();

                viewModelUserAgreeCheckedJavaLangObjectNull = (viewModelUserAgreeChecked) != (null);
                if (viewModelUserAgreeCheckedJavaLangObjectNull) {




                    // setValue makes the LiveData report a change, which sets 0x2 and binds the
                    // box again with the value it already shows;
                    // CompoundButtonBindingAdapter.setChecked skips a state the box already has,
                    // so this does not loop.
                    viewModelUserAgreeChecked.setValue(((boolean) (checked)));
                }
            }
        }
    };

    public AcLoginSelectBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the ten slots listed above before the typed fields are assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AcLoginSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: field 0 is titleLayout and field 1 is the userAgreeChecked
        // LiveData.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.bytedance.auto.lite.account.databinding.AcSubTitleBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags removes the markers that were used to find these views during mapping.
        this.confirmCheckbox.setTag(null);
        this.loginDouyinBtn.setTag(null);
        this.loginMobileBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // listeners
        mCallback4 = new com.bytedance.auto.lite.account.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.bytedance.auto.lite.account.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set; it passes both the 0xe mask for the checkbox and the 0x8 test
                // that installs the listeners, so a full invalidation redoes both.
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while a flag is set here or while the title binding has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.bytedance.auto.lite.account.ui.vm.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bytedance.auto.lite.account.ui.vm.LoginViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the checkbox state be read again from the new model, but without 0x8 the
            // listeners are not reinstalled; the click handlers read mViewModel at click time in
            // any case.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the title binding and field 1 the userAgreeChecked LiveData; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.bytedance.auto.lite.account.databinding.AcSubTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUserAgreeChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.bytedance.auto.lite.account.databinding.AcSubTitleBinding TitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAgreeChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUserAgreeChecked, int fieldId) {
        // A new value of userAgreeChecked arrives as BR._all and sets 0x2, which lies in the 0xe
        // mask and refreshes the checkbox.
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
        // Taking and zeroing the flags under the lock leaves changes made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.bytedance.auto.lite.account.ui.vm.LoginViewModel viewModel = mViewModel;
        // viewModel.userAgreeChecked
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUserAgreeChecked = null;
        java.lang.String confirmCheckboxAndroidStringAccountDisagreeContentDescConfirmCheckboxAndroidStringAccountAgreeContentDesc = null;
        java.lang.Boolean viewModelUserAgreeCheckedAndroidxLifecycleLiveDataValue = null;
        boolean viewModelUserAgreeCheckedAndroidxLifecycleLiveDataValueBoolean0 = false;

        // Runs for a change of the LiveData (0x2), the model (0x4) or a full invalidation (0x8); a
        // change to the title alone, 0x1, skips it.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.userAgreeChecked
                    viewModelUserAgreeChecked = viewModel.getUserAgreeChecked();
                }
                // Registers the current LiveData as local field 1; with no model, null is passed,
                // and field 1 has no LiveData to observe.
                updateLiveDataRegistration(1, viewModelUserAgreeChecked);


                // With no model, no LiveData or a null value, safeUnbox turns null into false, so
                // the box shows unchecked.
                if (viewModelUserAgreeChecked != null) {
                    // read viewModel.userAgreeChecked.getValue()
                    viewModelUserAgreeCheckedAndroidxLifecycleLiveDataValue = viewModelUserAgreeChecked.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userAgreeChecked.getValue())
                viewModelUserAgreeCheckedAndroidxLifecycleLiveDataValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserAgreeCheckedAndroidxLifecycleLiveDataValue);
            // Records in the local copy which branch of the boolean was taken: 0x20 for true, 0x10
            // for false.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelUserAgreeCheckedAndroidxLifecycleLiveDataValueBoolean0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModelUserAgreeCheckedAndroidxLifecycleLiveDataValueBoolean0 ? @string/account_disagree_contentDesc : @string/account_agree_contentDesc
                confirmCheckboxAndroidStringAccountDisagreeContentDescConfirmCheckboxAndroidStringAccountAgreeContentDesc = ((viewModelUserAgreeCheckedAndroidxLifecycleLiveDataValueBoolean0) ? (confirmCheckbox.getResources().getString(R.string.account_disagree_contentDesc)) : (confirmCheckbox.getResources().getString(R.string.account_agree_contentDesc)));
        }
        // Applies the state and the description chosen above: true gives
        // account_disagree_contentDesc and false gives account_agree_contentDesc, so a null value,
        // which unboxes to false, gives the agree string.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.confirmCheckbox, viewModelUserAgreeCheckedAndroidxLifecycleLiveDataValueBoolean0);
            // The description is set only when getBuildSdkInt() returns at least 4.
            if (getBuildSdkInt() >= 4) {
                this.confirmCheckbox.setContentDescription(confirmCheckboxAndroidStringAccountDisagreeContentDescConfirmCheckboxAndroidStringAccountAgreeContentDesc);
            }
        }
        // Only a full invalidation (0x8) installs the listeners, so they are attached after each
        // invalidateAll rather than on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Passes null as the plain change listener and the inverse listener as the
            // attribute-changed hook, so user toggles reach
            // confirmCheckboxandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.confirmCheckbox, null, confirmCheckboxandroidCheckedAttrChanged);
            // Each button receives its callback through clickDebounce with 0L as the last
            // argument, and then setPressedWithAlpha with null and true.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.loginDouyinBtn, mCallback4, 0L);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.loginDouyinBtn, null, true);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.loginMobileBtn, mCallback5, 0L);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.loginMobileBtn, null, true);
        }
        // Runs the title layout's pending bindings after this layout's own updates.
        executeBindingsOn(titleLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id given to each OnClickListener: 1 for the button in slot 1 and 2 for
        // loginMobileBtn.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // mViewModel is read at click time, so a model set after binding is used, and a
                // click made with no model does nothing.
                com.bytedance.auto.lite.account.ui.vm.LoginViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The button in slot 1 selects StateAction.SCAN_LOGIN.
                    viewModel.selectLoginType(com.bytedance.auto.lite.account.data.StateAction.SCAN_LOGIN);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // The same click-time read of mViewModel as in case 1 applies here.
                com.bytedance.auto.lite.account.ui.vm.LoginViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // loginMobileBtn selects StateAction.MOBILE_LOGIN.
                    viewModel.selectLoginType(com.bytedance.auto.lite.account.data.StateAction.MOBILE_LOGIN);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): viewModel.userAgreeChecked
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userAgreeChecked.getValue())
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userAgreeChecked.getValue())
    flag mapping end*/
}
