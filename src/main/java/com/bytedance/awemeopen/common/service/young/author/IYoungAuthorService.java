/*
 * Declares a service that fetches an author's article list and a user's profile, handing each
 * result back asynchronously through a callback. It also takes on the IAoService and IRecyclable
 * contracts.
 */
package com.bytedance.awemeopen.common.service.young.author;

import android.content.Context;

import com.bytedance.awemeopen.bizmodels.profile.User;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.common.service.author.ArticleListCallback;
import com.bytedance.awemeopen.common.service.base.IRecyclable;
import com.bytedance.awemeopen.domain.base.template.ObjectCallback;

public interface IYoungAuthorService extends IAoService, IRecyclable {
    public void getArticleList(Context context,
                               YoungArticleListParams params,
                               ArticleListCallback callback);

    public void getUserProfile(Context context,
                               String userId,
                               ObjectCallback<User> callback);

    /**
     * Static helper for implementers: onAllServiceRegistered here only delegates to IAoService's
     * shared default.
     */
    final class DefaultImpls {
        public static void onAllServiceRegistered(IYoungAuthorService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
