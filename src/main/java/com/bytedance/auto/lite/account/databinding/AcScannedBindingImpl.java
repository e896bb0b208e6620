/*
 * Binds the scanned-login page. It maps the inflated view tree into slots, gives the
 * switch-account button a debounced click that moves the LoginViewModel to SCAN_LOGIN, and passes
 * lifecycle and rebind work on to the included title binding. Its state is one dirty-flag bitmask
 * guarded by synchronized(this). Setters and change callbacks OR bits into it, and executeBindings
 * takes the mask, clears it and acts on the bits it took. Only the 0x4 bit, which invalidateAll
 * sets, installs the click listener, so a view model change alone never re-attaches it.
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
 * Slots: 0 the root, 1 the switch-account button, 2 the included title, 3 to 5 views found by id
 * only. Switching account goes back to scan login.
 */
public class AcScannedBindingImpl extends AcScannedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the six binding slots. setIncludes on slot 0 declares the one included layout,
        // ac_sub_title, in slot 2, so mapBindings fills slot 2 with an AcSubTitleBinding rather
        // than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"ac_sub_title"}
            , new int[] {2}
            , new int[] {R.layout.ac_sub_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_guide_login, 3);
        sViewsWithIds.put(R.id.authorize_login, 4);
        sViewsWithIds.put(R.id.authorize_description, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public AcScannedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an Object[6] filled according to sIncludes and
        // sViewsWithIds. The private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcScannedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is the included title binding,
        // which matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.bytedance.auto.lite.account.databinding.AcSubTitleBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchAccount.setTag(null);
        // Registers the title as a child binding, so its changes reach onFieldChange under local
        // id 0.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bits 0x1 and 0x2 are dropped because a 0x4 pass
                // does everything this class binds.
                mDirtyFlags = 0x4L;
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
        // Pending work in the child counts as pending here too, so callers that wait for bindings
        // also wait for the title.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel, and false for any other id. A value that is not a
        // LoginViewModel throws ClassCastException on the cast.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The click handler reads mViewModel when the click happens, so no rebind depends on it.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding, such as an enclosing layout, that the viewModel
        // property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.bytedance.auto.lite.account.databinding.AcSubTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.bytedance.auto.lite.account.databinding.AcSubTitleBinding TitleLayout, int fieldId) {
        // Only BR._all marks bit 0x1, and other field ids return false. Nothing in executeBindings
        // tests 0x1, but the pass still runs executeBindingsOn(titleLayout).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once, at click time. A view model set after binding is therefore used,
        // and a null one makes the click do nothing.
        com.bytedance.auto.lite.account.ui.vm.LoginViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setLoginState(com.bytedance.auto.lite.account.data.StateAction.SCAN_LOGIN);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made while binding runs sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: the constructor leaves 0x4, so the first pass attaches the listener. A
            // later setViewModel leaves only 0x2, so this is skipped and the earlier listener
            // stays.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.switchAccount, mCallback2, (long) 0);
        }
        // Runs the child's bindings after this binding's own, on every pass.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
