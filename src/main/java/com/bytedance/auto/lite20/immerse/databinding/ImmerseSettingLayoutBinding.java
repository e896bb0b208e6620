/*
 * Abstract data-binding holder for the settings layout. It exposes the layout's top row, close
 * button and RecyclerView as final fields, and keeps one bindable title string whose setter is
 * left to a concrete subclass. Instances come from inflate, which inflates the layout resource
 * through ViewDataBinding.inflateInternal, or from bind, which wraps a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component. The
 * title lives in mTitle and is read back through getTitle.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.uishell.ui.widget.BackView;

public abstract class ImmerseSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clTop;

  @NonNull
  public final BackView immerseBtnSettingClose;

  @NonNull
  public final RecyclerView immerseSettingRv;

  /**
   * Protected so the subclass setter can write it directly; getTitle returns whatever was last
   * stored, and null until a title is set.
   */
  @Bindable
  protected String mTitle;

  protected ImmerseSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clTop, BackView immerseBtnSettingClose, RecyclerView immerseSettingRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.immerseBtnSettingClose = immerseBtnSettingClose;
    this.immerseSettingRv = immerseSettingRv;
  }

  /**
   * Implementations store the value in mTitle and schedule a rebind, so the text shown changes on
   * the next binding pass rather than at once.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ImmerseSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImmerseSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmerseSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is left unattached.
    return ViewDataBinding.<ImmerseSettingLayoutBinding>inflateInternal(inflater, R.layout.immerse_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImmerseSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImmerseSettingLayoutBinding>inflateInternal(inflater, R.layout.immerse_setting_layout, null, false, component);
  }

  public static ImmerseSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImmerseSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this layout's type.
    return (ImmerseSettingLayoutBinding)bind(component, view, R.layout.immerse_setting_layout);
  }
}
