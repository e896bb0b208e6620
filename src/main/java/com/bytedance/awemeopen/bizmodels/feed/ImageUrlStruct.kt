/*
 * Gson model of an image: its URI, display, download and mask URL lists, and pixel size, with a
 * compact debug text form.
 */
package com.bytedance.awemeopen.bizmodels.feed

import com.google.gson.annotations.SerializedName

class ImageUrlStruct {
    @SerializedName("uri")
    var uri: String? = null

    @SerializedName("url_list")
    var urlList: List<String>? = null

    @SerializedName("download_url_list")
    var downloadUrlList: List<String>? = null

    @SerializedName("height")
    var height = 0

    @SerializedName("width")
    var width = 0

    @SerializedName("mask_url_list")
    var maskUrlList: List<String>? = null
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        if (uri != null) {
            stringBuilder.append(", uri=").append(uri)
        }
        // Null or empty lists are left out of the text, while height and width are always shown.
        if (urlList != null && !urlList!!.isEmpty()) {
            stringBuilder.append(", url_list=").append(urlList)
        }
        if (downloadUrlList != null && !downloadUrlList!!.isEmpty()) {
            stringBuilder.append(", download_url_list=").append(downloadUrlList)
        }
        stringBuilder.append(", height=").append(height)
        stringBuilder.append(", width=").append(width)
        if (maskUrlList != null && !maskUrlList!!.isEmpty()) {
            stringBuilder.append(", mask_url_list=").append(maskUrlList)
        }
        // Every part starts with ", ", so replacing the first two characters with the prefix drops
        // the leading separator. For example, uri "a", height 10 and width 20 give
        // ImageUrlStruct{uri=a, height=10, width=20}.
        return stringBuilder.replace(0, 2, "ImageUrlStruct{").append('}').toString()
    }
}
