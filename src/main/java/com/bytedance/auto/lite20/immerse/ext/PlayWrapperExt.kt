/*
 * Extension functions read the current media list's extraPlayInfo map by fixed keys and cast each
 * value to the expected type; a null map or an absent key yields an empty list, an empty string or
 * false.
 */
package com.bytedance.auto.lite20.immerse.ext

import com.bytedance.auto.lite20.uishell.data.Tab
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper

/**
 * 获取当前视频关联的品类
 */
fun IPlayWrapper.audioCategories(): List<Tab> =
    (this.selectedMediaList.extraPlayInfo?.get("audio_categories")
        ?: arrayListOf<Tab>()) as List<Tab>

/**
 * 获取当前视频所在的品类
 */

fun IPlayWrapper.audioCurrentCategory(): String =
    (this.selectedMediaList.extraPlayInfo?.get("category") ?: "") as String

/**
 * 获取当前视频品类的来源
 */
fun IPlayWrapper.audioFromCategory(): String =
    (this.selectedMediaList.extraPlayInfo?.get("from_category") ?: "") as String

/**
 * 当前视频是否有关联品类
 */
fun IPlayWrapper.audioHasTab(): Boolean =
    (this.selectedMediaList.extraPlayInfo?.get("has_tab")?.takeIf {
        // An empty-string value is treated like a missing one and yields false.
        it.toString().isNotEmpty()
    } ?: false) as Boolean
