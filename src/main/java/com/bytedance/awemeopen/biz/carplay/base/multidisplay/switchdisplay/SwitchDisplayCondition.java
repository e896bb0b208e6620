/*
 * Reports whether the car-speed limit is active by fetching the AoCarplaySpeedLimitService from
 * CarplayEnv on every call and returning its isLimited result.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay;

import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv;
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplaySpeedLimitService;

public class SwitchDisplayCondition {

  /**
   * 车速限制
   *
   * @return true 车速限制，否则反之
   */
  public final boolean isCarSpeedLimited() {
    AoCarplaySpeedLimitService speedLimitService =
        CarplayEnv.INSTANCE.getService(AoCarplaySpeedLimitService.class);
    return speedLimitService.isLimited();
  }
}
