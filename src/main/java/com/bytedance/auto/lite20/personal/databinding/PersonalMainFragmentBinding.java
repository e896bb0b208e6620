/*
 * Declares the typed view fields of the personal main page and the factory methods that create
 * them through the data binding library. The inflate overloads without a component forward to the
 * deprecated ones with the library's default component, which call inflateInternal; bind wraps an
 * already inflated view the same way. The concrete subclass returned depends on the layout variant
 * that was inflated, and its constructor fills every final field from the mapped view slots.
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
import com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding;
import com.bytedance.auto.lite20.personal.widget.PersonalEntranceLayout;

/**
 * The personal main page: title bar, account avatar, name and hint, the login/logout button and the entrance stickers.
 */
public abstract class PersonalMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btAction;

  @NonNull
  public final PersonalEntranceLayout entranceRecyclerView;

  /**
   * Binding of the included title bar layout rather than a view; its own views are reached through
   * its fields.
   */
  @NonNull
  public final PersonalTitleBarBinding includeTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Only generated subclasses call this; _localFieldCount is the number of observable local fields
   * the subclass tracks.
   */
  protected PersonalMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btAction,
      PersonalEntranceLayout entranceRecyclerView,
      PersonalTitleBarBinding includeTitle,
      ImageView ivAvatar,
      TextView tvDesc,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAction = btAction;
    this.entranceRecyclerView = entranceRecyclerView;
    this.includeTitle = includeTitle;
    this.ivAvatar = ivAvatar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @NonNull
  public static PersonalMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, if attachToRoot is true, also becomes the parent of the
    // inflated page.
    return ViewDataBinding.<PersonalMainFragmentBinding>inflateInternal(inflater, R.layout.personal_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalMainFragmentBinding>inflateInternal(inflater, R.layout.personal_main_fragment, null, false, component);
  }

  public static PersonalMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view tree of this layout to its binding; the layout id tells the library
    // which generated class to build.
    return (PersonalMainFragmentBinding)bind(component, view, R.layout.personal_main_fragment);
  }
}
