/*
 * Single host hook for showing a toast, so each head unit can display it in its own way.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

import android.content.Context;

import com.bytedance.bdp.bdpbase.annotation.BdpService;

@BdpService(
        category = "UI",
        title = "Toast",
        owner = "chenhao",
        desc = "Toast在多车机效果有变化",
        since = "1.0.6"
)
public interface AoToastService extends AoCarplayService {

    /**
     * 显示Toast
     */
    void showToast(Context context, CharSequence message, int duration);

}
