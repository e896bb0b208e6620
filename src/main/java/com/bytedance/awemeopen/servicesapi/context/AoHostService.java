/*
 * Contract a host app implements to describe itself to the SDK. It supplies the Application, app
 * name, aid, channel, device and install ids, version name and codes, a debug flag and a TOB or
 * TOC host type. It also provides the network environment config and builds host profile fragments
 * and video views from a context and an argument Bundle. It receives notifications when the feed
 * becomes visible and when it is destroyed.
 */
package com.bytedance.awemeopen.servicesapi.context;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.awemeopen.servicesapi.network.ByteNetEnvConfig;
import com.bytedance.awemeopen.servicesapi.platform.IHostProfileFragment;
import com.bytedance.awemeopen.servicesapi.platform.IHostVideoView;
import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.annotation.doc.MethodDoc;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(
    title = "宿主核心信息定义",
    owner = "dev_beta",
    since = "1.0.0",
    category = "宿主核心信息",
    desc = "这是一个获取宿主主要信息接口"
)
public interface AoHostService extends IBdpService {

  @MethodDoc(desc = "获取宿主上下文")
  Application getHostApplication();

  String getHostAppName();

  @MethodDoc(desc = "获取宿主Aid")
  String getHostAid();

  @MethodDoc(desc = "获取宿主渠道")
  String getHostChannel();

  @MethodDoc(desc = "获取设备Did")
  String getDeviceId();

  @MethodDoc(desc = "获取宿主是否Debug模式")
  boolean hostIsDebug();

  String getHostVersionName();

  int getHostVersionCode();

  int getHostUpdateVersionCode();

  String getInstallId();

  HostType getHostType();

  /**
   * Two-valued host classification returned by getHostType.
   */
  enum  HostType {TOB, TOC}

  ByteNetEnvConfig getByteNetEnvConfig();

  IHostProfileFragment makeHostProfileFragment(Context context, Bundle args);

  IHostVideoView makeHostVideoView(Context context, Bundle args);
  void onFeedUserVisible();
  void onFeedDestroy();
}
