/*
 * Defines the author follow service. Follow and unfollow calls return nothing and report through a
 * FollowCallback. Synchronous queries read a follow state either by id and type or from an Aweme.
 * States are small ints, where 4 marks a follow or unfollow request still in flight.
 * updateFollowStatusCache writes a state for an openId, and FollowStatusListeners are added and
 * removed explicitly to observe changes.
 */
package com.bytedance.awemeopen.common.service.follow;

import android.content.Context;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.bizmodels.profile.User;
import com.bytedance.awemeopen.bizmodels.user.LoginConfig;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.common.service.base.IRecyclable;

/**
 * 作者关注相关服务： 关注、取关、是否已关注、通知关注态变化
 */
public interface IFollowService extends IAoService, IRecyclable {

    /**
     * Single holder that exposes the same status constants as the interface fields, for callers
     * that reach them through COMPANION.
     */
    Companion COMPANION = Companion.$$INSTANCE;

    /**
     * 关注状态
     * 未关注 0
     * 关注 1
     * 互相关注 2
     */
    int FOLLOW_STATUS_NONE = 0;
    // 末态：已关注
    int FOLLOW_STATUS_FOLLOWED = 1;
    // 末态：互相关注
    int FOLLOW_STATUS_MUTUAL_FOLLOWED = 2;
    // 动作：关注/取关请求中
    int FOLLOW_STATUS_FOLLOW_REQUESTING = 4;

    /**
     * 关注某用户
     */
    void followByOpenId(Context context, String userId, int type, FollowExtra followExtra, LoginConfig loginConfig, FollowCallback followCallback);

    /**
     * 取关某用户
     */
    void unFollowByOpenId(Context context, String userId, int type, LoginConfig loginConfig, FollowCallback followCallback);

    /**
     * 是否已关注该用户
     */
    boolean isFollowed(String id, int type);

    boolean isFollowed(Aweme aweme);

    boolean isFollowed(Aweme aweme, int type);

    /**
     * 关注类型
     */
    int followType(Aweme aweme);

    int followType(String id, int type);

    boolean isFollowable(Context context, Aweme aweme);

    /**
     * True while a follow or unfollow for the item's author is pending, the state that
     * FOLLOW_STATUS_FOLLOW_REQUESTING (4) names.
     */
    boolean isFollowRequesting(Aweme aweme);

    boolean isFollowRequesting(String awemeId, int type);

    /**
     * followTag takes the FOLLOW_STATUS values, for example 2 to record a mutual follow for that
     * openId.
     */
    void updateFollowStatusCache(String openId, int followTag);

    void addFollowStatusListener(FollowStatusListener followStatusListener);

    void removeFollowStatusListener(FollowStatusListener followStatusListener);

    /**
     * 获取粉丝数
     */
    long getFollowerCount(User user);

    /**
     * 获取合规改造后关注数展示文案
     */
    String getComplianceFollowCount(User user);

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        public static final int FOLLOW_STATUS_NONE = 0;

        public static final int FOLLOW_STATUS_FOLLOWED = 1;

        public static final int FOLLOW_STATUS_MUTUAL_FOLLOWED = 2;

        /**
         * The value is 4, not 3, and mirrors the interface field of the same name; the two must
         * stay equal or callers reading either one would disagree.
         */
        public static final int FOLLOW_STATUS_FOLLOW_REQUESTING = 4;

        /**
         * Private, so $$INSTANCE is the only instance.
         */
        private Companion() {
        }
    }

    final class DefaultImpls {
        /**
         * Delegates the registration hook to the base service default.
         */
        public static void onAllServiceRegistered(IFollowService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
