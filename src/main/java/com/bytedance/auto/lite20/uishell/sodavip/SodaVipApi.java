package com.bytedance.auto.lite20.uishell.sodavip;

import kotlin.coroutines.Continuation;

/**
 * 汽水VIP 相关接口
 */
public interface SodaVipApi {

    /**
     * 立即刷新 -- VIP 身份
     * @return 是否 VIP 身份
     */
    Object refreshIsVip(Continuation<? super Boolean> continuation);

    /**
     * 本地读取保持缓存，获取得到当前是否是VIP身份。
     *
     * <br/><br/>该值如果需要实时准确，需要等待await协程完成，{@link #refreshIsVip(Continuation)} <br/>
     *
     * @return 是否是VIP
     */
    boolean isVipLocal();

    /**
     * 本地读取保持缓存，获取得到当前是否拥有音乐会员权益，true(拥有) | false(提示非音乐会员)
     *
     * @return true(可免费畅听歌曲) | false(提售卖付费引导)
     */
    boolean getHasSodaMemberScopeLocal();


}
