/*
 * Abstract data-binding type for the long-text audio title layout, with one bindable String title
 * shown in immerseTitle. A caller sets the title through setTitle, implemented by the subclass,
 * which stores it and schedules a rebind that writes it to the text view; getTitle returns the
 * last stored value. The static inflate and bind factories resolve to the concrete subclass, with
 * the short overloads supplying DataBindingUtil's default component.
 */
package com.bytedance.auto.lite.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.player.ui.R;

public abstract class LongTextAudioFullTitleLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView immerseTitle;

  /**
   * Written only through the subclass's setTitle; the annotation makes it the bindable property
   * that notifyPropertyChanged(BR.title) refers to.
   */
  @Bindable
  protected String mTitle;

  protected LongTextAudioFullTitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView immerseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.immerseTitle = immerseTitle;
  }

  /**
   * Implementations must store the value in mTitle and schedule a rebind for the text view to
   * update.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Null until a title has been set, and null again if null was set.
    return mTitle;
  }

  @NonNull
  public static LongTextAudioFullTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LongTextAudioFullTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LongTextAudioFullTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<LongTextAudioFullTitleLayoutBinding>inflateInternal(inflater, R.layout.long_text_audio_full_title_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LongTextAudioFullTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no layout parameters from one.
    return ViewDataBinding.<LongTextAudioFullTitleLayoutBinding>inflateInternal(inflater, R.layout.long_text_audio_full_title_layout, null, false, component);
  }

  public static LongTextAudioFullTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LongTextAudioFullTitleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the runtime maps this layout id to a subclass of this type.
    return (LongTextAudioFullTitleLayoutBinding)bind(component, view, R.layout.long_text_audio_full_title_layout);
  }
}
