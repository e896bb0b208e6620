/*
 * Holds payment state read from snake_case JSON keys. As a plain class, it defines value equality,
 * hashing and a text form by hand. equals and hashCode read the same eight serialized fields, so
 * equal objects always hash alike.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName
import java.util.Objects

class MixChargeStruct {
  @SerializedName("charge_type")
  var chargeType: Int = 0

  @SerializedName("has_paid")
  var hasPaid: Boolean = false

  @SerializedName("charge_count")
  var chargeCount: Int = 0

  @SerializedName("sell_type")
  var sellType: Int = 0

  @SerializedName("unpaid_count")
  var unpaidCount: Int = 0

  @SerializedName("use_demotion")
  var useDemotion: Boolean = false

  @SerializedName("buy_schema")
  var buySchema: String? = null

  @SerializedName("promise_update_time")
  var promiseUpdateTime: Long = 0

  private var serialVersionUID: Long = 0L
  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is MixChargeStruct) {
      return false
    }
    val result: MixChargeStruct = other as MixChargeStruct
    // A difference in any one of the eight fields makes the objects unequal. buySchema is compared
    // with ==, so two nulls match.
    return (this.chargeType == result.chargeType && this.hasPaid == result.hasPaid
        && this.chargeCount == result.chargeCount && this.sellType == result.sellType
        && this.unpaidCount == result.unpaidCount && this.useDemotion == result.useDemotion
        && this.buySchema == result.buySchema && this.promiseUpdateTime == result.promiseUpdateTime)
  }


  override fun hashCode(): Int {
    // Objects.hash boxes the values into an array, and a null buySchema adds 0.
    return Objects.hash(
        chargeType,
        hasPaid,
        chargeCount,
        sellType,
        unpaidCount,
        useDemotion,
        buySchema,
        promiseUpdateTime
    )
  }
  /**
   * Each field is written with a leading ", ", then the first two characters are replaced by the
   * class prefix; defaults give MixChargeStruct{charge_type=0, has_paid=false, …}.
   */
  override fun toString(): String {
    val sb: StringBuilder = StringBuilder()
    sb.append(", charge_type=").append(chargeType)
    sb.append(", has_paid=").append(hasPaid)
    sb.append(", charge_count=").append(chargeCount)
    sb.append(", sell_type=").append(sellType)
    sb.append(", unpaid_count=").append(unpaidCount)
    sb.append(", use_demotion=").append(useDemotion)
    // A null buySchema is left out of the text rather than shown as null.
    if (buySchema != null) {
      sb.append(", buy_schema=").append(buySchema)
    }
    sb.append(", promise_update_time=").append(promiseUpdateTime)
    return sb.replace(0, 2, "MixChargeStruct{").append('}').toString()
  }
}
