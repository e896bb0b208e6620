/*
 * Binds an album dialog layout to an album name string and an AlbumDialogViewModel, and writes the
 * values into three views: the cover image, the subscribe button (text, color and visibility) and
 * the album-name text. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, then re-reads just the sources
 * they cover. The view model's isSubscribed and albumInfo LiveData are observed as local fields 0
 * and 1, so their changes come back through onFieldChange. mDirtyFlags is shared by all these
 * paths and is only read or written inside synchronized(this).
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.uishell.BR;
import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.util.UiShellUtilKt;

import androidx.appcompat.content.res.AppCompatResources;

public class UishellAlbumDialogFragmentBindingPortImpl extends UishellAlbumDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id get fixed slots 4 to 8 in the bindings array. Slots 0 to 3 hold the
        // root and the bound views whose tags the constructor clears.
        sViewsWithIds.put(R.id.album_back, 4);
        sViewsWithIds.put(R.id.album_dialog_divider, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.rl_album, 7);
        sViewsWithIds.put(R.id.rv_album, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UishellAlbumDialogFragmentBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 9-slot array. It finds bound views by their binding
        // tags and the others by the ids in sViewsWithIds. The private constructor then casts each
        // slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UishellAlbumDialogFragmentBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: slot 0 for vm.isSubscribed and slot 1
        // for vm.albumInfo, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.bytedance.auto.lite20.uishell.ui.widget.BackView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.bytedance.auto.lite.base.ui.widget.LoadingStatusView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views carry no
        // leftover tag.
        this.albumCover.setTag(null);
        this.btnAlbumSubscribe.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAlbumName.setTag(null);
        // Attaches this binding to the root view, so looking up the binding for the same root
        // returns this instance.
        setRootTag(root);
        // Schedules the first bind. Every view is written in that pass because invalidateAll sets
        // the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone matches every mask in executeBindings
                // (0x1b, 0x19, 0x1a, 0x14), so all sources are re-read and all views rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending. There are no
            // included layouts to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id. An id this layout does not declare returns false and changes nothing. A
     * value of the wrong type for a known id fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * Sets only bit 0x4, so the next executeBindings reaches just the tvAlbumName block (mask
     * 0x14) and skips all view-model reads.
     */
    public void setAlbumName(@Nullable java.lang.String AlbumName) {
        this.mAlbumName = AlbumName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.albumName);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in masks 0x19 and 0x1a. A new vm therefore re-reads both LiveData fields and
     * re-registers slots 0 and 1, replacing the observers held for the previous vm.
     */
    public void setVm(@Nullable com.bytedance.auto.lite20.uishell.vm.AlbumDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed local field fires. Returning true makes the base class schedule
        // a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsSubscribed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeVmAlbumInfo((androidx.lifecycle.LiveData<com.bytedance.auto.lite20.uishell.data.AlbumInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsSubscribed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSubscribed, int fieldId) {
        // Only a whole-object change (BR._all) counts. Bit 0x1 then re-runs the isSubscribed reads
        // and the button text and color, nothing else.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeVmAlbumInfo(androidx.lifecycle.LiveData<com.bytedance.auto.lite20.uishell.data.AlbumInfo> VmAlbumInfo, int fieldId) {
        // Bit 0x2 re-runs the albumInfo reads and rewrites the cover and the button visibility,
        // but leaves the button text and color alone.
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
        // Snapshot and clear under the lock, so a setter racing this pass sets its bit for the
        // next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String albumName = mAlbumName;
        com.bytedance.auto.lite20.uishell.vm.AlbumDialogViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSubscribed = null;
        boolean vmIsSubscribedGet = false;
        java.lang.String vmIsSubscribedGetAlbumStateText3 = null;
        com.bytedance.auto.lite20.uishell.data.AlbumInfo vmAlbumInfoGet = null;
        androidx.lifecycle.LiveData<com.bytedance.auto.lite20.uishell.data.AlbumInfo> vmAlbumInfo = null;
        int btnAlbumSubscribeAndroidColorVmIsSubscribedGetBooleanAlbumBtnTextColorColorText1 = 0;
        java.lang.String vmAlbumInfoGetCoverUrl = null;
        boolean vmAlbumInfoShouldShowSubscribeButton = false;

        // 0x1b covers isSubscribed, albumInfo, vm and full rebind. A pass triggered by albumName
        // alone (0x4) skips every view-model read.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // With no vm, vmIsSubscribed stays null and the registration below drops any
                    // observer held on slot 0.
                    if (vm != null) {
                        // read vm.isSubscribed
                        vmIsSubscribed = vm.isSubscribed();
                    }
                    // Observes the LiveData so later value changes reach onFieldChange with id 0.
                    // It runs on every pass through this block, so a replaced vm or LiveData is
                    // tracked.
                    updateLiveDataRegistration(0, vmIsSubscribed);


                    // safeUnbox turns a null value into false. An unset subscription therefore
                    // shows the uishell_subscribe text in color_text_1.
                    if (vmIsSubscribed != null) {
                        // read vm.isSubscribed.getValue()
                        vmIsSubscribedGet = ViewDataBinding.safeUnbox(vmIsSubscribed.getValue());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmIsSubscribedGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // read vm.isSubscribed.getValue() ? @string/uishell_subscribe_done : @string/uishell_subscribe
                vmIsSubscribedGetAlbumStateText3 = vmIsSubscribedGet ? btnAlbumSubscribe.getResources().getString(R.string.uishell_subscribe_done) : btnAlbumSubscribe.getResources().getString(R.string.uishell_subscribe);
                // read vm.isSubscribed.getValue() ? @color/album_btn_text_color : @color/color_text_1
                btnAlbumSubscribeAndroidColorVmIsSubscribedGetBooleanAlbumBtnTextColorColorText1 = vmIsSubscribedGet ? getColorFromResource(btnAlbumSubscribe, R.color.album_btn_text_color) : getColorFromResource(btnAlbumSubscribe, R.color.color_text_1);
            }


            // 0x1a covers albumInfo, vm and full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.albumInfo
                        vmAlbumInfo = vm.getAlbumInfo();
                    }
                    // Same registration rule as slot 0, applied to albumInfo on slot 1.
                    updateLiveDataRegistration(1, vmAlbumInfo);


                    if (vmAlbumInfo != null) {
                        // read vm.albumInfo.getValue()
                        vmAlbumInfoGet = vmAlbumInfo.getValue();
                    }


                    // A null AlbumInfo leaves the cover URL null. It is still passed to
                    // shouldShowSubscribeButton, whose result picks VISIBLE or GONE for the
                    // button.
                    if (vmAlbumInfoGet != null) {
                        // read vm.albumInfo.getValue().coverUrl
                        vmAlbumInfoGetCoverUrl = vmAlbumInfoGet.getCoverUrl();
                    }


                    // read UiShellUtilKt.shouldShowSubscribeButton(vm.albumInfo.getValue())
                    vmAlbumInfoShouldShowSubscribeButton = UiShellUtilKt.shouldShowSubscribeButton(vmAlbumInfoGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(vmAlbumInfoShouldShowSubscribeButton) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // Each apply block uses the same mask as the read block that fills its values, so a view
        // is never written with defaults from a block that did not run. For example, dirty 0x1
        // rewrites the button text and color but not the cover.
        if ((dirtyFlags & 0x1aL) != 0) {

            // Loads the cover from the URL, passing the ic_placeholder_small_music drawable as the
            // placeholder; the remaining arguments are fixed.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.albumCover, vmAlbumInfoGetCoverUrl, AppCompatResources.getDrawable(albumCover.getContext(), R.drawable.ic_placeholder_small_music), null, null, null, 0, 0, false);
            this.btnAlbumSubscribe.setVisibility(((vmAlbumInfoShouldShowSubscribeButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAlbumSubscribe, vmIsSubscribedGetAlbumStateText3);
            this.btnAlbumSubscribe.setTextColor(btnAlbumSubscribeAndroidColorVmIsSubscribedGetBooleanAlbumBtnTextColorColorText1);
        }
        // 0x14 covers albumName and full rebind. albumName is read straight from the field, with
        // no view-model dependency.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlbumName, albumName);
        }
    }
    // dirty flag bits: 0x1 vm.isSubscribed, 0x2 vm.albumInfo, 0x4 albumName, 0x8 vm, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
