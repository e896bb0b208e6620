/*
 * Concrete binding for the fullscreen player fragment layout. The public constructor gathers the
 * layout's views into a seven-slot array, and the private one casts each slot into the parent's
 * fields. A single dirty bit records whether a rebind is pending. The layout has no binding
 * expressions, so executeBindings only clears that bit.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite30.llm.R;

public class LlmNewsFullscreenPlayerFragmentBindingImpl extends LlmNewsFullscreenPlayerFragmentBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is not listed because it is the
   * root, which is why loadingStatusView is read from bindings[0].
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.g_news_page_combination_data, 1);
    sViewsWithIds.put(R.id.rl_play_list, 2);
    sViewsWithIds.put(R.id.vp_player, 3);
    sViewsWithIds.put(R.id.btn_retract, 4);
    sViewsWithIds.put(R.id.fcv_lbs_page_single_page_state, 5);
    sViewsWithIds.put(R.id.btn_close, 6);
  }

  public LlmNewsFullscreenPlayerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: root slot 0 plus slots 1 to 6 from sViewsWithIds. Adding an id to the
    // map means raising this count as well, or the array will be too short.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LlmNewsFullscreenPlayerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (androidx.fragment.app.FragmentContainerView) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    // Clears the root's tag after mapping. setRootTag then attaches this binding to root, so a
    // later bind on the same view can find it.
    this.loadingStatusView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1L is the only bit in use. Until this first assignment runs, the all-ones initial value
      // also counts as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings use to write, so it sees
    // their latest value.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the bit is the whole work. After this, hasPendingBindings
      // returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
