/*
 * Concrete binding that turns five variables and two LiveData values from QishuiGuideViewModel
 * into view properties. Each setter and each LiveData change ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock and recomputes
 * only the matching groups. isVip drives the title text, the QR padding and the button, layout83
 * picks between two sets of sizes, qrCodeError drives boundView7 and qrCode feeds the QR image. A
 * click on boundView7 comes back through _internalCallbackOnClick, which asks the view model to
 * load the code again for the current type and itemId.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.bytedance.auto.lite20.uishell.BR;
import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.ext.BindingAdapterKt;
import com.bytedance.auto.lite20.uishell.generated.callback.OnClickListener;
import com.bytedance.auto.lite20.uishell.vm.QishuiGuideViewModel;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements OnClickListener.Listener so that clickCallback8 can route clicks back into
 * _internalCallbackOnClick on this instance.
 */
public class UishellQishuiGuideDialogFragmentBindingImpl extends UishellQishuiGuideDialogFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // guide_title_top_icon has an id but no binding expression, so mapBindings finds it by id
        // and puts it in slot 12 of the bindings array; the other views come from their binding
        // tags.
        sViewsWithIds.put(R.id.guide_title_top_icon, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener clickCallback8;
    /**
     * Bit map: 0x1 qrCodeError LiveData, 0x2 qrCode LiveData, 0x4 isVip, 0x8 layout83, 0x10 type,
     * 0x20 itemId, 0x40 viewModel, 0x80 full rebind. Starting at -1L makes hasPendingBindings
     * report true until invalidateAll narrows the value to 0x80.
     */
    private long mDirtyFlags = -1L;

    public UishellQishuiGuideDialogFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree and fills an array of 13 slots, indexed 0 to 12, which
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UishellQishuiGuideDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots, 0 and 1, that updateLiveDataRegistration and
        // onFieldChange use. Slot 0 is the root clAudioBarRoot and slot 12 is the top icon; slot 7
        // is not passed to the base class and is kept here as boundView7.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            );
        // Clears the tags that mapBindings used to locate the views; guideTitleTopIcon is not
        // cleared because it was found by id rather than by tag.
        this.clAudioBarRoot.setTag(null);
        this.guideIsVipBtn.setTag(null);
        this.guideLoadFailedText.setTag(null);
        this.guideQishuiIcon.setTag(null);
        this.guideQrcode.setTag(null);
        this.guideQrcodeCardView.setTag(null);
        this.guideRefreshImg.setTag(null);
        this.guideRefreshText.setTag(null);
        this.guideSubtitle.setTag(null);
        this.guideTitle.setTag(null);
        this.guideTitleBottomIcon.setTag(null);
        this.boundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.boundView7.setTag(null);
        // Tags the root with this binding so that the binding can be looked up again from the
        // view.
        setRootTag(root);
        // listeners
        clickCallback8 = new OnClickListener(this, 1);
        // Must come after clickCallback8 is created, because the full rebind it schedules (bit
        // 0x80) attaches that listener to boundView7.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x84, 0x88, 0xc3, 0xc1, 0xc2, 0x80)
                // includes 0x80, so this value makes every group run.
                mDirtyFlags = 0x80L;
        }
        // Only schedules the rebind; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the type and itemId bits, which no update
            // group in executeBindings reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isVip == variableId) {
            setIsVip((Boolean) variable);
        }
        else if (BR.layout83 == variableId) {
            setLayout83((Boolean) variable);
        }
        else if (BR.type == variableId) {
            setType((Integer) variable);
        }
        else if (BR.itemId == variableId) {
            setItemId((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bytedance.auto.lite20.uishell.vm.QishuiGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVip(@Nullable Boolean IsVip) {
        this.mIsVip = IsVip;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isVip);
        super.requestRebind();
    }
    @Override
    public void setLayout83(@Nullable Boolean Layout83) {
        this.mLayout83 = Layout83;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.layout83);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable Integer Type) {
        // Bit 0x10 is not in any mask in executeBindings; type is read only when boundView7 is
        // clicked, so the rebind this requests changes no view. setItemId with bit 0x20 behaves
        // the same way.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    @Override
    public void setItemId(@Nullable String ItemId) {
        this.mItemId = ItemId;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.itemId);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable QishuiGuideViewModel ViewModel) {
        // Bit 0x40 is in masks 0xc1 and 0xc2, so replacing the view model re-registers both
        // LiveData observers and reads their current values again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for qrCodeError and 1
        // for qrCode. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQrCodeError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelQrCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQrCodeError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelQrCodeError, int fieldId) {
        // Only a BR._all change marks the field dirty; returning true makes the base class
        // schedule a rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means that a setter called during this
            // pass sets bits for the next pass rather than having them wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so that a single pass works from one consistent set
        // of values.
        java.lang.Boolean isVip = mIsVip;
        java.lang.Boolean layout83 = mLayout83;
        com.bytedance.auto.lite20.uishell.vm.QishuiGuideViewModel viewModel = mViewModel;

        boolean isVipUnboxed = false;
        java.lang.String guideTitleText = null;
        float guideQrcodePadding = 0;
        if ((dirtyFlags & 0x84L) != 0) {
                // read isVip.booleanValue()
                isVipUnboxed = ViewDataBinding.safeUnbox(isVip);
            if((dirtyFlags & 0x84L) != 0) {
                if(isVipUnboxed) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
                // read isVip.booleanValue() ? @string/uishell_qishui_dialog_vip_title : @string/uishell_qishui_dialog_copyright_title
                guideTitleText = ((isVipUnboxed) ? (guideTitle.getResources().getString(R.string.uishell_qishui_dialog_vip_title)) : (guideTitle.getResources().getString(R.string.uishell_qishui_dialog_copyright_title)));
                // read isVip.booleanValue() ? @dimen/uishell_qishui_guide_vip_qrcode_padding : @dimen/uishell_qishui_guide_cp_qrcode_padding
                guideQrcodePadding = isVipUnboxed ? this.guideQrcode.getResources().getDimension(R.dimen.uishell_qishui_guide_vip_qrcode_padding) : this.guideQrcode.getResources().getDimension(R.dimen.uishell_qishui_guide_cp_qrcode_padding);
        }

        // These stay 0 unless the layout83 group runs, and they are applied only under the same
        // 0x88 mask, so the 0 defaults never reach a view.
        float guideRefreshImgMarginTop = 0;
        float guideTitleBottomIconMarginTop = 0;
        float guideLoadFailedTextTextSize = 0;
        float guideQishuiIconWidth = 0;
        float guideLoadFailedTextMarginTop = 0;
        float guideRefreshTextTextSize = 0;
        float guideTitleMarginTop = 0;
        float guideQrcodeCardViewWidth = 0;
        float guideTitleTextSize = 0;
        float guideIsVipBtnMarginBottom = 0;
        float guideRefreshImgWidth = 0;
        float guideQrcodeCardViewMarginTop = 0;
        float guideSubtitleMarginTop = 0;
        // Each of the 13 values takes the _83 dimension when layout83 unboxes to true and the
        // plain dimension otherwise; null counts as false. Text sizes switch between text_size_h7
        // and text_size_h6.
        if ((dirtyFlags & 0x88L) != 0) {
                // read layout83.booleanValue()
                boolean layout83Unboxed = ViewDataBinding.safeUnbox(layout83);
            if((dirtyFlags & 0x88L) != 0) {
                if(layout83Unboxed) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                }
            }
                guideRefreshImgMarginTop = ((layout83Unboxed) ? (guideRefreshImg.getResources().getDimension(R.dimen.uishell_qishui_guide_refresh_img_83_marginTop)) : (guideRefreshImg.getResources().getDimension(R.dimen.uishell_qishui_guide_refresh_img_marginTop)));
                guideTitleBottomIconMarginTop = ((layout83Unboxed) ? (guideTitleBottomIcon.getResources().getDimension(R.dimen.uishell_qishui_guide_title_bottom_icon_83_marginTop)) : (guideTitleBottomIcon.getResources().getDimension(R.dimen.uishell_qishui_guide_title_bottom_icon_marginTop)));
                // getDimension returns pixels after scaling by the display metrics, and these
                // values are applied later as pixel sizes.
                guideLoadFailedTextTextSize = ((layout83Unboxed) ? (guideLoadFailedText.getResources().getDimension(R.dimen.text_size_h7)) : (guideLoadFailedText.getResources().getDimension(R.dimen.text_size_h6)));
                guideQishuiIconWidth = ((layout83Unboxed) ? (guideQishuiIcon.getResources().getDimension(R.dimen.uishell_qishui_guide_icon_qishui_83_width)) : (guideQishuiIcon.getResources().getDimension(R.dimen.uishell_qishui_guide_icon_qishui_width)));
                guideLoadFailedTextMarginTop = ((layout83Unboxed) ? (guideLoadFailedText.getResources().getDimension(R.dimen.uishell_qishui_guide_load_failed_text_83_marginTop)) : (guideLoadFailedText.getResources().getDimension(R.dimen.uishell_qishui_guide_load_failed_text_marginTop)));
                guideRefreshTextTextSize = ((layout83Unboxed) ? (guideRefreshText.getResources().getDimension(R.dimen.text_size_h7)) : (guideRefreshText.getResources().getDimension(R.dimen.text_size_h6)));
                guideTitleMarginTop = ((layout83Unboxed) ? (guideTitle.getResources().getDimension(R.dimen.uishell_qishui_guide_title_83_marginTop)) : (guideTitle.getResources().getDimension(R.dimen.uishell_qishui_guide_title_marginTop)));
                guideQrcodeCardViewWidth = ((layout83Unboxed) ? (guideQrcodeCardView.getResources().getDimension(R.dimen.uishell_qishui_guide_qrcode_83_width)) : (guideQrcodeCardView.getResources().getDimension(R.dimen.uishell_qishui_guide_qrcode_width)));
                guideTitleTextSize = ((layout83Unboxed) ? (guideTitle.getResources().getDimension(R.dimen.uishell_qishui_guide_title_83_textSize)) : (guideTitle.getResources().getDimension(R.dimen.uishell_qishui_guide_title_textSize)));
                guideIsVipBtnMarginBottom = ((layout83Unboxed) ? (guideIsVipBtn.getResources().getDimension(R.dimen.uishell_qishui_guide_is_vip_btn_83_marginBottom)) : (guideIsVipBtn.getResources().getDimension(R.dimen.uishell_qishui_guide_is_vip_btn_marginBottom)));
                guideRefreshImgWidth = ((layout83Unboxed) ? (guideRefreshImg.getResources().getDimension(R.dimen.uishell_qishui_guide_refresh_img_83_width)) : (guideRefreshImg.getResources().getDimension(R.dimen.uishell_qishui_guide_refresh_img_width)));
                guideQrcodeCardViewMarginTop = ((layout83Unboxed) ? (guideQrcodeCardView.getResources().getDimension(R.dimen.uishell_qishui_guide_qrcode_83_marginTop)) : (guideQrcodeCardView.getResources().getDimension(R.dimen.uishell_qishui_guide_qrcode_marginTop)));
                guideSubtitleMarginTop = ((layout83Unboxed) ? (guideSubtitle.getResources().getDimension(R.dimen.uishell_qishui_guide_subtitle_83_marginTop)) : (guideSubtitle.getResources().getDimension(R.dimen.uishell_qishui_guide_subtitle_marginTop)));
        }

        // If the view model or a LiveData value is null, these defaults are used: false for the
        // error flag and null for the code string.
        boolean viewModelQrCodeErrorValue = false;
        java.lang.String stringGetValue = null;
        // The outer mask is the union of the two inner masks, so the block is skipped unless the
        // view model, one of its LiveData values or a full rebind is dirty.
        if ((dirtyFlags & 0xc3L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.qrCodeError
                    LiveData<java.lang.Boolean> viewModelQrCodeError = (viewModel != null) ? viewModel.getQrCodeError() : null;
                    // Moves the slot 0 observer to the current LiveData, or drops it when that is
                    // null; later changes arrive through onFieldChange as bit 0x1.
                    updateLiveDataRegistration(0, viewModelQrCodeError);
                    // read viewModel.qrCodeError.getValue()
                    viewModelQrCodeErrorValue = ViewDataBinding.safeUnbox((viewModelQrCodeError != null) ? viewModelQrCodeError.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel.qrCode
                    LiveData<java.lang.String> viewModelQrCode = (viewModel != null) ? viewModel.getQrCode() : null;
                    // Same for slot 1: later qrCode changes arrive as bit 0x2.
                    updateLiveDataRegistration(1, viewModelQrCode);

                    // A null LiveData leaves stringGetValue null, and that null is handed to
                    // imageBitmap together with the qr_code_default drawable.
                    if (viewModelQrCode != null) {
                        // read viewModel.qrCode.getValue()
                        stringGetValue = viewModelQrCode.getValue();
                    }
            }
        }
        // Applies the layout83 group computed above, using the same mask that guarded its
        // computation.
        if ((dirtyFlags & 0x88L) != 0) {
            BindingAdapterKt.setBottomMargin(this.guideIsVipBtn, guideIsVipBtnMarginBottom);
            BindingAdapterKt.marginTop(this.guideLoadFailedText, guideLoadFailedTextMarginTop);
            // TextViewBindingAdapter.setTextSize applies the float in pixel units, which matches
            // the pixel value from getDimension.
            TextViewBindingAdapter.setTextSize(this.guideLoadFailedText, guideLoadFailedTextTextSize);
            BindingAdapterKt.layoutWidth(this.guideQishuiIcon, guideQishuiIconWidth);
            BindingAdapterKt.layoutWidth(this.guideQrcodeCardView, guideQrcodeCardViewWidth);
            BindingAdapterKt.marginTop(this.guideQrcodeCardView, guideQrcodeCardViewMarginTop);
            BindingAdapterKt.layoutWidth(this.guideRefreshImg, guideRefreshImgWidth);
            BindingAdapterKt.marginTop(this.guideRefreshImg, guideRefreshImgMarginTop);
            TextViewBindingAdapter.setTextSize(this.guideRefreshText, guideRefreshTextTextSize);
            BindingAdapterKt.marginTop(this.guideSubtitle, guideSubtitleMarginTop);
            BindingAdapterKt.marginTop(this.guideTitle, guideTitleMarginTop);
            TextViewBindingAdapter.setTextSize(this.guideTitle, guideTitleTextSize);
            BindingAdapterKt.marginTop(this.guideTitleBottomIcon, guideTitleBottomIconMarginTop);
        }
        // Applies the isVip group: show on guideIsVipBtn with the unboxed flag, the QR padding and
        // the title text.
        if ((dirtyFlags & 0x84L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.show(this.guideIsVipBtn, isVipUnboxed);
            ViewBindingAdapter.setPadding(this.guideQrcode, guideQrcodePadding);
            TextViewBindingAdapter.setText(this.guideTitle, guideTitleText);
        }
        // Reloads the QR image when qrCode, the view model or everything is dirty; qr_code_default
        // is passed for both drawable arguments.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.imageBitmap(this.guideQrcode, stringGetValue, AppCompatResources.getDrawable(this.guideQrcode.getContext(), R.drawable.qr_code_default), AppCompatResources.getDrawable(this.guideQrcode.getContext(), R.drawable.qr_code_default));
        }
        // Calls show on boundView7 with the qrCodeError value, which is false when the view model
        // or the value is null.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.show(this.boundView7, viewModelQrCodeErrorValue);
        }
        // clickCallback8 never changes, so the debounced click listener is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.boundView7, this.clickCallback8, 0L);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // type
        java.lang.Integer type = mType;
        // itemId
        java.lang.String itemId = mItemId;
        // viewModel
        com.bytedance.auto.lite20.uishell.vm.QishuiGuideViewModel viewModel = mViewModel;



        // sourceId is not checked because clickCallback8, with id 1, is the only callback. Fields
        // are read at click time, so the latest type and itemId are used, and either may be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click does nothing.
        if (viewModelJavaLangObjectNull) {



            // Asks the view model to load the QR code again; the result comes back through the
            // qrCode and qrCodeError LiveData observers registered above.
            viewModel.loadQrcode(type, itemId);
        }
    }
}
