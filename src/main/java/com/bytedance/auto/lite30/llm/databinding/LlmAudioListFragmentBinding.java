/*
 * Declares the view handles for the llm_audio_list_fragment layout: a title TextView, a
 * SmartRefreshLayout and a RecyclerView. It also holds the static entry points that inflate that
 * layout or attach to an already inflated view. LlmAudioListFragmentBindingImpl fills the handles
 * from its bindings array.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite30.llm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LlmAudioListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView llmAudioListRv;

  @NonNull
  public final TextView llmAudioTitleTx;

  @NonNull
  public final SmartRefreshLayout rlPlayList;

  /**
   * Only stores the view references handed in by the subclass; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected LlmAudioListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView llmAudioListRv, TextView llmAudioTitleTx, SmartRefreshLayout rlPlayList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llmAudioListRv = llmAudioListRv;
    this.llmAudioTitleTx = llmAudioTitleTx;
    this.rlPlayList = rlPlayList;
  }

  @NonNull
  public static LlmAudioListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LlmAudioListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<LlmAudioListFragmentBinding>inflateInternal(inflater, R.layout.llm_audio_list_fragment, null, false, component);
  }

  @NonNull
  public static LlmAudioListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LlmAudioListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as well as returned.
    return ViewDataBinding.<LlmAudioListFragmentBinding>inflateInternal(inflater, R.layout.llm_audio_list_fragment, root, attachToRoot, component);
  }

  public static LlmAudioListFragmentBinding bind(@NonNull View view) {
    // Binds the view as the root of llm_audio_list_fragment using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LlmAudioListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind for this layout id is cast to this type.
    return (LlmAudioListFragmentBinding)bind(component, view, R.layout.llm_audio_list_fragment);
  }
}
