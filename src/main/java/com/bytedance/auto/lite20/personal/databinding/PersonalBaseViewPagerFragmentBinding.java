/*
 * Declares typed handles for a tabbed screen: a title bar include, a TabLayout over a ViewPager2,
 * guidelines framing the content, four text buttons for cancel, delete, edit and select, and a
 * bindable TitleBtnViewModel. The inflate and bind overloads forward to the data binding library
 * with this layout's id, using the default component when none is given, so the library chooses
 * the concrete subclass that fills these fields. setVm is abstract, leaving that subclass to
 * decide how a new model marks the view for rebinding.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.auto.lite20.personal.R;
import com.bytedance.auto.lite20.personal.vm.TitleBtnViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class PersonalBaseViewPagerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * Nested binding for the included title bar; its views are reached through this handle rather
   * than as fields here.
   */
  @NonNull
  public final PersonalTitleBarBinding includeTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Backing field for the vm variable, read by getVm; it stays null until setVm is called on the
   * subclass.
   */
  @Bindable
  protected TitleBtnViewModel mVm;

  /**
   * The parameter order here is the contract a subclass must follow when casting its slots; a
   * mismatch would put a view in the wrong field or fail the cast.
   */
  protected PersonalBaseViewPagerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnDelete, TextView btnEdit,
      TextView btnSelect, Guideline guideBottom, Guideline guideHorizontal, Guideline guideLeft,
      Guideline guideRight, PersonalTitleBarBinding includeTitle, TabLayout tabLayout,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnSelect = btnSelect;
    this.guideBottom = guideBottom;
    this.guideHorizontal = guideHorizontal;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.includeTitle = includeTitle;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  public abstract void setVm(@Nullable TitleBtnViewModel vm);

  @Nullable
  public TitleBtnViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PersonalBaseViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalBaseViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form passes the library's default component, so callers with no custom component
    // get the same result as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalBaseViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalBaseViewPagerFragmentBinding>inflateInternal(inflater, R.layout.personal_base_view_pager_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonalBaseViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no parent layout params and stays detached until the caller adds
    // it.
    return ViewDataBinding.<PersonalBaseViewPagerFragmentBinding>inflateInternal(inflater, R.layout.personal_base_view_pager_fragment, null, false, component);
  }

  public static PersonalBaseViewPagerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalBaseViewPagerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves a view already inflated from this layout; the cast relies on the lookup being keyed
    // by this layout id.
    return (PersonalBaseViewPagerFragmentBinding)bind(component, view, R.layout.personal_base_view_pager_fragment);
  }
}
