/*
 * createSelector is the only way in, and it returns the popup behind IOptionSelector. The
 * constructor builds one TextView per Option in list order, so options and optionViews share
 * indices, which select and updateSelectOption rely on. The selection is never stored as a number;
 * it lives only in each view's selected flag and text colour. The popup window is built once and
 * reused by every showAsDropDown and dismiss.
 */
package com.bytedance.auto.lite.style.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the drop-down option list used for playback speed and definition.
 */
public class OptionSelectorFactory {

    /**
     * A selectedIndex outside the list, such as -1, starts with no option highlighted.
     */
    public static IOptionSelector createSelector(Context context, List<Option> options, int selectedIndex) {
        return new PopupOptionSelector(context, options, selectedIndex);
    }

    /**
     * A vertical list in a PopupWindow. A click asks the callback first; only when it returns true
     * does the clicked option become the selected one. The popup closes after every click.
     */
    private static class PopupOptionSelector implements IOptionSelector {
        private static final int COLOR_NORMAL = Color.WHITE;
        private static final int COLOR_SELECTED = 0xFFFE2C55;

        private final PopupWindow popupWindow;
        /**
         * Parallel to options: view i shows options.get(i).
         */
        private final List<TextView> optionViews = new ArrayList<>();
        private final List<Option> options;
        private OnOptionClickCallback callback;

        PopupOptionSelector(Context context, List<Option> options, int selectedIndex) {
            this.options = options;
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE6202020);
            background.setCornerRadius(dp(context, 12));
            container.setBackground(background);
            int padding = (int) dp(context, 8);
            container.setPadding(padding, padding, padding, padding);
            for (Option option : options) {
                TextView item = new TextView(context);
                item.setText(option.getText());
                item.setContentDescription(option.getContentDescription());
                item.setGravity(Gravity.CENTER);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                int itemPadding = (int) dp(context, 12);
                item.setPadding(itemPadding * 2, itemPadding, itemPadding * 2, itemPadding);
                // The listener captures the Option itself, so a click reports the option and not
                // its position.
                item.setOnClickListener(v -> onOptionClick(option));
                container.addView(item, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                optionViews.add(item);
            }
            // The last argument makes the popup focusable, so it takes key input while it is
            // shown.
            popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // The transparent drawable adds nothing visible, so the container's rounded background
            // is what is seen; with setOutsideTouchable(true) on the next line, a touch outside
            // the popup dismisses it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            select(selectedIndex);
        }

        private static float dp(Context context, float value) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }

        private void onOptionClick(Option option) {
            // With no callback set, every click selects its option.
            boolean canSelect = callback == null || callback.onClick(option);
            if (canSelect) {
                // Selection goes through the id, so when two options share an id the first of them
                // is highlighted.
                updateSelectOption(option);
            }
            // The popup closes even when the callback refused the option.
            dismiss();
        }

        private void select(int index) {
            // For a valid index exactly one view is highlighted, and the rest are reset to normal,
            // so an earlier highlight never lingers.
            for (int i = 0; i < optionViews.size(); i++) {
                TextView view = optionViews.get(i);
                view.setSelected(i == index);
                view.setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }

        @Override
        public void setOnOptionClickCallback(OnOptionClickCallback callback) {
            this.callback = callback;
        }

        @Override
        public void updateSelectOption(Option option) {
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).getId() == option.getId()) {
                    // The first matching id wins; an option with no match leaves the current
                    // highlight unchanged.
                    select(i);
                    return;
                }
            }
        }

        @Override
        public void showAsDropDown(View anchor) {
            popupWindow.showAsDropDown(anchor);
        }

        @Override
        public void dismiss() {
            // This check makes dismiss a no-op while the popup is hidden, so callers need not
            // check isShowing first.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        @Override
        public boolean isShowing() {
            return popupWindow.isShowing();
        }
    }
}
