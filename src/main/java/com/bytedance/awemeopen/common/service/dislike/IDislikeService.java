/*
 * Declares the dislike service, which sends either one DislikeModel or a list of them with a
 * LoginConfig and reports back through a single DislikeCallback.
 */
package com.bytedance.awemeopen.common.service.dislike;

import android.content.Context;

import com.bytedance.awemeopen.bizmodels.user.LoginConfig;
import com.bytedance.awemeopen.common.service.IAoService;

import java.util.List;

public interface IDislikeService extends IAoService {
    /**
     * 点踩内容的dislike
     */
    void dislike(Context context, DislikeModel model, LoginConfig config, DislikeCallback callback);

    /**
     * 批量dislike
     */
    void dislike(Context context, List<DislikeModel> model, LoginConfig config, DislikeCallback callback);

    /**
     * Forwards onAllServiceRegistered to the IAoService default without extra work.
     */
    final class DefaultImpls {
        public static void onAllServiceRegistered(IDislikeService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
