/*
 * Contract for car-side account integration: reading the car account, listening for its status,
 * validating ids, and deciding login, logout and binding behavior. The nested DefaultImpls holds
 * static fallbacks that implementations must call explicitly. These are a
 * DefaultAccountStatusListener, no-ops for the notify and launch calls, false for the bind-page
 * and unbind flags, and an id check.
 */
package com.bytedance.auto.lite.adaption.common;

import androidx.annotation.Nullable;

import com.bytedance.auto.lite.adaption.platform.DefaultAccountStatusListener;

import kotlin.text.StringsKt;

/**
 * 账号适配，宿主可实现此接口并配置 pluginRouters
 */
public interface IAccountAdapter {

    /**
     * 获取车端账号信息
     */
    ICarAccount getCarAccount();

    /**
     * 设置账号监听
     */
    void setCarAccountListener(@Nullable IAccountStatusListener carAccountListener);

    /**
     * 校验车端账号 id 是否有效
     */
    boolean isAccountIdValid(String accountId);

    /**
     * 通知车端账号已登录
     */
    void notifyCarAccountLogin();

    /**
     * 退出登录时是否解绑车端账号
     */
    boolean unbindWhenLogout();

    /**
     * 冷启动时是否同步登录
     */
    boolean syncLoginWhenColdLaunch();

    /**
     * 拉起车端应用
     */
    void goCarApp();

    /**
     * 登录后是否跳转到绑定车端账号页面
     */
    boolean gotoBindSystemPageAfterLogin();

    /**
     * 创建车端账号状态监听
     */
    IAccountStatusListener createSystemAccountListener();

    /**
     * 默认实现
     */
    final class DefaultImpls {

        public static IAccountStatusListener createSystemAccountListener(IAccountAdapter adapter) {
            return new DefaultAccountStatusListener();
        }

        public static void goCarApp(IAccountAdapter adapter) {

        }

        public static boolean gotoBindSystemPageAfterLogin(IAccountAdapter adapter) {
            return false;
        }

        public static boolean isAccountIdValid(IAccountAdapter adapter, String accountId) {
            // The id must be non-null, non-blank and longer than one character: null, "   " and
            // "7" fail, while "ab" passes.
            return accountId != null && !StringsKt.isBlank(accountId) && accountId.length() > 1;
        }

        public static void notifyCarAccountLogin(IAccountAdapter adapter) {

        }

        public static boolean unbindWhenLogout(IAccountAdapter adapter) {
            return false;
        }
    }

}
