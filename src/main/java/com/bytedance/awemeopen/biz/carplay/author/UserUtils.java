/*
 * Static checks on an author User: whether it is the signed-in viewer, flagged secret, private to
 * other viewers, or followed.
 */
package com.bytedance.awemeopen.biz.carplay.author;

import android.text.TextUtils;

import com.bytedance.awemeopen.appservice.AoServiceManager;
import com.bytedance.awemeopen.bizmodels.profile.User;
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult;
import com.bytedance.awemeopen.common.service.follow.IFollowService;
import com.bytedance.awemeopen.common.service.user.IUserInfoService;

@Deprecated
public class UserUtils {

  /**
   * 是否私密账户
   */
  public static boolean isPrivateAccount(User author) {
    // An account counts as private only when it belongs to someone else and its secret flag is
    // nonzero, so the viewer's own account never does.
    return author != null && !isSelf(author) && author.getSecret() != 0;
  }

  public static boolean isSecret(User author) {
    return author != null && author.getSecret() != 0;
  }

  public static boolean isSelf(User author) {
    if (author == null) {
      return false;
    }
    // Compares open ids; with no access token the null id matches only an author whose open id is
    // also null.
    AccessTokenResult accessToken = AoServiceManager.INSTANCE.get(IUserInfoService.class).getAccessToken();
    return TextUtils.equals(
        accessToken == null ? null : accessToken.getOpenId(),
        author.getOpenId());
  }

  public static boolean isFollowed(User author) {
    // Follow types 1 and 2 count as followed, and the viewer's own account is never reported as
    // followed.
    int followType = AoServiceManager.INSTANCE.get(IFollowService.class).followType(author.getOpenId(), author.getFollowStatus());
    return !isSelf(author) && (followType == 1 || followType == 2);
  }

}
