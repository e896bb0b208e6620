/*
 * Wraps a single-view row whose root is itself the setting item, so getRoot and svAccountItem
 * return the same object. Callers go through inflate, which builds the view unattached and hands
 * it to bind, where the root is cast once.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.personal.R;
import com.bytedance.auto.lite20.personal.widget.SettingItemView;

public final class PersonalAccount3rdItemBinding {
  @NonNull
  private final SettingItemView rootView;

  @NonNull
  public final SettingItemView svAccountItem;

  private PersonalAccount3rdItemBinding(@NonNull SettingItemView rootView,
      @NonNull SettingItemView svAccountItem) {
    this.rootView = rootView;
    this.svAccountItem = svAccountItem;
  }

  @NonNull
  public SettingItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalAccount3rdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalAccount3rdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and the view is added afterwards, so
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.personal_account_3rd_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalAccount3rdItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is needed because the root is the item; a root of any other type fails this
    // cast with ClassCastException.
    SettingItemView svAccountItem = (SettingItemView) rootView;

    return new PersonalAccount3rdItemBinding((SettingItemView) rootView, svAccountItem);
  }
}
