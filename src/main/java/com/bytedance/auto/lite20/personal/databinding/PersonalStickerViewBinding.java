/*
 * Exposes the icon, title and description views of the personal_sticker_view layout as typed
 * fields, with no bindable variables. The inflate and bind overloads differ only in whether a
 * parent and a component are given, and those without a component use
 * DataBindingUtil.getDefaultComponent(). Every path returns the binding that ViewDataBinding
 * creates for this layout id.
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
 * One entrance sticker on the personal main page: icon, title and a short description.
 */
public abstract class PersonalStickerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDesc;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing observable is tracked.
   */
  protected PersonalStickerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView title,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static PersonalStickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalStickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<PersonalStickerViewBinding>inflateInternal(inflater, R.layout.personal_sticker_view, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalStickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalStickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached.
    return ViewDataBinding.<PersonalStickerViewBinding>inflateInternal(inflater, R.layout.personal_sticker_view, null, false, component);
  }

  public static PersonalStickerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalStickerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a personal_sticker_view layout, and the result is cast to
    // this type.
    return (PersonalStickerViewBinding)bind(component, view, R.layout.personal_sticker_view);
  }
}
