/*
 * Callback that decides whether a given author is the current user.
 */
package com.bytedance.awemeopen.biz.carplay.author;

import com.bytedance.awemeopen.bizmodels.profile.User;

public interface AuthorCallback {

  boolean isSameUser(User awemeAuthor);

}
