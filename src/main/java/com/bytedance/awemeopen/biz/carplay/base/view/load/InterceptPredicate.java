package com.bytedance.awemeopen.biz.carplay.base.view.load;

/**
 * 拦截判断逻辑，返回true表示允许拦截
 */
public interface InterceptPredicate {
    /**
     * 是否允许拦截
     * @return true表示允许拦截
     */
    boolean enableIntercept();
}
