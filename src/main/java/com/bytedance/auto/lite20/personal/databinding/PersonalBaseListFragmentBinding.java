/*
 * Holds direct references to the views of a list screen: a loading status view, a refresh layout
 * with header and footer around a RecyclerView, and a scroll-to-top view. inflate builds the
 * layout unattached, optionally adds it to a parent, then calls bind, which resolves every view by
 * id once. After that, callers use the final fields without further lookups. It keeps no dirty
 * state and has no rebind step.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint;
import com.bytedance.auto.lite20.personal.R;
import com.bytedance.auto.lite20.uishell.ui.beginner.BeginnerView;
import com.bytedance.auto.lite20.uishell.ui.widget.CustomClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PersonalBaseListFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingStatusViewConstraint contentLoading;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final SmartRefreshLayout contentRefreshLayout;

  @NonNull
  public final CustomClassicsFooter footer;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final BeginnerView ivToTop;

  private PersonalBaseListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingStatusViewConstraint contentLoading,
      @NonNull RecyclerView contentRecyclerView,
      @NonNull SmartRefreshLayout contentRefreshLayout,
      @NonNull CustomClassicsFooter footer,
      @NonNull ClassicsHeader header,
      @NonNull BeginnerView ivToTop) {
    this.rootView = rootView;
    this.contentLoading = contentLoading;
    this.contentRecyclerView = contentRecyclerView;
    this.contentRefreshLayout = contentRefreshLayout;
    this.footer = footer;
    this.header = header;
    this.ivToTop = ivToTop;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalBaseListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalBaseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching happens below, so attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.personal_base_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalBaseListFragmentBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    // Labeled block: each failed lookup breaks to the error path below with id still naming the
    // view not found. Lookups run in this order and stop at the first miss, so if both footer and
    // header are absent, the message names footer.
    missingId: {
      id = R.id.content_loading;
      LoadingStatusViewConstraint contentLoading = rootView.findViewById(id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.content_recyclerView;
      RecyclerView contentRecyclerView = rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_refresh_layout;
      SmartRefreshLayout contentRefreshLayout = rootView.findViewById(id);
      if (contentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      CustomClassicsFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ClassicsHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_to_top;
      BeginnerView ivToTop = rootView.findViewById(id);
      if (ivToTop == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other root fails
      // with ClassCastException even when every id resolves.
      return new PersonalBaseListFragmentBinding((ConstraintLayout) rootView, contentLoading,
          contentRecyclerView, contentRefreshLayout, footer, header, ivToTop);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; a
    // missing iv_to_top, for instance, is reported by that full resource name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
