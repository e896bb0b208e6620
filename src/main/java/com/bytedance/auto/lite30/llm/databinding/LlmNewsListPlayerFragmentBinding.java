/*
 * Holds typed references to the nine views of the llm_news_list_player_fragment layout. It has the
 * same views as the fullscreen player fragment, plus a CardView and a second
 * FragmentContainerView. Static inflate and bind methods are its public entry points. All of them
 * pass this layout id to ViewDataBinding, which builds the concrete subclass. That subclass sets
 * every final field once, in constructor order.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.auto.lite30.llm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class LlmNewsListPlayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnRetract;

  /**
   * Comes from slot 2 in the Impl. It is one of the two views this binding has that
   * LlmNewsFullscreenPlayerFragmentBinding lacks.
   */
  @NonNull
  public final CardView cvNewsPage;

  @NonNull
  public final FragmentContainerView fcvLbsPageSinglePageState;

  @NonNull
  public final Group gNewsPageCombinationData;

  /**
   * A second FragmentContainerView beside fcvLbsPageSinglePageState. Both have the same type, so
   * their order in the constructor is what keeps them apart.
   */
  @NonNull
  public final FragmentContainerView llmNewsPlayListFragment;

  @NonNull
  public final ConstraintLayout loadingStatusView;

  @NonNull
  public final SmartRefreshLayout rlPlayList;

  @NonNull
  public final ViewPager2 vpPlayer;

  /**
   * The argument order must match the Impl's super call. It has two ImageViews and two
   * FragmentContainerViews, which would still compile if swapped.
   */
  protected LlmNewsListPlayerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, ImageView btnRetract, CardView cvNewsPage,
      FragmentContainerView fcvLbsPageSinglePageState, Group gNewsPageCombinationData,
      FragmentContainerView llmNewsPlayListFragment, ConstraintLayout loadingStatusView,
      SmartRefreshLayout rlPlayList, ViewPager2 vpPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRetract = btnRetract;
    this.cvNewsPage = cvNewsPage;
    this.fcvLbsPageSinglePageState = fcvLbsPageSinglePageState;
    this.gNewsPageCombinationData = gNewsPageCombinationData;
    this.llmNewsPlayListFragment = llmNewsPlayListFragment;
    this.loadingStatusView = loadingStatusView;
    this.rlPlayList = rlPlayList;
    this.vpPlayer = vpPlayer;
  }

  @NonNull
  public static LlmNewsListPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LlmNewsListPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LlmNewsListPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate call ends here. R.layout.llm_news_list_player_fragment selects the binding
    // class to build.
    return ViewDataBinding.<LlmNewsListPlayerFragmentBinding>inflateInternal(inflater, R.layout.llm_news_list_player_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LlmNewsListPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<LlmNewsListPlayerFragmentBinding>inflateInternal(inflater, R.layout.llm_news_list_player_fragment, null, false, component);
  }

  public static LlmNewsListPlayerFragmentBinding bind(@NonNull View view) {
    // view must be the root of an inflated llm_news_list_player_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LlmNewsListPlayerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, relying on the layout id to map to one of its subclasses.
    return (LlmNewsListPlayerFragmentBinding)bind(component, view, R.layout.llm_news_list_player_fragment);
  }
}
