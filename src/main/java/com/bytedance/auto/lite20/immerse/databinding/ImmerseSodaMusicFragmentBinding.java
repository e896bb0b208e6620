/*
 * Abstract binding holder for the music screen layout, exposing two fragment containers, a back
 * button and a guideline as final fields set once in the constructor. No bindable variables are
 * declared. Instances come from inflate, which inflates the layout resource through
 * ViewDataBinding.inflateInternal, or from bind, which wraps an already inflated view. Overloads
 * without a component use DataBindingUtil's default component.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.uishell.ui.widget.BackView;

public abstract class ImmerseSodaMusicFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvAccountTip;

  @NonNull
  public final BackView immerseBtnBack;

  @NonNull
  public final FragmentContainerView musicFeedFragment;

  /**
   * The subclass's binding pass applies a title-anchor adapter to this guideline; it is the only
   * view the binding writes to.
   */
  @NonNull
  public final Guideline outerGlTopCenter;

  /**
   * Parameters follow field order, and the subclass supplies them from bindings slots 4, 3, 2 and
   * 1 in that order, so both lists must change together.
   */
  protected ImmerseSodaMusicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvAccountTip, BackView immerseBtnBack,
      FragmentContainerView musicFeedFragment, Guideline outerGlTopCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvAccountTip = fcvAccountTip;
    this.immerseBtnBack = immerseBtnBack;
    this.musicFeedFragment = musicFeedFragment;
    this.outerGlTopCenter = outerGlTopCenter;
  }

  @NonNull
  public static ImmerseSodaMusicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImmerseSodaMusicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmerseSodaMusicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view
    // stays unattached.
    return ViewDataBinding.<ImmerseSodaMusicFragmentBinding>inflateInternal(inflater, R.layout.immerse_soda_music_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImmerseSodaMusicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root gives the inflated view no parent and no container layout parameters.
    return ViewDataBinding.<ImmerseSodaMusicFragmentBinding>inflateInternal(inflater, R.layout.immerse_soda_music_fragment, null, false, component);
  }

  public static ImmerseSodaMusicFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImmerseSodaMusicFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this layout's type.
    return (ImmerseSodaMusicFragmentBinding)bind(component, view, R.layout.immerse_soda_music_fragment);
  }
}
