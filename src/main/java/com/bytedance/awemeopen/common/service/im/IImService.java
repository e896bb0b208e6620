/*
 * Declares the instant-messaging entry: isAvailable reports whether messaging can be used, and
 * openIm opens a conversation with the user given by openId from an Activity.
 */
package com.bytedance.awemeopen.common.service.im;

import android.app.Activity;

import com.bytedance.awemeopen.common.service.IAoService;

public interface IImService extends IAoService {

    /**
     * im是否可用
     */
    boolean isAvailable();

    /**
     * 打开im
     */
    void openIm(Activity activity, String openId);

    final class DefaultImpls {
        public static void onAllServiceRegistered(IImService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
