/*
 * Holds the back button, cast button and title text of personal_title_bar as typed fields, with no
 * bindable variables. The static inflate and bind overloads go through ViewDataBinding with this
 * layout id, and those without a component use DataBindingUtil.getDefaultComponent(). The settings
 * page embeds this binding as includeTitle, so it also runs as a child of that page's binding.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite20.personal.R;

/**
 * Title bar included by the personal pages: back button, title and the cast button the main page shows.
 */
public abstract class PersonalTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBytecast;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes 0 local fields, and the three views are stored as given.
   */
  protected PersonalTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      ImageView btnBytecast,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnBytecast = btnBytecast;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PersonalTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params and only receives the inflated tree when attachToRoot is
    // true.
    return ViewDataBinding.<PersonalTitleBarBinding>inflateInternal(inflater, R.layout.personal_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, detached.
    return ViewDataBinding.<PersonalTitleBarBinding>inflateInternal(inflater, R.layout.personal_title_bar, null, false, component);
  }

  public static PersonalTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a personal_title_bar layout, and the returned binding is cast
    // to this type.
    return (PersonalTitleBarBinding)bind(component, view, R.layout.personal_title_bar);
  }
}
