/*
 * Mutable JSON model of series content holding a type and a name, read and written through
 * explicit getters and setters. Equality and hashing both use only these two fields, so equal
 * objects always share a hash.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName

class SeriesContentStruct {
    private var serialVersionUID = 0L

    @SerializedName("series_content_type")
    private var seriesContentType: Int? = null

    @SerializedName("name")
    private var name: String? = null

    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true
        if (other is SeriesContentStruct)
            return seriesContentType == other.seriesContentType &&
                    name == other.name
        return false
    }

    override fun hashCode(): Int {
        var hashCode = 0
        // Each step multiplies the running value by 37 and adds a field hash, or 0 for null. Type
        // 2 with no name gives 37*0+2=2, then 37*2+0=74.
        hashCode = 37 * hashCode +
                if (seriesContentType != null) seriesContentType.hashCode() else 0
        hashCode = 37 * hashCode +
                if (name != null) name.hashCode() else 0
        return hashCode
    }

    override fun toString(): String {
        val os = StringBuilder()
        os.append(", series_content_type=")
        os.append(seriesContentType)
        if (name != null) {
            os.append(", name=")
            os.append(name)
        }
        // The text always starts with ", " because the type is always appended, even as "null".
        // Replacing those two characters gives, for example,
        // SeriesContentStruct{series_content_type=2, name=A}.
        val result = os.replace(0, 2, "SeriesContentStruct{")
        result.append('}').toString()
        return result.toString()
    }

    fun getSeriesContentType(): Int? {
        return seriesContentType
    }

    fun setSeriesContentType(seriesContentType: Int?) {
        this.seriesContentType = seriesContentType
    }

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }
}
