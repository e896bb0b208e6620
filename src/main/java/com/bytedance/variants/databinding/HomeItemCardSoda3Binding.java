/*
 * Declares the base type for the home_item_card_soda_3 layout binding: final references to its
 * seven views, including a play-state button, plus the bindable item, position, music view model
 * and click values. Static factories inflate the layout or bind an inflated view and return a
 * subclass instance. The abstract setters are left to that subclass, and the getters return the
 * fields those setters write.
 */
package com.bytedance.variants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite.style.widget.PlayStateBtn;
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel;
import com.bytedance.auto.lite20.main.advance.list.data.Card;
import com.bytedance.variants.R;

public abstract class HomeItemCardSoda3Binding extends ViewDataBinding {

    /**
     * Play button view, exposed so a subclass binding can drive its play state.
     */
    @NonNull
    public final PlayStateBtn btnPlayHere;

    @NonNull
    public final androidx.cardview.widget.CardView cvBg;

    @NonNull
    public final ImageView ivCardBg;

    @NonNull
    public final ImageView ivCardFg;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ConstraintLayout vRoot;

    /**
     * The four bindable fields are written only through the abstract setters; the getters return
     * them unchanged.
     */
    @Bindable
    protected Card mItem;

    @Bindable
    protected int mPosition;

    @Bindable
    protected MusicCardViewModel mVmMusic;

    @Bindable
    protected ItemClick mClick;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the views arrive in
     * constructor order and are stored as final fields.
     */
    protected HomeItemCardSoda3Binding(Object _bindingComponent, View _root, int _localFieldCount,
        PlayStateBtn btnPlayHere, androidx.cardview.widget.CardView cvBg, ImageView ivCardBg,
        ImageView ivCardFg, TextView tvSubtitle, TextView tvTitle, ConstraintLayout vRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlayHere = btnPlayHere;
        this.cvBg = cvBg;
        this.ivCardBg = ivCardBg;
        this.ivCardFg = ivCardFg;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.vRoot = vRoot;
    }

    public abstract void setItem(@Nullable Card item);

    @Nullable
    public Card getItem() {
        return mItem;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    /**
     * The music view model comes in through its own setter, separate from the Card item.
     */
    public abstract void setVmMusic(@Nullable MusicCardViewModel vmMusic);

    @Nullable
    public MusicCardViewModel getVmMusic() {
        return mVmMusic;
    }

    public abstract void setClick(@Nullable ItemClick click);

    @Nullable
    public ItemClick getClick() {
        return mClick;
    }

    @NonNull
    public static HomeItemCardSoda3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeItemCardSoda3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates home_item_card_soda_3 and returns its binding; root and
        // attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.<HomeItemCardSoda3Binding>inflateInternal(inflater, R.layout.home_item_card_soda_3, root, attachToRoot, component);
    }
    @NonNull
    public static HomeItemCardSoda3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeItemCardSoda3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching; the caller places the root view.
        return ViewDataBinding.<HomeItemCardSoda3Binding>inflateInternal(inflater, R.layout.home_item_card_soda_3, null, false, component);
    }
    public static HomeItemCardSoda3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeItemCardSoda3Binding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated from this layout, using the layout ID to pick the
        // binding class.
        return (HomeItemCardSoda3Binding)bind(component, view, R.layout.home_item_card_soda_3);
    }
}
