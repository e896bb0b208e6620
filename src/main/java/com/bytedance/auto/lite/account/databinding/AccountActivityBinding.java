/*
 * View binding for a layout whose root is itself a FragmentContainerView. inflate loads the layout
 * and hands the root to bind, which exposes that same view as both the root and accountMain.
 */
package com.bytedance.auto.lite.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.auto.lite.account.R;

public final class AccountActivityBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView accountMain;

  private AccountActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView accountMain) {
    this.rootView = rootView;
    this.accountMain = accountMain;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the view is added only through the explicit
    // addView below; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root is the container itself; a root of any other type
    // fails this cast with ClassCastException.
    FragmentContainerView accountMain = (FragmentContainerView) rootView;

    return new AccountActivityBinding((FragmentContainerView) rootView, accountMain);
  }
}
