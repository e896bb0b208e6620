/*
 * Binds the motor-tab immerse child layout to an ImmerseItemViewModel and a video player model.
 * Setters and LiveData observers set bits in a shared dirty mask and request a rebind;
 * executeBindings later reads and clears that mask and refreshes only the views whose inputs
 * changed. The fast-forward label combines the view model's position with the player's duration,
 * its visibility and icon follow the gesture event, and the title falls back to a string resource
 * when empty. Two click listeners route by source id through _internalCallbackOnClick to the view
 * model's click actions, and every method touching the mask does so under the instance lock.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite.player.ui.util.ImmerseUtilKt;
import com.bytedance.auto.lite20.immerse.BR;
import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.immerse.vm.GestureEvent;
import com.bytedance.auto.lite20.uishell.data.FeedItemModel;
import com.bytedance.auto.lite20.uishell.mediaplay.MediaViewModel;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements the click Listener so each callback object can call back into
 * _internalCallbackOnClick with its own source id.
 */
public class ImmerseChildMotorTabFragmentBindingImpl extends ImmerseChildMotorTabFragmentBinding implements com.bytedance.auto.lite20.immerse.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expressions to slots 5 to 19 of the bindings array,
     * so mapBindings can place them next to the expression-bound slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vrv, 5);
        sViewsWithIds.put(R.id.immerse_video_child_start, 6);
        sViewsWithIds.put(R.id.immerse_video_child_end, 7);
        sViewsWithIds.put(R.id.immerse_video_child_bottom, 8);
        sViewsWithIds.put(R.id.immerse_video_definition_center, 9);
        sViewsWithIds.put(R.id.immerse_video_speed_start, 10);
        sViewsWithIds.put(R.id.immerse_bottom_mask, 11);
        sViewsWithIds.put(R.id.immerse_video_seek_bar, 12);
        sViewsWithIds.put(R.id.tv_position, 13);
        sViewsWithIds.put(R.id.tv_duration, 14);
        sViewsWithIds.put(R.id.sb, 15);
        sViewsWithIds.put(R.id.immerse_child_motor_detail_placeholder, 16);
        sViewsWithIds.put(R.id.immerse_child_player_loading, 17);
        sViewsWithIds.put(R.id.immerse_video_info, 18);
        sViewsWithIds.put(R.id.immerse_item_error_layout, 19);
    }
    /**
     * Source id 2: attached to immerseVideoPlayTx and sends ClickPlayList.
     */
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Source id 1: attached to immerseVideoPlayerControl and sends ClickPlayerControl.
     */
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings fills a 20-slot array: slots 0 to 4 hold the views that have expressions, slots
     * 5 to 19 hold those listed in sViewsWithIds.
     */
    public ImmerseChildMotorTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ImmerseChildMotorTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching cases 0, 1 and 2 in
        // onFieldChange; each array index is cast to the view type its field expects.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (com.bytedance.auto.lite.base.ui.widget.LoadingStatusView) bindings[17]
            , (com.bytedance.auto.lite20.uishell.ui.widget.PlayerErrorView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.bytedance.auto.lite20.immerse.widget.ImmerseGestureConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.bytedance.auto.lite20.uishell.ui.videorender.VideoRenderView) bindings[5]
            );
        // Clears the tags on the five expression-bound views once they have been mapped.
        this.forward.setTag(null);
        this.immerseVideoPlayTx.setTag(null);
        this.immerseVideoPlayerControl.setTag(null);
        this.immerseVideoRoot.setTag(null);
        this.immerseVideoTitle.setTag(null);
        // Links the root view to this binding so later lookups by view can find it.
        setRootTag(root);
        // listeners
        mCallback8 = new com.bytedance.auto.lite20.immerse.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.bytedance.auto.lite20.immerse.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings pass to fill every view and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPlayer(@Nullable com.bytedance.auto.lite20.uishell.mediaplay.video.FeedVideoModel Player) {
        this.mPlayer = Player;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.player);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFastForwardPositionLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmGestureEventLiveData((androidx.lifecycle.LiveData<com.bytedance.auto.lite20.immerse.vm.GestureEvent>) object, fieldId);
            case 2 :
                return onChangePlayerDuration((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives as BR._all; any other field id is ignored and returns false.
     */
    private boolean onChangeVmFastForwardPositionLiveData(androidx.lifecycle.LiveData<java.lang.Integer> VmFastForwardPositionLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGestureEventLiveData(androidx.lifecycle.LiveData<com.bytedance.auto.lite20.immerse.vm.GestureEvent> VmGestureEventLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerDuration(androidx.lifecycle.LiveData<java.lang.Integer> PlayerDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel vm = mVm;
        MediaViewModel player = mPlayer;
        java.lang.String vmItemModelTitle = null;
        int vmFastForwardPosition = 0;
        int playerDurationValue = 0;
        android.text.SpannableString formatFastForwardVmFastForwardPositionPlayerDurationValue = null;
        android.graphics.drawable.Drawable vmGestureEventGestureEventGestureMoveLeftDrawable = null;
        androidx.lifecycle.LiveData<java.lang.Integer> playerDuration = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmFastForwardPositionLiveData = null;
        boolean vmItemModelTitleEmpty = false;
        int VmGestureEventGestureEventGestureMoveNoneGoneVISIBLE = 0;
        androidx.lifecycle.LiveData<GestureEvent> vmGestureEventLiveData = null;
        GestureEvent vmGestureEvent = null;
        boolean vmGestureEventGestureEventGestureMoveNone = false;
        boolean vmGestureEventGestureEventGestureMoveLeft = false;
        FeedItemModel vmItemModel = null;
        java.lang.String vmItemModelTitleEmptyvmItemModelTitle = null;

        // 0x3f covers all six input bits; this outer check skips every computation when nothing
        // relevant is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x3d covers position, duration, vm, player and invalidate-all. For example, a
            // player-only change (0x10) still re-reads the position because the label needs both
            // values.
            if ((dirtyFlags & 0x3dL) != 0) {

                    if (vm != null) {
                        // read vm.fastForwardPositionLiveData
                        vmFastForwardPositionLiveData = vm.getFastForwardPositionLiveData();
                    }
                    // Registering null when vm is null drops the observer in slot 0, so an old
                    // view model's LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, vmFastForwardPositionLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.fastForwardPositionLiveData.value)
                    vmFastForwardPosition = androidx.databinding.ViewDataBinding.safeUnbox(vmFastForwardPositionLiveData != null ? vmFastForwardPositionLiveData.getValue() : null);
            }
            // 0x2a covers the gesture LiveData, vm and invalidate-all.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.gestureEventLiveData
                        vmGestureEventLiveData = vm.getGestureEventLiveData();
                    }
                    updateLiveDataRegistration(1, vmGestureEventLiveData);

                    if (vmGestureEventLiveData != null) {
                        // read vm.gestureEventLiveData.value
                        vmGestureEvent = vmGestureEventLiveData.getValue();
                    }


                    // read vm.gestureEventLiveData.value == GestureEvent.GestureMoveNone
                    vmGestureEventGestureEventGestureMoveNone = (vmGestureEvent) == (GestureEvent.GestureMoveNone);
                    // read vm.gestureEventLiveData.value == GestureEvent.GestureMoveLeft
                    vmGestureEventGestureEventGestureMoveLeft = (vmGestureEvent) == (GestureEvent.GestureMoveLeft);
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (vmGestureEventGestureEventGestureMoveNone) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (vmGestureEventGestureEventGestureMoveLeft) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read vm.gestureEventLiveData.value == GestureEvent.GestureMoveNone ? View.GONE : View.VISIBLE
                    VmGestureEventGestureEventGestureMoveNoneGoneVISIBLE = ((vmGestureEventGestureEventGestureMoveNone) ? (View.GONE) : (View.VISIBLE));

                    // read vm.gestureEventLiveData.value == GestureEvent.GestureMoveLeft ? drawable.immerse_ic_gesture_backward : drawable.immerse_ic_gesture_forward
                    vmGestureEventGestureEventGestureMoveLeftDrawable = AppCompatResources.getDrawable(forward.getContext(), (vmGestureEventGestureEventGestureMoveLeft) ? (R.drawable.immerse_ic_gesture_backward) : (R.drawable.immerse_ic_gesture_forward));
            }
            // 0x28 covers only vm and invalidate-all, since the title depends on nothing else.
            if ((dirtyFlags & 0x28L) != 0) {

                    if (vm != null) {
                        // read vm.itemModel
                        vmItemModel = vm.getItemModel();
                    }
                    if (vmItemModel != null) {
                        // read vm.itemModel.title
                        vmItemModelTitle = vmItemModel.getTitle();
                    }


                    // read android.text.TextUtils.isEmpty(vm.itemModel.title)
                    vmItemModelTitleEmpty = TextUtils.isEmpty(vmItemModelTitle);
                if((dirtyFlags & 0x28L) != 0) {
                    if(vmItemModelTitleEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read TextUtils.isEmpty(vm.itemModel.title) ? string.uishell_content_no_title : vm.itemModel.title
                    vmItemModelTitleEmptyvmItemModelTitle = ((vmItemModelTitleEmpty) ? (immerseVideoTitle.getResources().getString(R.string.uishell_content_no_title)) : (vmItemModelTitle));
            }
        }
        // Runs under the same 0x3d mask as the position block, so both unboxed values are current
        // when formatted together.
        if ((dirtyFlags & 0x3dL) != 0) {

                if (player != null) {
                    // read player.duration
                    playerDuration = player.getDuration();
                }
                // Slot 2 is re-pointed at the new player's duration LiveData, or cleared when the
                // player is null.
                updateLiveDataRegistration(2, playerDuration);


                // read androidx.databinding.ViewDataBinding.safeUnbox(player.duration.value)
                playerDurationValue = androidx.databinding.ViewDataBinding.safeUnbox(playerDuration != null ? playerDuration.getValue() : null);
                // read ImmerseUtilKt.formatFastForward(vm.fastForwardPositionLiveData.value, player.duration.value)
                formatFastForwardVmFastForwardPositionPlayerDurationValue = ImmerseUtilKt.formatFastForward(vmFastForwardPosition, playerDurationValue);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            com.bytedance.auto.lite20.uishell.ext.BindingAdapterKt.setSpannableText(this.forward, formatFastForwardVmFastForwardPositionPlayerDurationValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Visibility and icon come from the same gesture value and are applied together.
            this.forward.setVisibility(VmGestureEventGestureEventGestureMoveNoneGoneVISIBLE);
            com.bytedance.auto.lite20.uishell.ext.BindingAdapterKt.drawableConfig(this.forward, vmGestureEventGestureEventGestureMoveLeftDrawable, null, null);
        }
        // Bit 0x20 is set only by invalidateAll, so the static icon, listeners and press effect
        // are applied once rather than on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            android.widget.TextView textView = this.immerseVideoPlayTx;
            com.bytedance.auto.lite20.uishell.ext.BindingAdapterKt.drawableConfig(textView, AppCompatResources.getDrawable(textView.getContext(), R.drawable.uishell_ic_menu), textView.getResources().getDimension(R.dimen.immerse_video_btn_size), textView.getResources().getDimension(R.dimen.immerse_video_btn_size));
            // Play-list clicks pass through clickDebounce with a 500 ms interval before reaching
            // mCallback8.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.immerseVideoPlayTx, mCallback8, 500L);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.immerseVideoPlayTx, null, Boolean.TRUE);
            // The player-control view gets a plain listener with no debounce.
            this.immerseVideoPlayerControl.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.immerseVideoTitle, vmItemModelTitleEmptyvmItemModelTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        switch(sourceId) {
            case 2: {
                if (vmJavaLangObjectNull) {
                    vm.onClickAction(com.bytedance.auto.lite20.immerse.vm.ClickAction.ClickPlayList);
                }
                break;
            }
            case 1: {
                if (vmJavaLangObjectNull) {
                    vm.onClickAction(com.bytedance.auto.lite20.immerse.vm.ClickAction.ClickPlayerControl);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
