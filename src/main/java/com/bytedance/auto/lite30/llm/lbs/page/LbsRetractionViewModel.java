/*
 * Supplies the business key "poi" to the shared retraction view model base.
 */
package com.bytedance.auto.lite30.llm.lbs.page;

import com.bytedance.auto.lite30.llm.common.retraction.BaseRetractionViewModel;

public final class LbsRetractionViewModel extends BaseRetractionViewModel {

    @Override
    protected String getBusinessKey() {
        return "poi";
    }
}
