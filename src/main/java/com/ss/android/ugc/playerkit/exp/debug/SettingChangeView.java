/*
 * A full-screen overlay for editing one setting's debug override: it shows the key as a title and
 * the JSON of the current value in an editable field, with Cancel, Rollback and Update buttons.
 * updateData fills it and makes it visible; each button hides it again. Rollback and Update write
 * to PlayerSettingDebugCache.cache, refresh the shown data and notify the listener, so updateData
 * and setChangeListener must both have been called before either button is pressed.
 */
package com.ss.android.ugc.playerkit.exp.debug;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.playerkit.exp.PlayerSettingDebugCache;

public class SettingChangeView extends FrameLayout {
    SettingShowData showData;
    TextView title;
    EditText msg;

    public interface OnChangedListener {
        void onChanged(SettingShowData data);
    }

    private OnChangedListener onChangedListener;

    public SettingChangeView(Context context) {
        super(context);
        // Alpha 127 of 255 dims the screen behind the centred panel.
        setBackgroundColor(Color.argb(127, 0, 0, 0));
        // A no-op listener makes the overlay clickable, so taps on the dimmed area are consumed
        // here instead of reaching views beneath.
        setOnClickListener(v -> {/*ignore*/ });


        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Gravity.CENTER in FrameLayout parameters centres the panel vertically in the overlay.
        root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(root);

        title = new TextView(getContext());
        title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        title.setPadding(10, 10, 10, 10);
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        root.addView(title);

        msg = new EditText(getContext());
        msg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        msg.setPadding(20, 20, 20, 20);
        msg.setTextSize(14);
        msg.setTextColor(Color.DKGRAY);
        root.addView(msg);

        LinearLayout buttonContainer = new LinearLayout(context);
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Three buttons of weight 1 and width 0 against a weight sum of 3 each get one third of
        // the row.
        buttonContainer.setWeightSum(3);
        root.addView(buttonContainer, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));


        TextView cancel = new TextView(context);
        cancel.setTextSize(16);
        cancel.setTextColor(Color.BLACK);
        cancel.setText("Cancel");
        // Cancel only hides the overlay; the cache and listener are untouched.
        cancel.setOnClickListener((v) -> {
            setVisibility(GONE);
        });
        cancel.setPadding(0, 10, 0, 10);
        cancel.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams cancelLayoutParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelLayoutParams.weight = 1;
        buttonContainer.addView(cancel, cancelLayoutParams);

        TextView rollback = new TextView(context);
        rollback.setTextSize(16);
        rollback.setTextColor(Color.BLACK);
        rollback.setText("Rollback");
        rollback.setPadding(0, 10, 0, 10);
        rollback.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams rollbackLayoutParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rollbackLayoutParams.weight = 1;
        buttonContainer.addView(rollback, rollbackLayoutParams);
        // Rollback hides the overlay, then removes the stored override for the shown key.
        rollback.setOnClickListener((v) -> {
            setVisibility(GONE);
            clearDebugCache();
        });

        TextView update = new TextView(context);
        update.setTextSize(16);
        update.setTextColor(Color.BLACK);
        update.setText("Update");
        update.setPadding(0, 10, 0, 10);
        update.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams updateLayoutParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        updateLayoutParams.weight = 1;
        buttonContainer.addView(update, updateLayoutParams);
        update.setOnClickListener((v) -> {
            setVisibility(GONE);
            updateDebugCache();
        });
    }

    /**
     * After the override is removed, updateValue reloads the shown value and the listener is told
     * so the list can redraw.
     */
    private void clearDebugCache() {
        PlayerSettingDebugCache.cache.clear(showData.getKey());
        showData.updateValue();
        onChangedListener.onChanged(showData);
    }

    /**
     * The trimmed text is compared with the trimmed JSON of the current value; if they match,
     * nothing is written and the listener is not called. Otherwise the raw text is stored unparsed
     * as the override.
     */
    private void updateDebugCache() {
        String value = msg.getText().toString().trim();
        if (!TextUtils.equals(value, PlayerSettingDebugCache.gson.toJson(showData.getValue()).trim())) {
            PlayerSettingDebugCache.cache.update(showData.getKey(), value);
            showData.updateValue();
            onChangedListener.onChanged(showData);
        }
    }

    public void setChangeListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    /**
     * The field is prefilled with the current value serialised by the shared Gson instance, and
     * the overlay becomes visible.
     */
    public void updateData(SettingShowData data) {
        showData = data;
        title.setText(data.getKey());
        msg.setText(PlayerSettingDebugCache.gson.toJson(showData.getValue()));
        setVisibility(VISIBLE);
    }
}
