/*
 * A list row showing a setting's key and the JSON of its current value. init refills it for a
 * given item, showing the value in blue when a debug override is stored for that key and in dark
 * gray otherwise.
 */
package com.ss.android.ugc.playerkit.exp.debug;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.playerkit.exp.PlayerSettingDebugCache;

public class SettingItemView extends LinearLayout {
    private final TextView title;
    private final TextView msg;
    public SettingItemView(Context context) {
        super(context);

        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins are fixed pixel values, not density-scaled.
        params.setMargins(50, 200, 50, 200);
        setLayoutParams(params);

        title = new TextView(getContext());
        title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        title.setPadding(10, 10, 10, 10);
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);

        msg = new TextView(getContext());
        msg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        msg.setPadding(20, 20, 20, 20);
        msg.setTextSize(12);
        msg.setTextColor(Color.DKGRAY);


        addView(title);
        addView(msg);
    }

    public void init(SettingShowData item) {
        title.setText(item.getKey());
        msg.setText(PlayerSettingDebugCache.gson.toJson(item.getValue()));
        // Both colours must be set on every call because the adapter reuses rows, and a recycled
        // row would otherwise keep a stale blue.
        if (PlayerSettingDebugCache.cache.hasKey(item.getKey())) {
            msg.setTextColor(Color.BLUE);
        } else {
            msg.setTextColor(Color.DKGRAY);
        }

        // Passes this row to the item; because rows are reused, one view may be handed to several
        // items over time.
        item.updateAttachView(this);
    }
}
