/*
 * Keeps a registry of card attributes keyed by style, seeded with a default built from resources.
 * It also remembers the last style key that was looked up, so currentCardAttributes returns
 * attributes for that key again. putCardAttributes and the lookups share one map, and any lookup
 * that misses falls back to the default.
 */
package com.bytedance.auto.lite30.llm.platform

import com.bytedance.auto.lite.adaption.framework.CardAttrRes
import com.bytedance.auto.lite.adaption.framework.CardAttributes
import com.bytedance.auto.lite.adaption.framework.toAttr
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.R

object CardAttrMgr {
    private const val TAG = "CardAttrMgr"

    const val KEY_STYLE_DEFAULT = "style_default"

    const val KEY_CARD_ATTR = "card_attr_style"

    private val mapKeyToCartAttr = LinkedHashMap<String, CardAttributes>()

    private val defaultAttr by lazy {
        CardAttrRes(
            R.integer.card_activity_width,
            R.integer.card_activity_height,
            R.integer.card_margin_x,
            R.integer.card_margin_y,
            R.string.card_window_gravity
        ).toAttr()
    }

    private var currentKeyStyle = KEY_STYLE_DEFAULT

    init {
        mapKeyToCartAttr[KEY_STYLE_DEFAULT] = defaultAttr
    }

    fun currentCardAttributes() = obtainCardAttrByKey(currentKeyStyle)

    /**
     * A lookup also records its key as current. A null key means the default style. An
     * unregistered key returns the default attributes, but it is still kept as current, so a later
     * putCardAttributes under that key changes what currentCardAttributes returns.
     */
    fun obtainCardAttrByKey(key: String?): CardAttributes {
        //页面style record
        currentKeyStyle = key ?: KEY_STYLE_DEFAULT

        return mapKeyToCartAttr[key ?: KEY_STYLE_DEFAULT] ?: defaultAttr
    }

    fun putCardAttributes(key: String, attr: CardAttributes) {
        mapKeyToCartAttr[key] = attr

        CubeLogger.d(TAG, "putCardAttributes(), key: $key, attr: $$attr")
    }
}
