/*
 * Binds the system-account bind layout to a BindViewModel. The agreement checkbox both shows and
 * writes viewModel.userAgreeChecked, and the confirm button calls bindCarAccount. Setters and
 * observers record work as bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, updates only the views whose mask matches, then rebinds the
 * two included layouts. invalidateAll must run after every field is set, because its full-pass bit
 * is what installs the click and checkbox listeners.
 */
package com.bytedance.auto.lite.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.auto.lite.account.BR;
import com.bytedance.auto.lite.account.R;
import com.bytedance.auto.lite.account.generated.callback.OnClickListener;

/**
 * Slots: 0 the root, 1 the confirm button, 2 the agreement checkbox (two-way bound to
 * viewModel.userAgreeChecked), 3 and 4 the included title and logo layouts, 5 to 7 text views found
 * by id only. The confirm button starts viewModel.bindCarAccount().
 */
public class AcBindSystemBindingImpl extends AcBindSystemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots, the same count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The title and logo includes go in slots 3 and 4, under the root in slot 0.
        sIncludes.setIncludes(0
            , new String[] {"ac_sub_title", "ac_sub_bind_third_logo"}
            , new int[] {3, 4}
            , new int[] {R.layout.ac_sub_title, R.layout.ac_sub_bind_third_logo});
        // Each id maps to the bindings slot the private constructor casts, so a number changed
        // here needs the matching cast changed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bind_car, 5);
        sViewsWithIds.put(R.id.bind_description, 6);
        sViewsWithIds.put(R.id.confirm_notice, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener confirmCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Stores the checkbox state in the view model; with no view model or a null LiveData the
        // user's tick is not kept. The write fires the observer, setting bit 0x4, but the rebind
        // that follows sets the checkbox to the value it already has, which
        // CompoundButtonBindingAdapter.setChecked skips.
        @Override
        public void onChange() {
            // Inverse of viewModel.userAgreeChecked.getValue()
            //         is viewModel.userAgreeChecked.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = confirmCheckbox.isChecked();
            com.bytedance.auto.lite.account.ui.vm.BindViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUserAgreeChecked = viewModel.getUserAgreeChecked();
                if (viewModelUserAgreeChecked != null) {
                    viewModelUserAgreeChecked.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };

    public AcBindSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AcBindSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 the title, 1 the logo include, 2 viewModel.userAgreeChecked.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.bytedance.auto.lite.account.databinding.AcSubBindThirdLogoBinding) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.bytedance.auto.lite.account.databinding.AcSubTitleBinding) bindings[3]
            );
        // Views located through binding tags have those tags cleared once they are mapped.
        this.bindConfirmOk.setTag(null);
        // Registering the include lets its rebinds run from this binding and its changes reach
        // onChangeBindThirdLayout.
        setContainedBinding(this.bindThirdLayout);
        this.confirmCheckbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        // Runs last so the first pass sees every field set, including mCallback1, which that pass
        // attaches to the button.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets 0x10 alone, which is enough because the checkbox mask 0x1c includes it and the listener
     * step needs it. Plain assignment drops older bits without losing work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        titleLayout.invalidateAll();
        bindThirdLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in either included layout also counts as pending here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (bindThirdLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.bytedance.auto.lite.account.ui.vm.BindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 falls inside mask 0x1c, so the next pass re-reads userAgreeChecked from the new view
     * model and moves the observer to its LiveData.
     */
    @Override
    public void setViewModel(@Nullable com.bytedance.auto.lite.account.ui.vm.BindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The includes get the same owner so their LiveData observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        bindThirdLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The ids match the count of 3 given to the superclass and the id 2 passed to
     * updateLiveDataRegistration. An unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.bytedance.auto.lite.account.databinding.AcSubTitleBinding) object, fieldId);
            case 1 :
                return onChangeBindThirdLayout((com.bytedance.auto.lite.account.databinding.AcSubBindThirdLogoBinding) object, fieldId);
            case 2 :
                return onChangeViewModelUserAgreeChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object changes mark the binding dirty. Bits 0x1 and 0x2 fall outside both masks
     * in executeBindings, so such a change only leads to the included layouts being rebound.
     */
    private boolean onChangeTitleLayout(com.bytedance.auto.lite.account.databinding.AcSubTitleBinding TitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindThirdLayout(com.bytedance.auto.lite.account.databinding.AcSubBindThirdLogoBinding BindThirdLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls inside mask 0x1c, so the checkbox is set again from the new value.
     */
    private boolean onChangeViewModelUserAgreeChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUserAgreeChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not read; mCallback1, with id 1, is the only callback this binding makes.
        com.bytedance.auto.lite.account.ui.vm.BindViewModel viewModel = mViewModel;
        // With no view model set, the click is dropped.
        if (viewModel != null) {
            viewModel.bindCarAccount();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change raised during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite.account.ui.vm.BindViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUserAgreeChecked = null;
        java.lang.Boolean viewModelUserAgreeCheckedValue = null;
        boolean viewModelUserAgreeCheckedValueBoolean = false;

        // 0x1c = 0x4 | 0x8 | 0x10: a new agreement value, a new view model, or full invalidation.
        // For example, setViewModel alone gives 0x8 & 0x1c = 0x8, so the value is read again.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.userAgreeChecked
                    viewModelUserAgreeChecked = viewModel.getUserAgreeChecked();
                }
                // Called even when the LiveData is null, so the observer on a replaced or cleared
                // view model's LiveData is dropped.
                updateLiveDataRegistration(2, viewModelUserAgreeChecked);
                if (viewModelUserAgreeChecked != null) {
                    // read viewModel.userAgreeChecked.getValue()
                    viewModelUserAgreeCheckedValue = viewModelUserAgreeChecked.getValue();
                }
                // A null value unboxes to false, so with no view model or no value yet the
                // checkbox shows unticked.
                viewModelUserAgreeCheckedValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserAgreeCheckedValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.confirmCheckbox, viewModelUserAgreeCheckedValueBoolean);
        }
        // Bit 0x10 is set only by invalidateAll and by the all-ones starting value, so the
        // listeners are attached on full passes, not on each view model change.
        if ((dirtyFlags & 0x10L) != 0) {
            // Clicks go through mCallback1 to _internalCallbackOnClick.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.bindConfirmOk, mCallback1, (long) 0);
            // No checked-change listener of its own is set; only the inverse listener, which
            // writes the state back to the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.confirmCheckbox, null, confirmCheckboxandroidCheckedAttrChanged);
        }
        // The included layouts rebind after this layout's own views.
        executeBindingsOn(titleLayout);
        executeBindingsOn(bindThirdLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): bindThirdLayout
        flag 2 (0x4L): viewModel.userAgreeChecked
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
