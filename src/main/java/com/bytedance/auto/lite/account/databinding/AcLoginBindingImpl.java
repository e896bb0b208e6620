/*
 * Binds the login layout to a LoginViewModel so the QR image follows the view model's loginQrCode
 * LiveData. A new view model, a new LiveData value or a change in the included title binding each
 * set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock, reads the view model again and moves the LiveData observer to its current
 * source. It then hands the string value to imageBitmap for the QR image and finally runs the
 * title binding. Bits are 0x1 title, 0x2 loginQrCode, 0x4 viewModel and 0x8 full invalidation.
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

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binding for the landscape login layout (the default variant). Slots in the bindings array are: 0 the root ConstraintLayout,
 * 1 the QR image, 2 the included sub-title binding, and 3 to 15 views found only by id.
 */
public class AcLoginBindingImpl extends AcLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 16 slots in all. The ac_sub_title layout is included under the root (index 0),
        // and its binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
                new String[]{"ac_sub_title"},
                new int[]{2},
                new int[]{R.layout.ac_sub_title});
        // Each id listed here makes mapBindings put that view in the given slot (3 to 15), so the
        // constructor can cast it by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qr_image_cardBg, 3);
        sViewsWithIds.put(R.id.qr_image_cardView, 4);
        sViewsWithIds.put(R.id.qrcode_center_icon, 5);
        sViewsWithIds.put(R.id.login_title_text_prefix, 6);
        sViewsWithIds.put(R.id.login_title_text, 7);
        sViewsWithIds.put(R.id.login_title_text_suffix, 8);
        sViewsWithIds.put(R.id.user_agreement_text, 9);
        sViewsWithIds.put(R.id.guide_step_image_1, 10);
        sViewsWithIds.put(R.id.guide_step_text_1, 11);
        sViewsWithIds.put(R.id.guide_step_arrow_1, 12);
        sViewsWithIds.put(R.id.guide_step_image_2, 13);
        sViewsWithIds.put(R.id.guide_step_arrow_2, 14);
        sViewsWithIds.put(R.id.guide_step_image_3, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public AcLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is walked once to fill the 16-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AcLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is the title binding and id 1 is the
        // loginQrCode LiveData, matching the cases in onFieldChange. The casts must follow the
        // slot numbers set up in the static block.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.bytedance.auto.lite.account.databinding.AcSubTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrImage.setTag(null);
        // Links the included title binding to this one, so that its pending work and lifecycle go
        // with this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the QR image even before any view model
        // is set; the value is then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces any earlier bits. 0x8 falls inside the 0xe mask, so the
                // QR image is redrawn. The title is invalidated directly instead of through bit
                // 0x1.
                mDirtyFlags = 0x8L;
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
        // Pending work in the included title also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it does not belong to this layout.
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
            // 0x4 is inside the 0xe mask, so the next pass reads loginQrCode from the new view
            // model.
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
        // These local field ids match the registrations: 0 is the title layout and 1 is the
        // LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.bytedance.auto.lite.account.databinding.AcSubTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoginQrCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.bytedance.auto.lite.account.databinding.AcSubTitleBinding TitleLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; any other field id returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginQrCode(androidx.lifecycle.LiveData<java.lang.String> ViewModelLoginQrCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A new QR value sets 0x2, which is inside the 0xe mask, so the image is
                    // redrawn on the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so bits set by another
            // thread during this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.lifecycle.LiveData<java.lang.String> viewModelLoginQrCode = null;
        java.lang.String viewModelLoginQrCodeAndroidxLifecycleLiveDataValue = null;
        com.bytedance.auto.lite.account.ui.vm.LoginViewModel viewModel = mViewModel;

        // 0xe covers the loginQrCode, viewModel and full-invalidation bits. A title-only change
        // (0x1) skips this block; after setViewModel the flags are 0x4, and 0x4 & 0xe = 0x4, which
        // is non-zero, so the block runs.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.LoginQrCode
                    viewModelLoginQrCode = viewModel.getLoginQrCode();
                }
                // Moves the slot-1 observer to the current LiveData. When the view model is null,
                // the slot is left without a source.
                updateLiveDataRegistration(1, viewModelLoginQrCode);


                if (viewModelLoginQrCode != null) {
                    // read viewModel.LoginQrCode.getValue()
                    viewModelLoginQrCodeAndroidxLifecycleLiveDataValue = viewModelLoginQrCode.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // imageBitmap gets the string value, which may be null, and the qr_code_default
            // drawable in both drawable arguments.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.imageBitmap(this.qrImage, viewModelLoginQrCodeAndroidxLifecycleLiveDataValue, AppCompatResources.getDrawable(this.qrImage.getContext(), R.drawable.qr_code_default), AppCompatResources.getDrawable(this.qrImage.getContext(), R.drawable.qr_code_default));
        }
        // The title binding runs its own pending work on every pass, whichever bits were set.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): viewModel.loginQrCode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
