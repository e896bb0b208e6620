/*
 * Reserves spacing around the items of a RecyclerView laid out by GridLayoutManager or
 * StaggeredGridLayoutManager, and can paint optional divider drawables into that spacing.
 * getItemOffsets gives each cell offsets chosen so that every column loses the same width while
 * the gap between neighbours adds up to the divider width. onDraw then paints vertical and
 * horizontal bars into those gaps, using each visible child's decorated bounds and the offsets
 * gathered for it. Divider sizes come from the explicit pixel values or, when those are not
 * positive, from the drawables' intrinsic size. The span helpers turn an adapter position into a
 * column, a row and a span width for either manager type.
 */
package com.bytedance.awemeopen.biz.carplay.base.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Optional drawables; while one is null its draw pass returns at once, but the spacing still
     * comes from the size fields.
     */
    private Drawable mVerticalDivider;
    private Drawable mHorizontalDivider;
    private int mVerticalDividerWidth;
    private int mHorizontalDividerHeight;
    /**
     * Scratch rects that both draw passes overwrite for each child, so their contents are only
     * valid within one loop iteration.
     */
    private Rect mBounds = new Rect();
    private Rect mDecorBounds = new Rect();
    // 决定是否绘制上下左右的外分割线
    private boolean hasBorder;

    public GridItemDecoration(int dividerSize, boolean hasBorder) {
        this(dividerSize, dividerSize, hasBorder);
    }

    public GridItemDecoration(int dividerSize) {
        this(dividerSize, false);
    }

    public GridItemDecoration(int verticalDividerWidth, int horizontalDividerHeight) {
        this(verticalDividerWidth, horizontalDividerHeight, false);
    }

    /**
     * No drawables are set here, so only spacing applies until setVerticalDivider or
     * setHorizontalDivider is called.
     */
    public GridItemDecoration(int verticalDividerWidth, int horizontalDividerHeight,
                              boolean hasBorder) {
        mVerticalDividerWidth = verticalDividerWidth;
        mHorizontalDividerHeight = horizontalDividerHeight;
        this.hasBorder = hasBorder;
    }

    public void setDividerSize(int mDividerSize) {
        this.setDividerSize(mDividerSize, mDividerSize);
    }

    public void setDividerSize(int mVerticalDividerWidth, int mHorizontalDividerHeight) {
        this.setVerticalDividerWidth(mVerticalDividerWidth);
        this.setHorizontalDividerHeight(mHorizontalDividerHeight);
    }

    public void setVerticalDivider(Drawable mVerticalDivider) {
        this.mVerticalDivider = mVerticalDivider;
    }

    public void setHorizontalDivider(Drawable mHorizontalDivider) {
        this.mHorizontalDivider = mHorizontalDivider;
    }

    public void setVerticalDividerWidth(int mVerticalDividerWidth) {
        this.mVerticalDividerWidth = mVerticalDividerWidth;
    }

    public void setHorizontalDividerHeight(int mHorizontalDividerHeight) {
        this.mHorizontalDividerHeight = mHorizontalDividerHeight;
    }

    public void setHasBorder(boolean hasBorder) {
        this.hasBorder = hasBorder;
    }

    /**
     * An explicit positive width wins; otherwise the drawable's intrinsic width is used; with
     * neither, the result is 0 and no horizontal spacing is reserved.
     */
    public int getVerticalDividerWidth() {
        if (mVerticalDividerWidth > 0) {
            return mVerticalDividerWidth;
        }

        if (mVerticalDivider != null) {
            return mVerticalDivider.getIntrinsicWidth();
        }

        return 0;
    }

    public int getHorizontalDividerHeight() {
        if (mHorizontalDividerHeight > 0) {
            return mHorizontalDividerHeight;
        } else if (mHorizontalDivider != null) {
            return mHorizontalDivider.getIntrinsicHeight();
        } else {
            return 0;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {

        float dividerWidth = getVerticalDividerWidth();
        float dividerHeight = getHorizontalDividerHeight();

        // With no divider size on either axis, offsets are cleared and the span lookups are
        // skipped.
        if (dividerWidth == 0.0f && dividerHeight == 0.0f) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        int itemCount = parent.getAdapter().getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);
        // 总的列数
        int spanCount = getSpanCount(parent);
        // 当前itemView所占的位置
        int spanIndex = getSpanIndex(parent, itemPosition, spanCount, view);
        // 所在的行
        int line = getSpanGroupIndex(parent, itemPosition, spanCount);
        //当前view占的spanSize个数
        int spanSize = getSpanSize(parent, itemPosition);

        // The last row index is compared with each item's row, so the bottom row gets the outer
        // edge spacing instead of half a gap.
        int lastLine = getSpanGroupIndex(parent, itemCount - 1, spanCount); // 获取 最后一行的line索引

        // 每个item左右间距之和
        float spaceBasic = ((hasBorder ? 1 : -1) + spanCount) * dividerWidth / spanCount;
        // spaceBasic is the left plus right offset each cell gets, so all columns shrink equally:
        // (n+1)*w/n with a border and (n-1)*w/n without one.
        float leftSpace;
        float rightSpace;

        // With a border, 3 columns and w=30, spaceBasic=40: column 0 gets 30/10, column 1 gets
        // 20/20 and column 2 gets 10/30, so the outer edges and every inner gap are 30.
        if (hasBorder) {
            leftSpace = (spanIndex + 1) * dividerWidth - spanIndex * spaceBasic;
            float lastLeftSpace;
            if (spanSize > 1) {
                // item占多列时，右间距按所占的最后一列计算
                int lastSpanIndex = spanIndex + spanSize - 1;
                lastLeftSpace = (lastSpanIndex + 1) * dividerWidth - lastSpanIndex * spaceBasic;
            } else {
                lastLeftSpace = leftSpace;
            }
            // For a multi-span item, the right offset is that of its last covered column, so the
            // gap to the following cell still adds up to w.
            rightSpace = spaceBasic - lastLeftSpace;
        } else {
            // Without a border, 3 columns and w=30, spaceBasic=20 and spaceStep=10: columns get
            // 0/20, 10/10 and 20/0, so the inner gaps are 30 and the outer edges are 0.
            float spaceStep = dividerWidth - spaceBasic;
            leftSpace = spanIndex * spaceStep;
            rightSpace = spaceBasic - (spanSize > 1 ? (spanIndex + spanSize - 1) * spaceStep : leftSpace);
        }

        float topSpace;
        float bottomSpace;
        if (hasBorder) {
            // Inner rows split the divider height in half above and below, so two stacked rows
            // together leave one full dividerHeight between them.
            topSpace = line == 0 ? dividerHeight : dividerHeight / 2.0f;
            bottomSpace = line == lastLine ? dividerHeight : dividerHeight / 2.0f;
        } else {
            topSpace = line == 0 ? 0.0f : dividerHeight / 2.0f;
            bottomSpace = line == lastLine ? 0.0f : dividerHeight / 2.0f;
        }

        // Offsets are rounded to whole pixels, so with odd sizes neighbouring gaps can differ by
        // one pixel.
        outRect.set(Math.round(leftSpace), Math.round(topSpace), Math.round(rightSpace), Math.round(bottomSpace));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        // RecyclerView calls onDraw before drawing the children, so the bars sit beneath the
        // items; the horizontal pass runs second and paints over the crossings.
        drawVertical(c, parent);
        drawHorizontal(c, parent);
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        if (mVerticalDivider == null) {
            return;
        }

        c.save();
        int itemCount = parent.getAdapter().getItemCount();
        // 总的列数
        int spanCount = getSpanCount(parent);
        // 最后一行的索引
        int lastLine = getSpanGroupIndex(parent, itemCount - 1, spanCount);

        int dividerWidth = getVerticalDividerWidth();
        int dividerHeight = getHorizontalDividerHeight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // 包含分割线和margin的边界
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            // 各边的分割线偏移
            parent.getLayoutManager().calculateItemDecorationsForChild(child, mDecorBounds);

            int childPosition = parent.getChildAdapterPosition(child);
            // 当前项所 所在列
            int spanIndex = getSpanIndex(parent, childPosition, spanCount, child);
            // 当前项所在行
            int spanGroupIndex = getSpanGroupIndex(parent, childPosition, spanCount);
            // 占的spanSize
            int spanSize = getSpanSize(parent, childPosition);
            // Moving in by half the height puts the bar level with the top and bottom edges of the
            // item's content, so it stops where the row's horizontal gaps begin.
            int top = mBounds.top + dividerHeight / 2;
            int bottom = mBounds.bottom - dividerHeight / 2;

            int left;
            int right;

            // 第一行才绘制上边的divider
            // 最后一行才绘制下的边分割线
            if (spanGroupIndex == 0) {
                top = mBounds.top + (hasBorder ? dividerHeight : 0);
            }
            if (spanGroupIndex == lastLine) {
                bottom = mBounds.bottom - (hasBorder ? dividerHeight : 0);
            }

            // 当前View占到最后一列
            if (spanIndex + spanSize == spanCount) {
                // In the last column the bar fills the outer right edge strip when there is a
                // border, and otherwise has zero width.
                left = hasBorder ? mBounds.right - dividerWidth : mBounds.right;
                right = mBounds.right;
            } else {
                // 在右边绘制垂直的divider
                left = mBounds.right - mDecorBounds.right;
                // The bar starts where this cell's right offset begins and is w wide, so it also
                // covers the next cell's left offset, since the two add up to w.
                right = left + dividerWidth;
            }

            mVerticalDivider.setBounds(left, top, right, bottom);
            mVerticalDivider.draw(c);

            // 第一列在左边界再绘制一条divider
            if (spanIndex == 0 && hasBorder) {
                // With a border, the first column also gets a bar along the outer left edge,
                // reusing the same top and bottom.
                left = mBounds.left;
                right = left + dividerWidth;

                mVerticalDivider.setBounds(left, top, right, bottom);
                mVerticalDivider.draw(c);
            }
        }

        c.restore();
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        if (mHorizontalDivider == null) {
            return;
        }

        c.save();
        // col count
        int spanCount = getSpanCount(parent);
        // item count
        int itemCount = parent.getAdapter().getItemCount();
        // last line index
        int lastLine = getSpanGroupIndex(parent, itemCount - 1, spanCount);
        int dividerWidth = getVerticalDividerWidth();
        int dividerHeight = getHorizontalDividerHeight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            parent.getLayoutManager().calculateItemDecorationsForChild(child, mDecorBounds);

            //计算当前item在第几列
            int spanIndex = getSpanIndex(parent, childPosition, spanCount, child);
            int spanGroupIndex = getSpanGroupIndex(parent, childPosition, spanCount);
            // span size
            int spanSize = getSpanSize(parent, childPosition);

            // 决定分割线的top和bottom
            int top = mBounds.bottom - mDecorBounds.bottom;
            // The bar starts where this cell's bottom offset begins and is h tall, so it covers
            // this row's bottom half gap and the next row's top half gap.
            int bottom = top + dividerHeight;
            int left = mBounds.left;
            int right = mBounds.right;

            // 为最后一行 处理上下边界的情况
            if (spanGroupIndex == lastLine) {
                // In the bottom row the bar fills the outer bottom edge when there is a border,
                // and otherwise has zero height.
                top = hasBorder ? mBounds.bottom - dividerHeight : mBounds.bottom;
                bottom = mBounds.bottom;
            }

            // When the row ends before the last column, its final item stretches the bar w past
            // its content edge, into the vertical gap on its right.
            if ((spanIndex + spanSize) < spanCount) {
                if (childPosition < itemCount - 1) {
                    final int next = childPosition + 1;
                    // 当前item是本行最后一个时，分割线向右延伸覆盖垂直分割线
                    if (spanGroupIndex < getSpanGroupIndex(parent, next, spanCount)) {
                        // The next position falling in a later row marks this item as the last one
                        // in its row.
                        right = mBounds.right - mDecorBounds.right + dividerWidth;
                    }
                } else {
                    // 最后一个item，分割线向右延伸覆盖垂直分割线
                    right = right - mDecorBounds.right + dividerWidth;
                }
            }

            mHorizontalDivider.setBounds(left, top, right, bottom);
            mHorizontalDivider.draw(c);

            if (spanGroupIndex == 0) {
                if (!hasBorder) {
                    continue;
                }

                // 靠上边的距离生成一个divider
                top = mBounds.top;    // 靠上面的边界 和 内容区域一样长
                bottom = top + dividerHeight;   // 高度 是高度值的高度
            } else {
                // 从中间往上再生成一个divide的偏移
                bottom = mBounds.top + mDecorBounds.top;
                // Rows after the first paint a second bar ending at the content top, so it
                // overlaps the band painted by the previous row's bottom bar.
                top = bottom - dividerHeight;
            }

            mHorizontalDivider.setBounds(left, top, right, bottom);
            mHorizontalDivider.draw(c);
        }

        c.restore();
    }

    /**
     * Only the two grid managers are recognised; any other layout manager yields -1.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager)layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager)layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private int getSpanIndex(RecyclerView parent, int pos, int spanCount, View child) {
        int spanIndex = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // getSpanIndex 是获取 对应index的列索引
            spanIndex = ((GridLayoutManager)layoutManager).getSpanSizeLookup().getSpanIndex(pos, spanCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // 瀑布流从LayoutParams中取得所在列
            if (child.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                spanIndex = ((StaggeredGridLayoutManager.LayoutParams)child.getLayoutParams()).getSpanIndex();
            }
        }
        return spanIndex;
    }

    /**
     * For staggered grids the row is estimated as pos / spanCount, for example position 7 in 3
     * columns gives row 2; other managers always give row 0.
     */
    private int getSpanGroupIndex(RecyclerView parent, int pos, int spanCount) {
        int spanGroupIndex;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // 整个Item所在行的索引
            spanGroupIndex = ((GridLayoutManager)layoutManager).getSpanSizeLookup().getSpanGroupIndex(pos, spanCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanGroupIndex = pos / spanCount;
        } else {
            spanGroupIndex = 0;
        }
        return spanGroupIndex;
    }

    /**
     * Only GridLayoutManager can report spans wider than 1; any other manager counts each item as
     * one span.
     */
    private int getSpanSize(RecyclerView parent, int pos) {
        int spanSize = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // 当前Item 占得格子数
            spanSize = ((GridLayoutManager)layoutManager).getSpanSizeLookup().getSpanSize(pos);
        }
        return spanSize;
    }


}
