/*
 * Reports whether youth mode is on for a context, and supplies a birthday string.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

import android.content.Context;

import com.bytedance.bdp.bdpbase.annotation.BdpService;

@BdpService(
        category = "Content",
        title = "青少年模式",
        owner = "sunjie",
        desc = "青少年模式下仅仅输出青少年模式的内容",
        since = "1.0.6"
)
public interface AoYoungService extends AoCarplayService {

    boolean isYoungMode(Context context);

    String birthday();
}
