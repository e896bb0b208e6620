package com.bytedance.awemeopen.bizmodels.feed

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Upload info of an item, sent as the misc_info JSON string; only the OCR text location is read.
 */
class AVUploadMiscInfoStruct {
    @SerializedName("ocr_location")
    private var ocrLocationRaw: OcrLocation? = null

    val ocrLocation: OcrLocation
        get() = ocrLocationRaw ?: OcrLocation().also { ocrLocationRaw = it }

    companion object {
        /**
         * A null, empty or unparsable string gives an empty struct.
         */
        @JvmStatic
        fun createStruct(json: String?): AVUploadMiscInfoStruct {
            if (json.isNullOrEmpty()) {
                return AVUploadMiscInfoStruct()
            }
            return try {
                Gson().fromJson(json, AVUploadMiscInfoStruct::class.java) ?: AVUploadMiscInfoStruct()
            } catch (e: Exception) {
                AVUploadMiscInfoStruct()
            }
        }
    }
}
