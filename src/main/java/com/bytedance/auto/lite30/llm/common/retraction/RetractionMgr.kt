/*
 * Keeps one retraction record per business key for the whole process, building it through the
 * factory on first request so every caller with that key shares it.
 */
package com.bytedance.auto.lite30.llm.common.retraction

import com.bytedance.auto.lite30.llm.common.retraction.record.IRetractionRecord
import com.bytedance.auto.lite30.llm.common.retraction.record.RetractionRecordFactory

import java.util.concurrent.ConcurrentHashMap

/**
 * 记录、管理可伸缩页面主项 LiveData 状态
 */
object RetractionMgr {

    private const val TAG = "RetractableMgr"

    private val mapBusinessKeyToRecord: MutableMap<String, IRetractionRecord> = ConcurrentHashMap()

    fun obtainRecord(businessKey: String): IRetractionRecord {
        // Later calls with the same key return the stored record, so its state outlives any one
        // ViewModel.
        return mapBusinessKeyToRecord.getOrPut(businessKey) {
            RetractionRecordFactory.createRecord(businessKey)
        }
    }
}
