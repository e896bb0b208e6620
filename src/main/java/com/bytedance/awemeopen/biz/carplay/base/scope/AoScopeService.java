package com.bytedance.awemeopen.biz.carplay.base.scope;

import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplayService;
import com.bytedance.bdp.bdpbase.annotation.BdpService;

/**
 * Scopes are plain string keys. removeListener(scope) targets the whole scope, while the
 * two-argument form targets one listener.
 */
@BdpService(
    category = "Arch",
    title = "业务域切换",
    desc = "业务域切换， 例如登录登出、青少年模式切换等",
    since = "3.4.0",
    owner = "example_owner"
)
public abstract class AoScopeService implements AoCarplayService {

  /**
   * 添加监听
   *
   * @param scope    业务域
   * @param listener 监听者
   */
  public abstract void addListener(String scope, ScopeChangeListener<?, ?> listener);

  /**
   * 移除特定监听者
   *
   * @param scope    业务域
   * @param listener 监听者
   */
  public abstract void removeListener(String scope, ScopeChangeListener<?, ?> listener);

  /**
   * 移除业务域监听
   *
   * @param scope 业务域
   */
  public abstract void removeListener(String scope);

  /**
   * 获取一个特定的业务域通知器
   *
   * @param notifier 通知器类
   */
  public abstract <Event, State> ScopeChangeNotifier<Event, State> getNotifier(Class<? extends ScopeChangeNotifier<Event, State>> notifier);
}
