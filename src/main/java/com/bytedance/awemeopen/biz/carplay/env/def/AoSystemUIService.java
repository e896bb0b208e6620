/*
 * Declares system UI queries for the title bar, status bar and tab indicator offsets, a hover
 * setup for the screen edge on a root view, and lifecycle forwarding from the hosting Activity.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.bdp.bdpbase.annotation.BdpService;

@BdpService(
        category = "UI",
        title = "系统UI调整",
        owner = "zhangwei",
        desc = "系统UI调整，调整状态栏相关",
        since = "3.2.0")
public interface AoSystemUIService extends AoCarplayService {

    /**
     * Page type tags. The Companion below repeats them with identical values, so either reference
     * gives the same string.
     */
    String TYPE_AUTHOR = "AUTHOR";
    String TYPE_FEED = "FEED";
    String TYPE_IMAGE = "IMAGE";
    String TYPE_OTHER = "OTHER";

    public static final Companion COMPANION = Companion.INSTANCE;

    static final class Companion {
        public static final String TYPE_AUTHOR = "AUTHOR";
        public static final String TYPE_FEED = "FEED";
        public static final String TYPE_IMAGE = "IMAGE";
        public static final String TYPE_OTHER = "OTHER";

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    /**
     * 类似与Activity.getActionBar().getHeight()
     */
    int getTitleBarHeight(final Activity activity);

    /**
     * 设置触屏边缘热点
     */
    void toSetOnHoverListener(View rootView);

    /**
     * 获取状态栏高度
     */
    int getStatusBarHeight(final Context context);

    /**
     * 作者页头部tabLayout切换指示灯距离背景图片高度的差值
     */
    int getTitleCenterLineTopMargin(Activity activity);

    /**
     * Forwarded from the Activity's own onResume. onPause and onStop below do the same for their
     * matching callbacks.
     */
    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);
}
