/*
 * Computes a column count by dividing the item count by maxColumn and rounding up only when the
 * remainder exceeds half of maxColumn.
 */
package com.bytedance.auto.lite.adaption.platform;

import com.bytedance.auto.lite.adaption.common.ViewItemAdapter;

public final class DefaultViewItemAdapter implements ViewItemAdapter {
    @Override
    public int getItemColumns(int maxColumn, int itemCount) {
        // Guards against division by zero; a non-positive maxColumn yields one column.
        if (maxColumn <= 0) {
            return 1;
        }
        int columns = itemCount / maxColumn;
        // With maxColumn 4 and 7 items: 7 / 4 = 1, remainder 3 > 2, so 2. With 6 items the
        // remainder 2 is not above 2, so 1. With 2 items the result is 0.
        if ((itemCount % maxColumn) > (maxColumn / 2)) {
            columns += 1;
        }
        return columns;
    }
}
