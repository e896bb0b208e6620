/*
 * Adds a fixed gap after each item of a linear RecyclerView except the last one, so there is no
 * trailing space at the end of the list.
 */
package com.bytedance.awemeopen.biz.carplay.base.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;

    public HorizontalItemDecoration(int leftRight) {
        this.leftRight = leftRight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The layout manager is cast to LinearLayoutManager, and the last position comes from its
        // item count.
        RecyclerView.LayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int lastPosition = layoutManager.getItemCount() - 1;
        int position = parent.getChildAdapterPosition(view);
        // Only the right offset is set; the other sides keep the values passed in.
        outRect.right = position == lastPosition ? 0 : leftRight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
