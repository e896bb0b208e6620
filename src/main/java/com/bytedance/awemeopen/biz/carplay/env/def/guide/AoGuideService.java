/*
 * Declares a UI service that shows a listening guide over a given region of a fragment.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.guide;

import android.graphics.RectF;

import androidx.fragment.app.Fragment;

import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplayService;
import com.bytedance.bdp.bdpbase.annotation.BdpService;

@BdpService(
        title = "引导对话框",
        desc = "引导对话框相关支持",
        category = "UI",
        owner = "dev_alpha",
        since = "3.2.0"
)
public interface AoGuideService extends AoCarplayService {

    /**
     * 在指定区域显示收听相关的引导
     */
    void onListenGuide(Fragment fragment, RectF rf);
}
