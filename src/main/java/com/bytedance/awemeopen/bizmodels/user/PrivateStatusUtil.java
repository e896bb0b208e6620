/*
 * Derives a work's visibility from its AwemeStatus private-status code and its author's follow
 * status. Code 1 marks private, code 2 friend-visible, and a follow status of 2 counts as friends.
 * The static checks and the instance visibility check all return false when the Aweme, its status
 * or, where needed, its author is null.
 */
package com.bytedance.awemeopen.bizmodels.user;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.bizmodels.feed.AwemeStatus;
import com.bytedance.awemeopen.bizmodels.profile.User;

public final class PrivateStatusUtil {

    public static final PrivateStatusUtil INSTANCE = new PrivateStatusUtil();

    private PrivateStatusUtil() {
    }

    public static boolean isPrivate(Aweme aweme) {
        AwemeStatus status;
        // The ternary gives false when the Aweme or its status is missing, and otherwise whether
        // the code equals 1.
        if ((aweme == null || (status = aweme.getStatus()) == null) ? false : status.getPrivateStatus() == 1) {
            return true;
        }
        return false;
    }

    public static boolean isFriendVisible(Aweme aweme) {
        AwemeStatus status;
        if ((aweme == null || (status = aweme.getStatus()) == null) ? false : status.getPrivateStatus() == 2) {
            return true;
        }
        return false;
    }

    public static boolean isFriends(Aweme aweme) {
        User author;
        if (!(aweme == null || (author = aweme.getAuthor()) == null)) {
            // Follow status 2 is the only value treated as friends; the comparison reduces to 1 or
            // 0 before the nonzero test.
            if ((author.getFollowStatus() == 2 ? (char) 1 : 0) != 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean isAwemeVisibleForUser(Aweme aweme) {
        // A missing Aweme or status makes the work invisible.
        if ((aweme == null ? null : aweme.getStatus()) == null) {
            return false;
        }
        AwemeStatus status2 = aweme.getStatus();
        if (status2 == null) {
            return false;
        }
        // Example: code 0 gives true, 1 gives false, and 2 gives true only when the author's
        // follow status is 2.
        int privateStatus = status2.getPrivateStatus();
        if (privateStatus == 0) {
            return true;
        }
        // Friend-only works are visible when the author is a mutual follow
        if (privateStatus == 2 && aweme.getAuthor() != null) {
            User author = aweme.getAuthor();
            return author != null && author.getFollowStatus() == 2;
        }
        // Codes other than 0 and 2, and friend-only works without an author, fall through to
        // invisible.
        return false;
    }
}
