/*
 * Binds the Xigua video child layout to an ImmerseItemViewModel and a player model, and sends five
 * button clicks back to the view model as ClickAction values. Setters and LiveData callbacks set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings then takes those bits,
 * clears them, and recomputes only the view groups whose masks overlap them. Four LiveData
 * observer slots are re-registered on each relevant pass so that they follow the current vm and
 * player. Static listeners and icons are applied only when the full-invalidate bit 0x40 is set.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.auto.lite.player.ui.util.ImmerseUtilKt;
import com.bytedance.auto.lite20.immerse.BR;
import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.immerse.vm.GestureEvent;
import com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel;
import com.bytedance.auto.lite20.uishell.data.FeedItemModel;
import com.bytedance.auto.lite20.uishell.mediaplay.MediaViewModel;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements the generated OnClickListener.Listener, so each wrapped listener calls back into
 * _internalCallbackOnClick with the numeric id it was built with.
 */
public class ImmerseChildVideoXiguaFragmentBindingImpl extends ImmerseChildVideoXiguaFragmentBinding implements com.bytedance.auto.lite20.immerse.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-bindings for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry no binding expression to fixed slots 8–20 of the bindings array. Slots
     * 0–7 are the root and the views whose tags are cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vrv, 8);
        sViewsWithIds.put(R.id.immerse_video_child_start, 9);
        sViewsWithIds.put(R.id.immerse_video_child_end, 10);
        sViewsWithIds.put(R.id.immerse_video_child_bottom, 11);
        sViewsWithIds.put(R.id.guide_horizontal, 12);
        sViewsWithIds.put(R.id.immerse_bottom_mask, 13);
        sViewsWithIds.put(R.id.immerse_video_seek_bar, 14);
        sViewsWithIds.put(R.id.tv_position, 15);
        sViewsWithIds.put(R.id.tv_duration, 16);
        sViewsWithIds.put(R.id.sb, 17);
        sViewsWithIds.put(R.id.immerse_child_player_loading, 18);
        sViewsWithIds.put(R.id.immerse_video_info, 19);
        sViewsWithIds.put(R.id.immerse_item_error_layout, 20);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    public ImmerseChildVideoXiguaFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 21 views: slot 0 is the root, slots 1–7
        // are the tagged views, and slots 8–20 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ImmerseChildVideoXiguaFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observer slots: ids 0–3 used by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.bytedance.auto.lite.base.ui.widget.LoadingStatusView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.bytedance.auto.lite20.uishell.ui.widget.PlayerErrorView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.bytedance.auto.lite20.immerse.widget.ImmerseGestureConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.bytedance.auto.lite20.uishell.ui.videorender.VideoRenderView) bindings[8]
            );
        // Clears the layout tags that were used to find these views during mapBindings.
        this.forward.setTag(null);
        this.immerseCollectionTx.setTag(null);
        this.immerseDefinitionTx.setTag(null);
        this.immerseVideoPlayTx.setTag(null);
        this.immerseVideoPlayerControl.setTag(null);
        this.immerseVideoRoot.setTag(null);
        this.immerseVideoSpeedTx.setTag(null);
        this.immerseVideoTitle.setTag(null);
        // Stores this binding on the root view so that the data binding library can look it up
        // from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.bytedance.auto.lite20.immerse.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.bytedance.auto.lite20.immerse.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.bytedance.auto.lite20.immerse.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.bytedance.auto.lite20.immerse.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.bytedance.auto.lite20.immerse.generated.callback.OnClickListener(this, 3);
        // 0x40 is part of every group mask in executeBindings, so the first pass computes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 on its own already selects every group, so
                // any other pending bits add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use. Any non-zero bit means a change
            // is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the generated BR id. An unknown id returns false and nothing is stored. A
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel) variable);
        }
        else if (BR.player == variableId) {
            setPlayer((com.bytedance.auto.lite20.uishell.mediaplay.video.FeedVideoModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel Vm) {
        // The field is written before the flag, so a pass that sees 0x10 also reads the new vm.
        // Bit 0x10 falls in all four vm masks: 0x51, 0x7a, 0x54 and 0x50.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPlayer(@Nullable com.bytedance.auto.lite20.uishell.mediaplay.video.FeedVideoModel Player) {
        this.mPlayer = Player;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0x7a, so replacing the player recomputes just the
            // fast-forward text on forward.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.player);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. A true return means
        // the change needs a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsCollection((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmFastForwardPositionLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmGestureEventLiveData((androidx.lifecycle.MutableLiveData<com.bytedance.auto.lite20.immerse.vm.GestureEvent>) object, fieldId);
            case 3 :
                return onChangePlayerDuration((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsCollection(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsCollection, int fieldId) {
        // LiveData changes arrive as BR._all, and any other field id is ignored. Bit 0x1 falls
        // only in mask 0x51, the collection button group.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFastForwardPositionLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmFastForwardPositionLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 falls only in mask 0x7a, so a new position re-formats the forward
                    // text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGestureEventLiveData(androidx.lifecycle.MutableLiveData<com.bytedance.auto.lite20.immerse.vm.GestureEvent> VmGestureEventLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 falls only in mask 0x54: the forward view's visibility and icon.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerDuration(androidx.lifecycle.LiveData<java.lang.Integer> PlayerDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 falls only in mask 0x7a, because the duration is the second input of
                    // formatFastForward.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm and player are read once, so every group in this pass works from the same instances
        // even if a setter runs concurrently.
        ImmerseItemViewModel vm = mVm;
        MediaViewModel player = mPlayer;
        String vmItemModelTitle = null;
        FeedItemModel vmItemModel = null;
        boolean vmItemModelTitleEmpty = false;
        LiveData<Integer> playerDuration = null;
        int vmFastForwardPositionLiveDataGetValue = 0;
        MutableLiveData<Integer> vmFastForwardPositionLiveData = null;
        LiveData<Boolean> vmIsCollection = null;
        boolean vmIsCollectionGetValue = false;
        Drawable vmIsCollectionBooleanTrueImmerseCollectionTxAndroidDrawableIcCollectSelectedImmerseCollectionTxAndroidDrawableIcCollectNormal = null;
        String vmIsCollectionBooleanTrueImmerseCollectionTxAndroidStringIsSavedImmerseCollectionTxAndroidStringCollectDef = null;
        String vmIsCollectionBooleanTrueImmerseCollectionAndroidAccessibilityCancelCollectImmerseCollectionResourcesGetStringImmerseCollectionAndroidAccessibilityText = null;
        MutableLiveData<GestureEvent> vmGestureEventLiveData = null;
        GestureEvent vmGestureEventLiveDataGetValue = null;
        boolean vmGestureEventLiveDataGetValueGestureEventGestureMoveNone = false;
        boolean vmGestureEventLiveDataGetValueGestureEventGestureMoveLeft = false;
        int forwardAndroidVisibilityForwardVmGestureEventLiveDataGetValueGestureEventGestureMoveNoneViewGONEViewVISIBLE = 0;
        Drawable vmGestureEventLiveDataGetValueGestureEventGestureMoveLeftForwardAndroidDrawableImmerseIcGestureBackwardForwardAndroidDrawableImmerseIcGestureForward = null;
        SpannableString utilFormatFastForwardVmFastForwardPositionLiveDataGetValuePlayerDurationGetValue = null;
        String vmItemModelTitleEmptyImmerseVideoTitleAndroidStringUishellContentNoTitleVmItemModelTitle = null;

        // 0x7f is the union of bits 0x1–0x40, so any pending input enters this section. Each inner
        // group then checks its own mask.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Runs when isCollection changed (0x1), vm was replaced (0x10) or a full invalidate is
            // pending (0x40). safeUnbox turns a null vm or value into false. False picks
            // collect_def, ic_collect_normal and uishell_accessibility_collect; true picks
            // is_saved, ic_collect_selected and uishell_accessibility_cancel_collect.
            if ((dirtyFlags & 0x51L) != 0) {

                    // read vm.isCollection()
                    if (vm != null) {
                        vmIsCollection = vm.isCollection();
                    }
                // Points slot 0 at the current vm's LiveData, or at null when there is no vm. This
                // lets a replaced vm move the observation without leaving the old one driving
                // rebinds.
                updateLiveDataRegistration(0, vmIsCollection);


                    // read vm.isCollection().getValue()
                    vmIsCollectionGetValue = ViewDataBinding.safeUnbox(vmIsCollection != null ? vmIsCollection.getValue() : null);
                // The branch bits from 0x80 upward are ORed into the local copy only; mDirtyFlags
                // is untouched.
                if((dirtyFlags & 0x51L) != 0) {
                    if(vmIsCollectionGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read vm.isCollection().getValue() ? is_saved : collect_def
                    vmIsCollectionBooleanTrueImmerseCollectionTxAndroidStringIsSavedImmerseCollectionTxAndroidStringCollectDef = this.immerseCollectionTx.getResources().getString((vmIsCollectionGetValue) ? (R.string.is_saved) : (R.string.collect_def));


                    // read vm.isCollection().getValue() ? uishell_accessibility_cancel_collect : uishell_accessibility_collect
                    vmIsCollectionBooleanTrueImmerseCollectionAndroidAccessibilityCancelCollectImmerseCollectionResourcesGetStringImmerseCollectionAndroidAccessibilityText = ((vmIsCollectionGetValue) ? (this.immerseCollectionTx.getResources().getString(R.string.uishell_accessibility_cancel_collect)) : (this.immerseCollectionTx.getResources().getString(R.string.uishell_accessibility_collect)));


                    // read vm.isCollection().getValue() ? ic_collect_selected : ic_collect_normal
                    vmIsCollectionBooleanTrueImmerseCollectionTxAndroidDrawableIcCollectSelectedImmerseCollectionTxAndroidDrawableIcCollectNormal = ((vmIsCollectionGetValue) ? (AppCompatResources.getDrawable(this.immerseCollectionTx.getContext(), R.drawable.ic_collect_selected)) : (AppCompatResources.getDrawable(this.immerseCollectionTx.getContext(), R.drawable.ic_collect_normal)));
            }
            // Mask 0x7a covers the position LiveData, the player duration, vm, player and full
            // invalidate. The position is read here and consumed by the duration block further
            // down under the same mask. A missing vm or value unboxes to 0.
            if ((dirtyFlags & 0x7aL) != 0) {

                    // read vm.getFastForwardPositionLiveData()
                    if (vm != null) {
                        vmFastForwardPositionLiveData = vm.getFastForwardPositionLiveData();
                    }
                // Moves slot 1 to the current vm's position LiveData, so later position changes
                // set bit 0x2.
                updateLiveDataRegistration(1, vmFastForwardPositionLiveData);


                    // read vm.getFastForwardPositionLiveData().getValue()
                    vmFastForwardPositionLiveDataGetValue = ViewDataBinding.safeUnbox(vmFastForwardPositionLiveData != null ? vmFastForwardPositionLiveData.getValue() : null);
            }
            // Mask 0x54 covers the gesture LiveData, vm and full invalidate. GestureMoveNone hides
            // forward (GONE). Every other value, including null from a missing vm, shows it.
            // GestureMoveLeft picks immerse_ic_gesture_backward and anything else picks
            // immerse_ic_gesture_forward. For example, a null event gives VISIBLE with the forward
            // icon.
            if ((dirtyFlags & 0x54L) != 0) {

                    // read vm.getGestureEventLiveData()
                    if (vm != null) {
                        vmGestureEventLiveData = vm.getGestureEventLiveData();
                    }
                // Moves slot 2 to the current vm's gesture LiveData, so gesture updates set bit
                // 0x4.
                updateLiveDataRegistration(2, vmGestureEventLiveData);


                    // read vm.getGestureEventLiveData().getValue()
                    if (vmGestureEventLiveData != null) {
                        vmGestureEventLiveDataGetValue = vmGestureEventLiveData.getValue();
                    }


                    // read vm.getGestureEventLiveData().getValue() == GestureEvent.GestureMoveNone
                    vmGestureEventLiveDataGetValueGestureEventGestureMoveNone = (vmGestureEventLiveDataGetValue == GestureEvent.GestureMoveNone);


                    // read vm.getGestureEventLiveData().getValue() == GestureEvent.GestureMoveLeft
                    vmGestureEventLiveDataGetValueGestureEventGestureMoveLeft = (vmGestureEventLiveDataGetValue == GestureEvent.GestureMoveLeft);
                if((dirtyFlags & 0x54L) != 0) {
                    if(vmGestureEventLiveDataGetValueGestureEventGestureMoveNone) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x54L) != 0) {
                    if(vmGestureEventLiveDataGetValueGestureEventGestureMoveLeft) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read (vm.getGestureEventLiveData().getValue() == GestureEvent.GestureMoveNone) ? GONE : VISIBLE
                    forwardAndroidVisibilityForwardVmGestureEventLiveDataGetValueGestureEventGestureMoveNoneViewGONEViewVISIBLE = ((vmGestureEventLiveDataGetValueGestureEventGestureMoveNone) ? (View.GONE) : (View.VISIBLE));


                    // read (vm.getGestureEventLiveData().getValue() == GestureEvent.GestureMoveLeft) ? immerse_ic_gesture_backward : immerse_ic_gesture_forward
                    vmGestureEventLiveDataGetValueGestureEventGestureMoveLeftForwardAndroidDrawableImmerseIcGestureBackwardForwardAndroidDrawableImmerseIcGestureForward = ((vmGestureEventLiveDataGetValueGestureEventGestureMoveLeft) ? (AppCompatResources.getDrawable(this.forward.getContext(), R.drawable.immerse_ic_gesture_backward)) : (AppCompatResources.getDrawable(this.forward.getContext(), R.drawable.immerse_ic_gesture_forward)));
            }
            // The title is not observed: mask 0x50 holds only the vm and full-invalidate bits. A
            // title changed inside the same item model reaches the view only after setVm or
            // invalidateAll.
            if ((dirtyFlags & 0x50L) != 0) {

                    // read vm.itemModel
                    if (vm != null) {
                        vmItemModel = vm.getItemModel();
                    }


                    // read vm.itemModel.title
                    if (vmItemModel != null) {
                        vmItemModelTitle = vmItemModel.getTitle();
                    }


                    // read TextUtils.isEmpty(vm.itemModel.title)
                    vmItemModelTitleEmpty = TextUtils.isEmpty(vmItemModelTitle);
                if((dirtyFlags & 0x50L) != 0) {
                    if(vmItemModelTitleEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
        }
        // Guarded by the same mask as the position read, so both inputs of formatFastForward are
        // current. With no player, or a null duration value, safeUnbox passes 0 as the duration.
        if ((dirtyFlags & 0x7aL) != 0) {

                // read player.getDuration()
                if (player != null) {
                    playerDuration = player.getDuration();
                }
            // Slot 3 follows the current player's duration LiveData, so duration changes set bit
            // 0x8 and re-format the text.
            updateLiveDataRegistration(3, playerDuration);


                // read ImmerseUtilKt.formatFastForward(vm.getFastForwardPositionLiveData().getValue(), player.getDuration().getValue())
                utilFormatFastForwardVmFastForwardPositionLiveDataGetValuePlayerDurationGetValue = ImmerseUtilKt.formatFastForward(vmFastForwardPositionLiveDataGetValue, ViewDataBinding.safeUnbox(playerDuration != null ? playerDuration.getValue() : null));
        }
        // TextUtils.isEmpty treats both null and "" as empty. For example, an item with a null
        // title shows the uishell_content_no_title string instead.
        if ((dirtyFlags & 0x50L) != 0) {

                // read TextUtils.isEmpty(vm.itemModel.title) ? uishell_content_no_title : vm.itemModel.title
                vmItemModelTitleEmptyImmerseVideoTitleAndroidStringUishellContentNoTitleVmItemModelTitle = ((vmItemModelTitleEmpty) ? (this.immerseVideoTitle.getResources().getString(R.string.uishell_content_no_title)) : (vmItemModelTitle));
        }
        if ((dirtyFlags & 0x7aL) != 0) {

            // Writes the formatted SpannableString into forward through the project's
            // setSpannableText adapter.
            com.bytedance.auto.lite20.uishell.ext.BindingAdapterKt.setSpannableText(this.forward, utilFormatFastForwardVmFastForwardPositionLiveDataGetValuePlayerDurationGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Visibility and icon are updated together, so the shown icon always matches the last
            // gesture read. The two trailing drawableConfig arguments are null here, whereas the
            // settings buttons pass a dimension for both.
            this.forward.setVisibility(forwardAndroidVisibilityForwardVmGestureEventLiveDataGetValueGestureEventGestureMoveNoneViewGONEViewVISIBLE);
            com.bytedance.auto.lite20.uishell.ext.BindingAdapterKt.drawableConfig(this.forward, vmGestureEventLiveDataGetValueGestureEventGestureMoveLeftForwardAndroidDrawableImmerseIcGestureBackwardForwardAndroidDrawableImmerseIcGestureForward,
                   null, null );
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The content description is applied only when getBuildSdkInt() reports 4 or higher.
            // The text and icon below are set regardless.
            if (getBuildSdkInt() >= 4) {
                this.immerseCollectionTx.setContentDescription(vmIsCollectionBooleanTrueImmerseCollectionAndroidAccessibilityCancelCollectImmerseCollectionResourcesGetStringImmerseCollectionAndroidAccessibilityText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.immerseCollectionTx, vmIsCollectionBooleanTrueImmerseCollectionTxAndroidStringIsSavedImmerseCollectionTxAndroidStringCollectDef);
            com.bytedance.auto.lite20.uishell.ext.BindingAdapterKt.drawableConfig(this.immerseCollectionTx, vmIsCollectionBooleanTrueImmerseCollectionTxAndroidDrawableIcCollectSelectedImmerseCollectionTxAndroidDrawableIcCollectNormal,
                   this.immerseCollectionTx.getResources().getDimension(R.dimen.immerse_video_setting_btn_size), this.immerseCollectionTx.getResources().getDimension(R.dimen.immerse_video_setting_btn_size) );
        }
        // Bit 0x40 is set only by invalidateAll, so this static setup runs on the first pass and
        // after later full invalidates, but not on setVm or setPlayer.
        if ((dirtyFlags & 0x40L) != 0) {

            // Collection uses a plain listener with no debounce. Definition and speed go through
            // clickDebounce with 0, and the play-list button with 500.
            this.immerseCollectionTx.setOnClickListener(mCallback4);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.immerseCollectionTx, null, true);
            com.bytedance.auto.lite20.uishell.ext.BindingAdapterKt.drawableConfig(this.immerseDefinitionTx, AppCompatResources.getDrawable(this.immerseDefinitionTx.getContext(), R.drawable.immerse_ic_definition),
                   this.immerseDefinitionTx.getResources().getDimension(R.dimen.immerse_video_setting_btn_size), this.immerseDefinitionTx.getResources().getDimension(R.dimen.immerse_video_setting_btn_size) );
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.immerseDefinitionTx, mCallback3, 0);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.immerseDefinitionTx, null, true);
            com.bytedance.auto.lite20.uishell.ext.BindingAdapterKt.drawableConfig(this.immerseVideoPlayTx, AppCompatResources.getDrawable(this.immerseVideoPlayTx.getContext(), R.drawable.uishell_ic_menu),
                   this.immerseVideoPlayTx.getResources().getDimension(R.dimen.immerse_video_btn_size), this.immerseVideoPlayTx.getResources().getDimension(R.dimen.immerse_video_btn_size) );
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.immerseVideoPlayTx, mCallback2, 500);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.immerseVideoPlayTx, null, true);
            // The player-control view also gets a plain, undebounced listener, callback id 1.
            this.immerseVideoPlayerControl.setOnClickListener(mCallback1);
            com.bytedance.auto.lite20.uishell.ext.BindingAdapterKt.drawableConfig(this.immerseVideoSpeedTx, AppCompatResources.getDrawable(this.immerseVideoSpeedTx.getContext(), R.drawable.immerse_ic_speed),
                   this.immerseVideoSpeedTx.getResources().getDimension(R.dimen.immerse_video_setting_btn_size), this.immerseVideoSpeedTx.getResources().getDimension(R.dimen.immerse_video_setting_btn_size) );
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.immerseVideoSpeedTx, mCallback5, 0);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.immerseVideoSpeedTx, null, true);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Receives either the item title or the no-title fallback computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.immerseVideoTitle, vmItemModelTitleEmptyImmerseVideoTitleAndroidStringUishellContentNoTitleVmItemModelTitle);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map as follows: 1 is player control, 2 is play list, 3 is definition, 4 is
        // collection and 5 is speed. Each case copies mVm into a local once, so the null check and
        // the call see the same object. With no vm the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickAction(com.bytedance.auto.lite20.immerse.vm.ClickAction.ClickPlayerControl);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickAction(com.bytedance.auto.lite20.immerse.vm.ClickAction.ClickPlayList);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickAction(com.bytedance.auto.lite20.immerse.vm.ClickAction.ClickDefinition);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickAction(com.bytedance.auto.lite20.immerse.vm.ClickAction.ClickCollection);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickAction(com.bytedance.auto.lite20.immerse.vm.ClickAction.ClickSpeed);
                }
                break;
            }
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
