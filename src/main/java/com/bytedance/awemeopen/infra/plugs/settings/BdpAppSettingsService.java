/*
 * Service contract, looked up as an IBdpService, that turns a SettingsRequest, given a Context,
 * into a SettingsResponse.
 */
package com.bytedance.awemeopen.infra.plugs.settings;

import android.content.Context;

import com.bytedance.bdp.bdpbase.service.IBdpService;

public interface BdpAppSettingsService extends IBdpService {

    SettingsResponse requestBdpSettings(Context context, SettingsRequest settingsRequest);

}
