/*
 * Implements the album dialog binding with a 64-bit dirty mask. Variable sets and LiveData changes
 * set bits in that mask, and executeBindings then pushes the cover image, the subscribe button's
 * text, color and visibility, and the album name to the views. setAlbumName sets 0x4 and setVm
 * sets 0x8. A change in vm.isSubscribed() sets 0x1, a change in vm.getAlbumInfo() sets 0x2, and
 * invalidateAll sets 0x10. executeBindings takes a copy of the mask and clears it under the lock.
 * It then re-reads only the LiveData whose inputs are dirty, points observer slots 0 and 1 at
 * them, and updates only the views whose mask bits are set.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite.base.ui.BindingAdapterKt;
import com.bytedance.auto.lite20.uishell.BR;
import com.bytedance.auto.lite20.uishell.R;

import androidx.appcompat.content.res.AppCompatResources;

public class UishellAlbumDialogFragmentBindingImpl extends UishellAlbumDialogFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 4 to 7 are listed here. Slots 1 to 3 (cover, album name, subscribe button)
        // and the root in slot 0 are resolved without this table.
        sViewsWithIds.put(R.id.album_dialog_divider, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
        sViewsWithIds.put(R.id.rl_album, 6);
        sViewsWithIds.put(R.id.rv_album, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UishellAlbumDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root 0, cover 1, album name 2, subscribe button 3, and the four id slots 4
        // to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UishellAlbumDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, which
        // updateLiveDataRegistration later fills with isSubscribed and albumInfo.
        super(bindingComponent, root, 2
            , null
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.bytedance.auto.lite.base.ui.widget.LoadingStatusView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.albumCover.setTag(null);
        this.btnAlbumSubscribe.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAlbumName.setTag(null);
        setRootTag(root);
        // Sets 0x10, which every view-update mask below (0x1a, 0x19, 0x14) contains, so the first
        // executeBindings refreshes all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 stands for a full refresh: it is present in each branch mask, so no bound
                // view is skipped on the next pass.
                mDirtyFlags = 0x10L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. Any id other than albumName or vm returns false, which tells
        // the caller that this binding has no such variable.
        if (BR.albumName == variableId) {
            setAlbumName((java.lang.String) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.bytedance.auto.lite20.uishell.vm.AlbumDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlbumName(@Nullable java.lang.String AlbumName) {
        this.mAlbumName = AlbumName;
        synchronized(this) {
            // 0x4 appears only in mask 0x14, so a name change rewrites tvAlbumName and leaves the
            // other views alone.
            mDirtyFlags |= 0x4L;
        }
        // Notifies Observable listeners of this binding before the rebind is scheduled.
        notifyPropertyChanged(BR.albumName);
        super.requestRebind();
    }
    public void setVm(@Nullable com.bytedance.auto.lite20.uishell.vm.AlbumDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1a, so a new view model causes isSubscribed and albumInfo
            // to be re-read and both observers to be re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isSubscribed and 1
        // for albumInfo; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsSubscribed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmAlbumInfo((androidx.lifecycle.LiveData<com.bytedance.auto.lite20.uishell.data.AlbumInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsSubscribed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSubscribed, int fieldId) {
        // Only BR._all is acted on; returning true lets the base class schedule a rebind, and any
        // other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is in mask 0x19 but not 0x1a, so the subscribe text and color refresh
                    // while the cover and visibility do not.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAlbumInfo(androidx.lifecycle.LiveData<com.bytedance.auto.lite20.uishell.data.AlbumInfo> VmAlbumInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is in mask 0x1a but not 0x19, so only the cover image and the subscribe
                    // button's visibility refresh.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set by a setter during the view updates
        // stay in mMirtyFlags for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmIsSubscribedBtnAlbumSubscribeColorAndroidColorColorText6BtnAlbumSubscribeColorAlbumBtnTextColor = 0;
        java.lang.String albumName = mAlbumName;
        androidx.lifecycle.LiveData<com.bytedance.auto.lite20.uishell.data.AlbumInfo> vmAlbumInfo = null;
        int shouldShowSubscribeButtonViewVISIBLEViewGONE = 0;
        com.bytedance.auto.lite20.uishell.vm.AlbumDialogViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSubscribed = null;
        boolean aBooleanVmAlbumInfoExtMethodsUtilShouldShowSubscribeButtonVmAlbumInfoGetValue = false;
        com.bytedance.auto.lite20.uishell.data.AlbumInfo vmAlbumInfoGetValue = null;
        java.lang.String vmAlbumInfoGetValueGetCoverUrl = null;
        boolean vmIsSubscribedGetValue = false;
        java.lang.String vmIsSubscribedBtnAlbumSubscribeAndroidStringUishellSubscribeDoneBtnAlbumSubscribeAndroidStringUishellSubscribe = null;

        // 0x1b joins the two LiveData branches (invalidate, vm, isSubscribed, albumInfo). A change
        // to albumName alone (0x4) skips every view-model read.
        if ((dirtyFlags & 0x1bL) != 0) {


                // Example: after setVm the mask is 0x8, and 0x8 & 0x19 = 0x8, which is nonzero, so
                // isSubscribed is read again from the new view model.
                if ((dirtyFlags & 0x19L) != 0) {

                        // read vm.isSubscribed()
                        vmIsSubscribed = vm != null ? vm.isSubscribed() : null;
                    // Points observer slot 0 at the current view model's isSubscribed LiveData, so
                    // later changes reach onChangeVmIsSubscribed.
                    updateLiveDataRegistration(0, vmIsSubscribed);


                        // read vm.isSubscribed().getValue()
                        vmIsSubscribedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSubscribed != null ? vmIsSubscribed.getValue() : null);
                    if((dirtyFlags & 0x19L) != 0) {
                        // safeUnbox turns a missing LiveData or a null value into false, so an
                        // unknown state shows the plain subscribe text and the color_text_6 color.
                        if(vmIsSubscribedGetValue) {
                                dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                        }
                    }



                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isSubscribed().getValue()) ? @color/album_btn_text_color : @color/color_text_6
                        vmIsSubscribedBtnAlbumSubscribeColorAndroidColorColorText6BtnAlbumSubscribeColorAlbumBtnTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(btnAlbumSubscribe, vmIsSubscribedGetValue ? R.color.album_btn_text_color : R.color.color_text_6);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isSubscribed().getValue()) ? @string/uishell_subscribe_done : @string/uishell_subscribe
                        vmIsSubscribedBtnAlbumSubscribeAndroidStringUishellSubscribeDoneBtnAlbumSubscribeAndroidStringUishellSubscribe = ((vmIsSubscribedGetValue) ? (btnAlbumSubscribe.getResources().getString(R.string.uishell_subscribe_done)) : (btnAlbumSubscribe.getResources().getString(R.string.uishell_subscribe)));
                }
                // Example: an albumInfo change gives 0x2. 0x2 & 0x1a is nonzero and 0x2 & 0x19 is
                // zero, so only this branch runs.
                if ((dirtyFlags & 0x1aL) != 0) {

                        // read vm.getAlbumInfo()
                        vmAlbumInfo = vm != null ? vm.getAlbumInfo() : null;
                    // Points observer slot 1 at the current albumInfo LiveData, so its changes
                    // reach onChangeVmAlbumInfo.
                    updateLiveDataRegistration(1, vmAlbumInfo);


                        // read vm.getAlbumInfo().getValue()
                        vmAlbumInfoGetValue = vmAlbumInfo != null ? vmAlbumInfo.getValue() : null;

                        // read UiShellUtilKt.shouldShowSubscribeButton(vm.getAlbumInfo().getValue())
                        aBooleanVmAlbumInfoExtMethodsUtilShouldShowSubscribeButtonVmAlbumInfoGetValue = com.bytedance.auto.lite20.uishell.util.UiShellUtilKt.shouldShowSubscribeButton(vmAlbumInfoGetValue);
                    if((dirtyFlags & 0x1aL) != 0) {
                        // shouldShowSubscribeButton receives null when vm, the LiveData or its
                        // value is missing, and its result picks between VISIBLE and GONE.
                        if(aBooleanVmAlbumInfoExtMethodsUtilShouldShowSubscribeButtonVmAlbumInfoGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read vm.getAlbumInfo().getValue().getCoverUrl()
                        vmAlbumInfoGetValueGetCoverUrl = vmAlbumInfoGetValue != null ? vmAlbumInfoGetValue.getCoverUrl() : null;


                        // read UiShellUtilKt.shouldShowSubscribeButton(vm.getAlbumInfo().getValue())?View.VISIBLE:View.GONE
                        shouldShowSubscribeButtonViewVISIBLEViewGONE = ((aBooleanVmAlbumInfoExtMethodsUtilShouldShowSubscribeButtonVmAlbumInfoGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Uses the same 0x1a test as the read branch, so the cover URL and visibility applied here
        // were always computed in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null cover URL (no vm, no value or no cover) is still passed to bindImageUrl
            // together with the small music placeholder drawable.
            BindingAdapterKt.bindImageUrl(this.albumCover, vmAlbumInfoGetValueGetCoverUrl, AppCompatResources.getDrawable(this.albumCover.getContext(), R.drawable.ic_placeholder_small_music), null, null, null, 0, 0, false);
            this.btnAlbumSubscribe.setVisibility(shouldShowSubscribeButtonViewVISIBLEViewGONE);
        }
        // Uses the same 0x19 test as the isSubscribed branch, so the text and color come from one
        // read of that value.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAlbumSubscribe, vmIsSubscribedBtnAlbumSubscribeAndroidStringUishellSubscribeDoneBtnAlbumSubscribeAndroidStringUishellSubscribe);
            this.btnAlbumSubscribe.setTextColor(vmIsSubscribedBtnAlbumSubscribeColorAndroidColorColorText6BtnAlbumSubscribeColorAlbumBtnTextColor);
        }
        // 0x14 means the name bit or a full invalidate; the text comes from the mAlbumName field,
        // not from the view model.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlbumName, albumName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isSubscribed()
        flag 1 (0x2L): vm.albumInfo
        flag 2 (0x4L): albumName
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): UiShellUtilKt.shouldShowSubscribeButton(vm.albumInfo.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): UiShellUtilKt.shouldShowSubscribeButton(vm.albumInfo.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L) to flag 10 (0x400L): safeUnbox(vm.isSubscribed().getValue()) branches for the subscribe text and text color
    flag mapping end*/
}
