/*
 * Holds the view handles and two bindable values for the album dialog layout, plus factories that
 * inflate or bind it. The two values are an album name string and an AlbumDialogViewModel. The
 * inflate and bind overloads route to inflateInternal or to the base bind with
 * R.layout.uishell_album_dialog_fragment, filling in the default component where none is given.
 * The setters are abstract so the subclass can mark its own dirty bits and schedule a rebind. The
 * getters only return the last values those setters stored.
 */
package com.bytedance.auto.lite20.uishell.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.base.ui.widget.LoadingStatusView;
import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.ui.widget.BackView;
import com.bytedance.auto.lite20.uishell.vm.AlbumDialogViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UishellAlbumDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BackView albumBack;

  @NonNull
  public final ImageView albumCover;

  @NonNull
  public final View albumDialogDivider;

  @NonNull
  public final TextView btnAlbumSubscribe;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final SmartRefreshLayout rlAlbum;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvAlbumName;

  /**
   * Holds the last value passed to setAlbumName; the subclass reads it when it rebinds the name
   * text.
   */
  @Bindable
  protected String mAlbumName;

  /**
   * Holds the last view model passed to setVm. It is null until set, and the subclass reads its
   * LiveData only when it is non-null.
   */
  @Bindable
  protected AlbumDialogViewModel mVm;

  /**
   * Views arrive in the order the subclass resolves them. _localFieldCount is the number of
   * LiveData fields that subclass observes, which is two for this layout.
   */
  protected UishellAlbumDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackView albumBack, ImageView albumCover, View albumDialogDivider,
      TextView btnAlbumSubscribe, LoadingStatusView loadingView, SmartRefreshLayout rlAlbum,
      RecyclerView rvAlbum, TextView tvAlbumName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumBack = albumBack;
    this.albumCover = albumCover;
    this.albumDialogDivider = albumDialogDivider;
    this.btnAlbumSubscribe = btnAlbumSubscribe;
    this.loadingView = loadingView;
    this.rlAlbum = rlAlbum;
    this.rvAlbum = rvAlbum;
    this.tvAlbumName = tvAlbumName;
  }

  @NonNull
  @Deprecated
  public static UishellAlbumDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent gives layout params, and the view joins it only when attachToParent is true.
    return ViewDataBinding.<UishellAlbumDialogFragmentBinding>inflateInternal(inflater, R.layout.uishell_album_dialog_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static UishellAlbumDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return UishellAlbumDialogFragmentBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UishellAlbumDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attach.
    return UishellAlbumDialogFragmentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UishellAlbumDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UishellAlbumDialogFragmentBinding>inflateInternal(inflater, R.layout.uishell_album_dialog_fragment, null, false, component);
  }

  public static UishellAlbumDialogFragmentBinding bind(@NonNull View view) {
    return UishellAlbumDialogFragmentBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UishellAlbumDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from uishell_album_dialog_fragment, because the base bind
    // looks up the binding by that layout id.
    return (UishellAlbumDialogFragmentBinding)bind(component, view, R.layout.uishell_album_dialog_fragment);
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind so that the name text
   * updates.
   */
  public abstract void setAlbumName(@Nullable String albumName);

  /**
   * Implementations store the view model and mark it dirty so that its LiveData is read and
   * observed on the next rebind.
   */
  public abstract void setVm(@Nullable AlbumDialogViewModel vm);

  @Nullable
  public String getAlbumName() {
    return mAlbumName;
  }

  @Nullable
  public AlbumDialogViewModel getVm() {
    return mVm;
  }
}
