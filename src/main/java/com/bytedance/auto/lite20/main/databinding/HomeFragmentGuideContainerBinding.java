/*
 * Gives typed access to the home_fragment_guide_container layout: its FragmentContainerView
 * fcvGuideNavHost and a GuideViewModel variable. The short inflate and bind forms add
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * pass this layout id to inflateInternal or to the base bind call. The concrete subclass supplies
 * the container view through the constructor and implements setVm, while getVm reads the stored
 * field.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.guide.GuideViewModel;

/**
 * Binding for home_fragment_guide_container: the guide navigation host, driven by vm.
 */
public abstract class HomeFragmentGuideContainerBinding extends ViewDataBinding {
  /**
   * This field is final and set once in the constructor from the mapped views, so it names the
   * same container view for the binding's whole lifetime.
   */
  @NonNull
  public final FragmentContainerView fcvGuideNavHost;

  /**
   * Holds the last model given to setVm, and is null until then. The concrete binding reads it
   * when it rebinds the root's visibility.
   */
  @Bindable
  protected GuideViewModel mVm;

  protected HomeFragmentGuideContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fcvGuideNavHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvGuideNavHost = fcvGuideNavHost;
  }

  /**
   * The implementation also flags the model as changed and requests a rebind, which a direct field
   * write would skip.
   */
  public abstract void setVm(@Nullable GuideViewModel vm);

  @Nullable
  public GuideViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeFragmentGuideContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentGuideContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
   * view.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentGuideContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentGuideContainerBinding>inflateInternal(inflater, R.layout.home_fragment_guide_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentGuideContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentGuideContainerBinding>inflateInternal(inflater, R.layout.home_fragment_guide_container, null, false, component);
  }

  public static HomeFragmentGuideContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentGuideContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentGuideContainerBinding)bind(component, view, R.layout.home_fragment_guide_container);
  }
}
