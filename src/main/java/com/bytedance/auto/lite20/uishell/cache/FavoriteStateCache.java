/*
 * Holds a process-wide map from feed item to its favorite flag. The map keeps at most five
 * entries, evicting the least recently accessed one, and is emptied whenever the account logs in
 * or out. The static block registers the account observer before the map is assigned, so the
 * observer's null check matters if an event is delivered before that assignment. Callers read and
 * write through getCacheData, which returns the live map itself.
 */
package com.bytedance.auto.lite20.uishell.cache;

import com.bytedance.auto.lite.base.event.AccountEvent;
import com.bytedance.auto.lite.base.event.GlobalData;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;
import com.bytedance.auto.lite20.uishell.data.FeedItemModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FavoriteStateCache {

    public static final String TAG = "FavoriteStateCache";
    public static final FavoriteStateCache INSTANCE = new FavoriteStateCache();
    /**
     * Entry cap. When a sixth distinct key is inserted, the key accessed longest ago is evicted.
     */
    public static final int MAX_PLAY_KEY_CACHE_SIZE = 5;
    /**
     * Lookups depend on FeedItemModel's equals and hashCode.
     */
    private static final Map<FeedItemModel, Boolean> _cacheData;

    static {
        // Favorite states belong to the account, so drop them on login/logout
        GlobalData.INSTANCE.getAccountEvent().observeForever(accountEvent -> {
            CubeLogger.d(TAG, "accountEvent: " + accountEvent);
            // A null event, or any event other than LOGIN or LOGOUT, leaves the cache untouched.
            if (accountEvent != null) {
                switch (accountEvent) {
                    case LOGIN:
                    case LOGOUT:
                        Map<FeedItemModel, Boolean> cacheData = FavoriteStateCache._cacheData;
                        if (cacheData != null) {
                            cacheData.clear();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Access-ordered LRU map holding at most MAX_PLAY_KEY_CACHE_SIZE entries
        _cacheData = new LinkedHashMap<FeedItemModel, Boolean>(
                MAX_PLAY_KEY_CACHE_SIZE + 1, 1.0f, true) {

            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > MAX_PLAY_KEY_CACHE_SIZE;
            }
        };
    }

    private FavoriteStateCache() {
    }

    /**
     * Returns the shared map, not a copy. Gets and puts through it therefore change the access
     * order that decides eviction.
     */
    public final Map<FeedItemModel, Boolean> getCacheData() {return _cacheData;}
}
