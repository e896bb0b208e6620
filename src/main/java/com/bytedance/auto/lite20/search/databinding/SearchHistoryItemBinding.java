/*
 * Gives typed view access for one search history row, a text and a delete icon, plus three
 * bindable inputs: the row's string, its RecyclerView holder and the SearchViewModel. The static
 * inflate and bind overloads resolve the search_history_item layout, and those without a component
 * use the default one. The setters are left to the subclass; the getters read the protected
 * fields.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.search.R;
import com.bytedance.auto.lite20.search.vm.SearchViewModel;

public abstract class SearchHistoryItemBinding extends ViewDataBinding {
    public final ImageView deleteBtn;
    public final TextView itemText;

    protected SearchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView deleteBtn, TextView itemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteBtn = deleteBtn;
        this.itemText = itemText;
    }

    public static SearchHistoryItemBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchHistoryItemBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root,
                                                   boolean attachToRoot,
                                                   Object component) {
        // Inflates search_history_item; attachToRoot false is the usual choice inside a
        // RecyclerView adapter, where the list attaches the row.
        return ViewDataBinding.<SearchHistoryItemBinding>inflateInternal(inflater, R.layout.search_history_item, root, attachToRoot, component);
    }

    @Deprecated
    public static SearchHistoryItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<SearchHistoryItemBinding>inflateInternal(inflater, R.layout.search_history_item, null, false, component);
    }

    public static SearchHistoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchHistoryItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchHistoryItemBinding bind(View view, Object component) {
        return (SearchHistoryItemBinding)bind(component, view, R.layout.search_history_item);
    }

    /**
     * The subclass uses the holder to wire the click on the row text; setting it marks that wiring
     * dirty.
     */
    public abstract void setViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder);

    public androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder() {
        return mViewHolder;
    }

    /**
     * The model receives the row's delete and select clicks; with a null model those clicks do
     * nothing.
     */
    public abstract void setViewModel(SearchViewModel viewModel);

    /**
     * The string shown in the row and passed to the model on delete or select.
     */
    public abstract void setItem(String item);

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    public String getItem() {
        return mItem;
    }

    /**
     * The protected fields hold the last set values; each is null until its matching setter runs.
     */
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.ViewHolder mViewHolder;

    @Bindable
    protected SearchViewModel mViewModel;

    @Bindable
    protected String mItem;
}
