/*
 * View binding for the content layout with a loading status view. The inflate methods inflate the
 * layout and call bind, which finds the loading view and the inner root in order and stops at the
 * first one that is missing. In that case it throws a NullPointerException carrying that view's
 * resource name; otherwise it returns a binding that holds both views together with the layout
 * root.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint;
import com.bytedance.auto.lite20.personal.R;

public final class PersonalDouyinContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingStatusViewConstraint douyinLoading;

  @NonNull
  public final ConstraintLayout douyinRoot;

  private PersonalDouyinContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingStatusViewConstraint douyinLoading, @NonNull ConstraintLayout douyinRoot) {
    this.rootView = rootView;
    this.douyinLoading = douyinLoading;
    this.douyinRoot = douyinRoot;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDouyinContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDouyinContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; it is added afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.personal_douyin_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDouyinContentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order and id is updated before each one, so the error message names the
    // first view that was not found.
    missingId: {
      id = R.id.douyin_loading;
      LoadingStatusViewConstraint douyinLoading = rootView.findViewById(id);
      if (douyinLoading == null) {
        break missingId;
      }

      // douyinRoot is looked up inside rootView, so it is a descendant found by findViewById, or
      // rootView itself if rootView carries that id.
      id = R.id.douyin_root;
      ConstraintLayout douyinRoot = rootView.findViewById(id);
      if (douyinRoot == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new PersonalDouyinContentBinding((ConstraintLayout) rootView, douyinLoading,
          douyinRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
