/*
 * Supplies the rows for the settings list from a key-to-value map. filter rebuilds the rows from
 * keys that contain the query, ignoring case, and sorts them: keys passed to update first, then
 * keys with a stored override, then the rest, each group alphabetical. Keys passed to update
 * affect the order only at the next filter call.
 */
package com.ss.android.ugc.playerkit.exp.debug;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ss.android.ugc.playerkit.exp.PlayerSettingDebugCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SettingListAdapter extends BaseAdapter{

    private final List<SettingShowData> data = new ArrayList<>();
    private final Map<String, Object> map;
    private final List<String> updateList = new ArrayList<>();

    public SettingListAdapter(Map<String, Object> map) {
        this.map = map;
        // An empty query matches every key, since any string contains "".
        filter("");
    }

    public void filter(String query) {
        // A null query is treated as empty.
        query = query == null ? "" : query;
        List<SettingShowData> showList = new ArrayList<>();
        for (String key : map.keySet()) {
            if (key.toLowerCase().contains(query.toLowerCase())) {
                showList.add(new SettingShowData(key));
            }
        }

        // Keys passed to update rank ahead of the rest, and override keys ahead of keys without
        // one. For example, a key passed to update sorts before one only in the cache (-1). Two
        // keys both passed to update, or two keys both with overrides, fall through to compareTo.
        Collections.sort(showList, (o1, o2) -> {
            if (!updateList.contains(o1.getKey()) || !updateList.contains(o2.getKey())) {
                if (updateList.contains(o1.getKey())) {
                    return -1;
                }

                if (updateList.contains(o2.getKey())) {
                    return 1;
                }

                if (!PlayerSettingDebugCache.cache.hasKey(o1.getKey())
                        || !PlayerSettingDebugCache.cache.hasKey(o2.getKey())) {
                    if (PlayerSettingDebugCache.cache.hasKey(o1.getKey())) {
                        return -1;
                    } else if (PlayerSettingDebugCache.cache.hasKey(o2.getKey())) {
                        return 1;
                    }
                }
            }

            return o1.getKey().compareTo(o2.getKey());
        });

        data.clear();
        data.addAll(showList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SettingShowData getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the key's hash, so two different keys can share an id.
        return getItem(position).getKey().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingShowData item = getItem(position);

        SettingItemView view = null;
        // Reused views are cast directly, which holds because this adapter only ever creates
        // SettingItemView rows.
        if (convertView == null) {
            view = new SettingItemView(parent.getContext());
        } else {
            view = (SettingItemView) convertView;
        }

        view.init(item);

        return view;
    }

    public void update(SettingShowData data) {
        // The same key may be added more than once; only contains is checked, so repeats change
        // nothing.
        updateList.add(data.getKey());
    }
}
