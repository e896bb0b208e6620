/*
 * Exposes getFeedListPreloader, getAwemePreloader returning an IAwemePreloader, and
 * packageCacheData. packageCacheData takes eight entry-point strings and delivers a list of Awemes
 * to a Kotlin Function1.
 */
package com.bytedance.awemeopen.common.service.feed.preload;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.common.service.IAoService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IFeedPreloadService extends IAoService {
    IFeedListPreloader getFeedListPreloader();

    IAwemePreloader getAwemePreloader();

    /**
     * Returns nothing itself, so the list arrives only through the callback; the singular and
     * plural aid and gid strings are separate parameters.
     */
    void packageCacheData(
            String enterAid,
            String enterAids,
            String enterGids,
            String enterGid,
            String enterLocalParams,
            String enterClientParams,
            String enterVideoSequence,
            String contentScene,
            Function1<? super List<Aweme>, Unit> callback);

    /**
     * Forwards onAllServiceRegistered to the IAoService default.
     */
    final class DefaultImpls {
        public static void onAllServiceRegistered(IFeedPreloadService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
