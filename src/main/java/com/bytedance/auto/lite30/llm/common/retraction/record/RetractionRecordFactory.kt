/*
 * Builds the internal record for a business key while callers see only the interface.
 */
package com.bytedance.auto.lite30.llm.common.retraction.record

/**
 * 对外只暴露 IRetractionRecord 接口，外部不直接依赖 RetractionRecord
 */
object RetractionRecordFactory {

    fun createRecord(businessKey: String): IRetractionRecord {
        return RetractionRecord(businessKey)
    }
}
