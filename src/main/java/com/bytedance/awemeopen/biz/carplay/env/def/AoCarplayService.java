/*
 * Empty base that links the carplay services to the BDP service interface.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

import com.bytedance.bdp.bdpbase.service.IBdpService;

public interface AoCarplayService extends IBdpService {

}
