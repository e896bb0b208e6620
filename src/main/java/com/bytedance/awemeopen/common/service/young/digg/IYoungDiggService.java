/*
 * Merges IDiggService with the IAoService and IRecyclable contracts and adds no methods of its
 * own. DefaultImpls only forwards onAllServiceRegistered to IAoService's default.
 */
package com.bytedance.awemeopen.common.service.young.digg;

import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.common.service.base.IRecyclable;
import com.bytedance.awemeopen.common.service.digg.IDiggService;

public interface IYoungDiggService extends IAoService, IRecyclable, IDiggService {

    final class DefaultImpls {
        public static void onAllServiceRegistered(IYoungDiggService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
