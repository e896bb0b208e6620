/*
 * Binds the layout whose button unbinds the car account: a ConstraintLayout root with a button,
 * two text views and two included sub-layout bindings. The constructor maps the inflated views
 * into a six-slot array, clears their binding tags and calls invalidateAll. That sets dirty flag
 * 0x8, so the next executeBindings attaches the click callback. A click calls
 * BindViewModel.unbindCarAccount. Dirty flags are read and cleared under the instance lock, and
 * each pass also runs the pending bindings of both included layouts. Setting the view model only
 * marks a flag, because the click handler reads the current view model when the click happens.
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

public class AcUnbindSystemBindingImpl extends AcUnbindSystemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 is the root, 1 the button, 2 and 3 the included layouts, and 4 and
        // 5 the id-only text views; the private constructor casts bindings[] by these indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under slot 0, so mapBindings places their bindings at slots 2 and 3,
        // built from the matching layout resources.
        sIncludes.setIncludes(0
            , new String[] {"ac_sub_title", "ac_sub_bind_third_logo"}
            , new int[] {2, 3}
            , new int[] {R.layout.ac_sub_title, R.layout.ac_sub_bind_third_logo});
        // These views are found by id rather than by binding tag; slots 4 and 5 match the TextView
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_unbind_car, 4);
        sViewsWithIds.put(R.id.unbind_description, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public AcUnbindSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcUnbindSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, which onFieldChange receives as id 0
        // (titleLayout) and id 1 (bindThirdLayout).
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (com.bytedance.auto.lite.account.databinding.AcSubBindThirdLogoBinding) bindings[3]
            , (com.bytedance.auto.lite.account.databinding.AcSubTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tag that mapBindings used to locate this view.
        this.bindConfirmOk.setTag(null);
        // Links the included binding to this one so that its rebind requests go through this
        // binding.
        setContainedBinding(this.bindThirdLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Leaves only flag 0x8 set, which the first executeBindings needs before it attaches the
        // click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops flags 0x1 to 0x4; that is harmless because
                // executeBindings acts only on 0x8.
                mDirtyFlags = 0x8L;
        }
        // Included layouts keep their own dirty flags, so each must be invalidated separately.
        titleLayout.invalidateAll();
        bindThirdLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any flag set or either included layout still
        // has bindings to run.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.bytedance.auto.lite.account.ui.vm.BindViewModel) variable);
        }
        else {
            // False tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bytedance.auto.lite.account.ui.vm.BindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks flag 0x4, which executeBindings never checks; the click handler reads
            // mViewModel at click time instead of using a bound value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        bindThirdLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 follow the local field count passed to the superclass; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.bytedance.auto.lite.account.databinding.AcSubTitleBinding) object, fieldId);
            case 1 :
                return onChangeBindThirdLayout((com.bytedance.auto.lite.account.databinding.AcSubBindThirdLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.bytedance.auto.lite.account.databinding.AcSubTitleBinding TitleLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1; every other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindThirdLayout(com.bytedance.auto.lite.account.databinding.AcSubBindThirdLogoBinding BindThirdLayout, int fieldId) {
        // Same rule as onChangeTitleLayout, but it marks flag 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.bytedance.auto.lite.account.ui.vm.BindViewModel viewModel = mViewModel;


        // The view model was copied into a local, so a concurrent setViewModel cannot null it
        // between this check and the call; with no view model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.unbindCarAccount();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so any flag set during this pass stays
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callback is attached only after invalidateAll (flag 0x8); flags 0x1, 0x2 or 0x4
        // alone leave the button untouched.
        if ((dirtyFlags & 0x8L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.bindConfirmOk, mCallback3, (long) 0);
        }
        // Included layouts run their own pending bindings after this binding's work.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bindThirdLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): bindThirdLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
