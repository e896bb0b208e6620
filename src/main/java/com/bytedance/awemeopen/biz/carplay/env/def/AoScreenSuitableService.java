/*
 * Declares display queries used for screen adaptation.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

import android.content.Context;
import android.content.res.Resources;

import com.bytedance.bdp.bdpbase.annotation.BdpService;

@BdpService(
        category = "UI",
        title = "屏幕适配相关",
        owner = "sunjie",
        desc = "屏幕适配相关",
        since = "1.0.6"
)
public interface AoScreenSuitableService extends AoCarplayService {

    /**
     * Returns a boxed Integer, so a caller that unboxes it must handle a null result.
     */
    Integer getCurrentDisplayId(Context context);

    int getCsdDisplayId();

    boolean isWide(Resources resources);
}
