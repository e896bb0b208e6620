/*
 * Holds one process-wide, access-ordered map from String keys to MediaUrlCache, capped at ten
 * entries. The map is static, so the singleton's getter and the static clearCache both act on the
 * same contents.
 */
package com.bytedance.auto.lite20.uishell.play.parse;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 用于保持MediaData的缓存公用，这里缓存的肯定是同一个FeedItemModel的数据
 */
public final class MediaParseCache {

  public static final MediaParseCache INSTANCE = new MediaParseCache();

  private static final int MAX_PLAY_KEY_CACHE_SIZE = 10;

  private MediaParseCache() {
  }

  public static void clearCache() {
    mapMediaId2PlayKey.clear();
  }

  public final Map<String, MediaUrlCache> getMapMediaId2PlayKey() {
    return mapMediaId2PlayKey;
  }

  public static final Map<String, MediaUrlCache> mapMediaId2PlayKey =
      new LinkedHashMap<String, MediaUrlCache>(
          /* initialCapacity = */ MAX_PLAY_KEY_CACHE_SIZE + 1,
          /* loadFactor = */ 1f,
          /* accessOrder = */ true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
          // Runs after each insertion, so adding an eleventh entry evicts the one accessed least
          // recently and the size stays at ten.
          return size() > MAX_PLAY_KEY_CACHE_SIZE;
        }
      };
}
