/*
 * Holds a series' charge strategy as read by Gson, with each property filled from the JSON key
 * named in its SerializedName annotation. equals, hashCode and toString all work on the same ten
 * mapped properties, so two instances parsed from identical JSON compare equal and hash alike.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * 付费信息透出
 */
class ChargeStrategyStruct {
    /**
     * This field is left out of equals, hashCode and toString, so it never affects comparison or
     * logging.
     */
    private var serialVersionUID: Long = 0

    @SerializedName("is_charge")
    var isCharge //是否付费剧集
            = 0

    @SerializedName("total_price")
    var totalPrice //剧的限免总售价
            = 0.0

    @SerializedName("support_segment_unlock")
    var supportSegmentUnlock //是否支持分段解锁，true按分段解锁购买 false按全集解锁购买
            = false

    @SerializedName("unit_price")
    var unitPrice //单价
            = 0

    @SerializedName("discount_threshold")
    var discountThreshold //原价充值剧集数量
            = 0

    @SerializedName("has_paid_episodes")
    var hasPaidEpisodes//已经解锁的正片数
            = 0

    @SerializedName("minimum_discount")
    var minimumDiscount //最低折扣
            = 0.0

    @SerializedName("unlock_count")
    var unlockCount //限免解锁的集数
            = 0

    @SerializedName("extra")
    var extra //创作者开通的emp合集信息，包含promotion_id
            : String? = null

    @SerializedName("promise_update_time")
    var promiseUpdateTime //承诺更新时间
            : Long = 0

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        // The `is` check also smart-casts `other`, which lets the later checks read its properties
        // directly.
        if (other !is ChargeStrategyStruct) {
            return false
        }
        val that = other
        if (isCharge != that.isCharge) {
            return false
        }
        if (totalPrice != that.totalPrice) {
            return false
        }
        if (supportSegmentUnlock != that.supportSegmentUnlock) {
            return false
        }
        if (unitPrice != that.unitPrice) {
            return false
        }
        if (discountThreshold != that.discountThreshold) {
            return false
        }
        if (hasPaidEpisodes != that.hasPaidEpisodes) {
            return false
        }
        if (minimumDiscount != that.minimumDiscount) {
            return false
        }
        if (unlockCount != that.unlockCount) {
            return false
        }
        // Two null values count as equal and a single null counts as unequal; otherwise the
        // strings are compared by content, so "a" and "a" match.
        if (if (extra != null) extra != that.extra else that.extra != null) {
            return false
        }
        return promiseUpdateTime == that.promiseUpdateTime
    }

    override fun hashCode(): Int {
        // The properties go in the same order that equals checks them, so objects that equal each
        // other always produce the same hash.
        return Objects.hash(
            isCharge,
            totalPrice,
            supportSegmentUnlock,
            unitPrice,
            discountThreshold,
            hasPaidEpisodes,
            minimumDiscount,
            unlockCount,
            extra,
            promiseUpdateTime
        )
    }

    override fun toString(): String {
        // Builds output such as "ChargeStrategyStruct{is_charge=1, total_price=9.9, …,
        // promise_update_time=0}", where each entry starts with its JSON key.
        val sb = StringBuilder()
        sb.append(", is_charge=").append(isCharge)
        sb.append(", total_price=").append(totalPrice)
        sb.append(", support_segment_unlock=").append(supportSegmentUnlock)
        sb.append(", unit_price=").append(unitPrice)
        sb.append(", discount_threshold=").append(discountThreshold)
        sb.append(", has_paid_episodes=").append(hasPaidEpisodes)
        sb.append(", minimum_discount=").append(minimumDiscount)
        sb.append(", unlock_count=").append(unlockCount)
        // When extra is null its entry is left out, rather than being printed as "extra=null".
        if (extra != null) {
            sb.append(", extra=").append(extra)
        }
        sb.append(", promise_update_time=").append(promiseUpdateTime)
        // The leading ", " is replaced by the class header
        sb.replace(0, 2, "ChargeStrategyStruct{")
        sb.append('}')
        return sb.toString()
    }
}
