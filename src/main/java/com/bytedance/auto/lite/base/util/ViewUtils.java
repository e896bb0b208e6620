/*
 * Turns counts into short display text using ten-thousand and hundred-million units from string
 * resources, and tells whether a touch falls outside an edit box. formatCount rounds through a
 * shared "#.#" format, while getDigCount truncates to one decimal with integer arithmetic.
 * isShouldHideKeyboard also clears the box's focus as a side effect.
 */
package com.bytedance.auto.lite.base.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.bytedance.auto.lite.base.R;

import java.text.DecimalFormat;

/**
 * 存放自定义View中的一些静态基础方法
 */
public class ViewUtils {

    /**
     * Unit sizes (ten thousand and one hundred million) and one tenth of each, used for the single
     * decimal digit.
     */
    private static final long COUNT_TEN_TH = 10000;
    private static final long COUNT_TEN_TH_POINT = 1000;
    private static final long COUNT_BILLION = 100000000;
    private static final long COUNT_BILLION_POINT = 10000000;

    /**
     * Keeps at most one decimal and drops a trailing zero, so 1.0 prints as "1".
     */
    private final static DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.#");

    public static String formatCount(Context context, long count) {
        String formatCount = "";
        // The threshold is 99,999,500, not 100,000,000, so a count like 99,999,600 prints as "1"
        // in the larger unit instead of "10000" in the ten-thousand unit. For example, 12,345
        // becomes 1.2345 and prints as "1.2" with num_ten_th. Counts below 10,000, including
        // negatives, print as plain numbers.
        if (count >= COUNT_BILLION - COUNT_TEN_TH_POINT / 2) {
            float value = count * 1.0f / COUNT_BILLION;
            formatCount = context.getResources().getString(R.string.num_format_billion, DECIMAL_FORMAT.format(value));
        } else if (count >= COUNT_TEN_TH) {
            float value = count * 1.0f / COUNT_TEN_TH;
            formatCount = context.getResources().getString(R.string.num_ten_th, DECIMAL_FORMAT.format(value));
        } else {
            formatCount = String.valueOf(count);
        }

        return formatCount;
    }

    public static String getDigCount(Context context, long count) {
        String text = "";
        StringBuilder stringBuilder = new StringBuilder();
        // Truncates rather than rounds. For example, 150,000,000 gives 1 and 5, so "1.5", while
        // 109,000,000 leaves less than a tenth and prints "1". The ten-thousand branch works the
        // same way: 12,345 gives "1.2" and 10,999 gives "1".
        if (count >= COUNT_BILLION) {
            long countInt = count / COUNT_BILLION;
            long countPoint = count % COUNT_BILLION;
            long countPointInt = 0L;
            if (countPoint >= COUNT_BILLION_POINT) {
                countPointInt = countPoint / COUNT_BILLION_POINT;
            }

            stringBuilder.append(countInt);
            if (countPointInt > 0) {
                stringBuilder.append(".");
                stringBuilder.append(countPointInt);
            }
            stringBuilder.append(context.getString(R.string.num_billion));
            text = stringBuilder.toString();
        } else if (count >= COUNT_TEN_TH) {
            long countInt = count / COUNT_TEN_TH;
            long countPoint = count % COUNT_TEN_TH;
            long countPointInt = 0L;
            if (countPoint >= COUNT_TEN_TH_POINT) {
                countPointInt = countPoint / COUNT_TEN_TH_POINT;
            }

            stringBuilder.append(countInt);
            if (countPointInt > 0) {
                stringBuilder.append(".");
                stringBuilder.append(countPointInt);
            }
            stringBuilder.append(context.getString(R.string.num_th));
            text = stringBuilder.toString();
        } else {
            text = stringBuilder.append(count).toString();
        }
        return text;
    }

    /**
     * 点击事件是否在搜索输入框以外，如果在以外表示需要key失去焦点
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns false for any view that is not an EditText. The comparisons are strict, so a
        // touch exactly on an edge counts as outside and clears focus.
        boolean result = false;
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                result = false;
            } else {
                // Only a touch outside the box takes its focus away.
                v.clearFocus();
                result = true;
            }
        }
        return result;
    }
}
