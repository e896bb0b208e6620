/*
 * Supplies its video business key to the shared retraction view model base, as the POI variant
 * does.
 */
package com.bytedance.auto.lite30.llm.video.page;

import com.bytedance.auto.lite30.llm.common.retraction.BaseRetractionViewModel;

public final class VideoSearchRetractionViewModel extends BaseRetractionViewModel {

    @Override
    protected String getBusinessKey() {
        return "douyin_video";
    }
}
