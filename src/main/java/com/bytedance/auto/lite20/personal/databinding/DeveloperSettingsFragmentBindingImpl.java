/*
 * Concrete binding for the developer-settings layout. The public constructor walks the inflated
 * tree once into a 29-slot array, and the private constructor casts each slot into a base field. A
 * two-bit dirty mask records pending work: invalidateAll sets 0x2, and a whole change in the
 * title-bar binding sets 0x1. executeBindings reads and clears the mask, applies the title anchor
 * and the version text when 0x2 was set, and then flushes the title bar.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.personal.BR;
import com.bytedance.auto.lite20.personal.R;

public class DeveloperSettingsFragmentBindingImpl extends DeveloperSettingsFragmentBinding {

    /**
     * In slot 0, the root, there is one include, personal_title_bar, and its binding is placed in
     * slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"personal_title_bar"},
            new int[] {3},
            new int[] {R.layout.personal_title_bar});
        // Maps each view id to its array slot. Slots 1 and 2 have no entry because those two views
        // are found by binding tag, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_bottom, 4);
        sViewsWithIds.put(R.id.guide_left, 5);
        sViewsWithIds.put(R.id.guide_right, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.tv_recommend_title, 8);
        sViewsWithIds.put(R.id.sv_personal_kernel_log, 9);
        sViewsWithIds.put(R.id.sv_personal_video_soft_decode, 10);
        sViewsWithIds.put(R.id.sv_personal_doraemon_kit, 11);
        sViewsWithIds.put(R.id.sv_personal_anywhere_door, 12);
        sViewsWithIds.put(R.id.sv_personal_app_log_test, 13);
        sViewsWithIds.put(R.id.sv_personal_ppe_env, 14);
        sViewsWithIds.put(R.id.sv_douyin_debug, 15);
        sViewsWithIds.put(R.id.sv_personal_exit_process, 16);
        sViewsWithIds.put(R.id.sv_personal_clear_home_page_data, 17);
        sViewsWithIds.put(R.id.sv_personal_clear_image_cache, 18);
        sViewsWithIds.put(R.id.sv_accessibility, 19);
        sViewsWithIds.put(R.id.sv_personal_gecko_online, 20);
        sViewsWithIds.put(R.id.sv_personal_clear_data, 21);
        sViewsWithIds.put(R.id.sv_device_activate_info, 22);
        sViewsWithIds.put(R.id.sv_personal_fullscreen_test, 23);
        sViewsWithIds.put(R.id.sv_jump_player_test_view, 24);
        sViewsWithIds.put(R.id.media_url_et, 25);
        sViewsWithIds.put(R.id.jump_player_btn, 26);
        sViewsWithIds.put(R.id.tv_personal_build_branch, 27);
        sViewsWithIds.put(R.id.tv_personal_build_commit_hash, 28);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DeveloperSettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count, covering indices 0 to 28, where 28 is the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DeveloperSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for includeTitle. Arguments follow the order of the
        // base constructor, not slot order: for example, guideHorizontal comes from slot 1 and
        // tvPersonalAwemeSdkVersion from slot 2.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding) bindings[3]
            , (android.widget.Button) bindings[26]
            , (android.widget.EditText) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[7]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[19]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[22]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[12]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[13]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[21]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[17]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[18]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[11]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[16]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[23]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[20]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[9]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[14]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            );
        // The binding tags used to find the root and the two bound views are cleared once mapping
        // is done. setContainedBinding registers the title bar, so its changes arrive at
        // onFieldChange as local field 0.
        this.guideHorizontal.setTag(null);
        setContainedBinding(this.includeTitle);
        this.personalDeveloperFragmentLayout.setTag(null);
        this.tvPersonalAwemeSdkVersion.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll comes last because it
        // uses includeTitle, which is only set after super returns.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the snapshot in executeBindings. The
        // value is assigned rather than ORed, so a pending 0x1 is absorbed into the full refresh.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding as well makes a full rebind refresh the title bar too.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if either this binding's mask or the title bar's pending state is non-zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner on to the included title-bar binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding IncludeTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any specific field id returns false
        // and marks nothing.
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
        // The mask is copied and zeroed under the lock. A change that arrives while this method
        // runs therefore sets new bits for a later pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so these constant bindings run on the first bind and after
        // each full invalidation. A title-bar change alone (0x1) skips them.
        if ((dirtyFlags & 0x2L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.guideHorizontal, true);
            // Formats personal_business_lib_version with the version literal. That literal is not
            // empty, so the "local" fallback is never chosen.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersonalAwemeSdkVersion, ((this.tvPersonalAwemeSdkVersion.getResources().getString(R.string.personal_business_lib_version, (android.text.TextUtils.isEmpty("3.20.1") ? "local" : "3.20.1")))));
        }
        // Runs on every pass, whatever the mask held, so the title bar's pending bindings are
        // flushed in the same frame.
        executeBindingsOn(includeTitle);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
