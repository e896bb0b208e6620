// Stand-in for the closed news settings SDK: serves ILocalSettings interfaces the same way as SettingsCache, from the same stored settings.
package com.bytedance.news.common.settings.internal;

public class LocalSettingsCache extends SettingsCache {
}
