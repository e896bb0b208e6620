/*
 * Declares player configuration: how video aspect ranges map to ImageView scale types, whether
 * SurfaceView rendering is supported, how often the progress bar updates in listen and watch
 * modes, and how play items are chosen for a request. The one default method passes the call to
 * the nested DefaultImpls helper, which returns false. An implementation that does not override it
 * therefore reports no SurfaceView support.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.player;

import android.content.Context;
import android.widget.ImageView;

import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplayService;
import com.bytedance.awemeopen.infra.base.player.PlayRequest;
import com.bytedance.bdp.bdpbase.annotation.BdpService;

import java.util.List;

import kotlin.Pair;

import kotlin.ranges.IntRange;

@BdpService(
    title = "播放配置服务",
    desc = "播放配置服务",
    category = "Player",
    owner = "dev_delta",
    since = "3.9.0"
)
public interface AoPlayerConfigService extends AoCarplayService {
    /**
     * 获取各视频比例对应的缩放方式配置
     */
    List<Pair<IntRange, ImageView.ScaleType>> getVideoScaleTypeConfig(Context context);

    /**
     * 是否支持 surfaceView 渲染当前的视频内容
     */
    default boolean supportSurfaceView() {
        // Passing this to a static helper keeps the default body in one place, and other code can
        // also call that helper directly.
        return DefaultImpls.supportSurfaceView(this);
    }

    /**
     * 听抖音 更新播放进度间隔
     */
    long getListenSeekBarUpdateInterval();
    /**
     * 看抖音 更新播放进度间隔
     */
    long getWatchSeekBarUpdateInterval();

    /**
     * 为当前请求选择播放项
     * @param request 当前传入的request
     * @param env 播放环境
     */
    void selectPlayItems(PlayRequest request, AoPlayEnv env);

    /**
     * A class nested in an interface is implicitly public and static, so the helper needs no
     * service instance to exist.
     */
    final class DefaultImpls {

        /**
         * 默认不支持 surfaceView
         */
        public static boolean supportSurfaceView(AoPlayerConfigService service) {
            // Ignores its argument; the result is a fixed false.
            return false;
        }
    }
}
