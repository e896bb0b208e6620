/*
 * Binds the author-info layout: an avatar image plus three text views for the divider, the follow
 * state and the name. It also carries one bindable AuthorInfo value. The value goes in through the
 * abstract setAuthInfo and comes out through getAuthInfo. Instances come from inflate on
 * R.layout.immerse_author_info_layout, or from bind on a view tree that was already inflated.
 */
package com.bytedance.auto.lite20.immerse.databinding;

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

import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.uishell.data.AuthorInfo;

/**
 * Declares the views and the author value; the concrete subclass decides how the value reaches the
 * views.
 */
public abstract class ImmerseAuthorInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView immerseAuthorAvatar;

  @NonNull
  public final TextView immerseAuthorDivider;

  @NonNull
  public final TextView immerseAuthorHasFollow;

  @NonNull
  public final TextView immerseAuthorName;

  /**
   * Null until a value is stored, and it may be set back to null. getAuthInfo returns it
   * unchanged.
   */
  @Bindable
  protected AuthorInfo mAuthInfo;

  /**
   * The three TextViews share a type and are assigned by position. The subclass must pass them in
   * the order divider, follow, name.
   */
  protected ImmerseAuthorInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView immerseAuthorAvatar, TextView immerseAuthorDivider, TextView immerseAuthorHasFollow,
      TextView immerseAuthorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.immerseAuthorAvatar = immerseAuthorAvatar;
    this.immerseAuthorDivider = immerseAuthorDivider;
    this.immerseAuthorHasFollow = immerseAuthorHasFollow;
    this.immerseAuthorName = immerseAuthorName;
  }

  /**
   * Default-component inflate. The parent and attach flag are passed through unchanged.
   */
  @NonNull
  public static ImmerseAuthorInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmerseAuthorInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImmerseAuthorInfoLayoutBinding>inflateInternal(inflater, R.layout.immerse_author_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ImmerseAuthorInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmerseAuthorInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImmerseAuthorInfoLayoutBinding>inflateInternal(inflater, R.layout.immerse_author_info_layout, null, false, component);
  }

  public static ImmerseAuthorInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated. Finds the binding for this layout id on an existing view and casts it to this
   * type.
   */
  @Deprecated
  public static ImmerseAuthorInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImmerseAuthorInfoLayoutBinding)bind(component, view, R.layout.immerse_author_info_layout);
  }

  /**
   * Abstract. The concrete binding decides whether and when the views change for a given value,
   * including null.
   */
  public abstract void setAuthInfo(@Nullable AuthorInfo authInfo);

  @Nullable
  public AuthorInfo getAuthInfo() {
    return mAuthInfo;
  }
}
