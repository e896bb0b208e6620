/*
 * Declares the service for digging and undigging an item, addressed either by an Aweme or by its
 * item id string. Results go to a DiggCallback rather than being returned. isDigged and
 * diggedCount read state for an Aweme, status listeners can be added and removed, and updateCache
 * takes a map from string key to boolean digg state.
 */
package com.bytedance.awemeopen.common.service.digg;

import android.content.Context;

import com.bytedance.awemeopen.bizmodels.digg.DiggWorkingMode;
import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.bizmodels.user.LoginConfig;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.common.service.base.IRecyclable;

import java.util.Map;

/**
 * 点赞接口
 */
public interface IDiggService extends IAoService, IRecyclable {
    void digg(Context context, Aweme aweme, LoginConfig config, DiggCallback diggCallback);

    void digg(Context context, String itemId, LoginConfig config, DiggCallback diggCallback);

    void undigg(Context context, Aweme aweme, LoginConfig config, DiggCallback diggCallback);

    void undigg(Context context, String itemId, LoginConfig config, DiggCallback diggCallback);

    boolean isDigged(Context context, Aweme aweme);

    long diggedCount(Context context, Aweme aweme);

    void addDiggStatusListener(DiggStatusListener listener);

    void removeDiggStatusListener(DiggStatusListener listener);

    void updateCache(Map<String, Boolean> diggResult);

    void setWorkingMode(DiggWorkingMode workingMode);

    /**
     * Static helper for Java implementers; onAllServiceRegistered does nothing but forward to the
     * IAoService default.
     */
    final class DefaultImpls {
        public static void onAllServiceRegistered(IDiggService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
