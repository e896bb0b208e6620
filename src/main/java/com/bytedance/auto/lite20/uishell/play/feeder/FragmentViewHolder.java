/*
 * Builds RecyclerView holders whose item view is an empty FrameLayout that fills its parent.
 * create builds the holder, and getContainer hands the layout back so content can be placed into
 * it.
 */
package com.bytedance.auto.lite20.uishell.play.feeder;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

final class FragmentViewHolder extends RecyclerView.ViewHolder {

    private FragmentViewHolder(FrameLayout container) {
        super(container);
    }

    static FragmentViewHolder create(ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The generated id makes each container addressable by a unique id, for example as the
        // target view of a fragment transaction.
        container.setId(ViewCompat.generateViewId());
        // Saving is turned off so that a recycled container never saves or restores view state
        // under its generated id.
        container.setSaveEnabled(false);
        return new FragmentViewHolder(container);
    }

    FrameLayout getContainer() {
        // The cast always holds, because the only constructor takes a FrameLayout.
        return (FrameLayout) itemView;
    }
}
