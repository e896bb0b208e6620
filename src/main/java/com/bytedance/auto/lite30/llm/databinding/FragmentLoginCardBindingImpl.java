/*
 * Keeps the login card's QR image in step with the view model's loginQrCode LiveData. Views are
 * located once through mapBindings using the id table in the static block, then handed to the base
 * constructor. Setting the view model, or a change in the LiveData, raises bits in mDirtyFlags.
 * executeBindings later reads and clears those bits under the same lock, re-reads the LiveData,
 * registers it as local field 0 and passes its current string to the image adapter. All three flag
 * bits fall inside the same 0x7 mask, so any change leads to one full refresh of the QR image.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite30.llm.BR;
import com.bytedance.auto.lite30.llm.R;

import androidx.appcompat.content.res.AppCompatResources;

public class FragmentLoginCardBindingImpl extends FragmentLoginCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each view id maps to its slot in the bindings array. Slot 0 (the root) and slot 1 (the
        // QR image) have no entry here, and their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.card_back_btn, 2);
        sViewsWithIds.put(R.id.card_close_btn, 3);
        sViewsWithIds.put(R.id.qr_image_cardBg, 4);
        sViewsWithIds.put(R.id.qr_image_cardView, 5);
        sViewsWithIds.put(R.id.qrcode_center_icon, 6);
        sViewsWithIds.put(R.id.login_title_text_prefix, 7);
        sViewsWithIds.put(R.id.login_title_text, 8);
        sViewsWithIds.put(R.id.login_title_text_suffix, 9);
        sViewsWithIds.put(R.id.login_subtitle_text_suffix, 10);
        sViewsWithIds.put(R.id.card_qr_login_group, 11);
        sViewsWithIds.put(R.id.card_login_loading, 12);
        sViewsWithIds.put(R.id.card_login_status, 13);
        sViewsWithIds.put(R.id.card_login_loading_group, 14);
    }
    /**
     * Root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, covering slots 0 to 14, which matches the highest
        // index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLoginCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observable slot, index 0, which
        // executeBindings and onFieldChange use for the loginQrCode LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the two views handled by executeBindings before setRootTag ties the
        // root to this binding.
        this.mboundView0.setTag(null);
        this.qrImage.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass sets the QR image even if no
        // view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit the mapping at the end of the class lists as null. It lies inside
                // the 0x7 mask, so a full refresh runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The read uses the same lock
            // as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id returns false without storing
        // anything.
        if (BR.viewModel == variableId) {
            // A value that is not a LoginViewModel throws ClassCastException at this cast.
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
            // Bit 0x2 records that the model itself changed. The notification and the rebind
            // request run after the lock is released.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loginQrCode LiveData that executeBindings registers. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginQrCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginQrCode(androidx.lifecycle.LiveData<java.lang.String> ViewModelLoginQrCode, int fieldId) {
        // Only a fieldId equal to BR._all sets bit 0x1 and reports the change as handled. Any
        // other id leaves the flags unchanged.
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
        // Flags are copied and cleared together under the lock, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite.account.ui.vm.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelLoginQrCodeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLoginQrCode = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loginQrCode
                    viewModelLoginQrCode = viewModel.getLoginQrCode();
                }
                // Registration runs even when the LiveData is null, so local field 0 tracks the
                // current model's LiveData, or nothing at all.
                updateLiveDataRegistration(0, viewModelLoginQrCode);


                // A null model or a null LiveData leaves the value null.
                if (viewModelLoginQrCode != null) {
                    // read viewModel.loginQrCode.getValue()
                    viewModelLoginQrCodeGetValue = viewModelLoginQrCode.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same default QR drawable is passed as both drawable arguments. For example, with
            // no model set, the adapter still receives a null string plus those two drawables.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.imageBitmap(this.qrImage, viewModelLoginQrCodeGetValue, AppCompatResources.getDrawable(this.qrImage.getContext(), R.drawable.qr_image_default), AppCompatResources.getDrawable(this.qrImage.getContext(), R.drawable.qr_image_default));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginQrCode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
