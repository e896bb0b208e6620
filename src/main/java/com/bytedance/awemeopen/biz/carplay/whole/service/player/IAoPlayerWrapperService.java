/*
 * Declares a service that hands out player wrappers, either a fresh one from obtain or one built
 * from an existing wrapper by copy. It also marks itself recyclable.
 */
package com.bytedance.awemeopen.biz.carplay.whole.service.player;

import com.bytedance.awemeopen.biz.carplay.base.player.IAoPlayerWrapper;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.common.service.base.IRecyclable;

public interface IAoPlayerWrapperService extends IAoService, IRecyclable {
    IAoPlayerWrapper copy(IAoPlayerWrapper playerWrapper);

    IAoPlayerWrapper obtain();

    final class DefaultImpls {
        /**
         * Forwards to IAoService's default handling, so implementers keep the base behaviour.
         */
        public static void onAllServiceRegistered(IAoPlayerWrapperService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
