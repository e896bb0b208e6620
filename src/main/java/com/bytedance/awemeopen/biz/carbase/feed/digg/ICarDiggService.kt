package com.bytedance.awemeopen.biz.carbase.feed.digg

import android.content.Context
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.IAoService
import com.bytedance.awemeopen.common.service.base.IRecyclable
import com.bytedance.awemeopen.common.service.digg.DiggCallback
import com.bytedance.awemeopen.common.service.digg.DiggStatusListener

/**
 * Digg service of the car screens: the digg operations of IDiggService, where a successful digg or
 * undigg is also broadcast to the car's digg state receivers.
 */
interface ICarDiggService : IAoService, IRecyclable {

    fun digg(context: Context, aweme: Aweme, loginConfig: LoginConfig?, callback: DiggCallback)

    fun digg(context: Context, awemeId: String, loginConfig: LoginConfig?, callback: DiggCallback)

    fun undigg(context: Context, aweme: Aweme, loginConfig: LoginConfig?, callback: DiggCallback)

    fun undigg(context: Context, awemeId: String, loginConfig: LoginConfig?, callback: DiggCallback)

    fun isDigged(context: Context, aweme: Aweme): Boolean

    fun diggedCount(context: Context, aweme: Aweme): Long

    fun addDiggStatusListener(listener: DiggStatusListener)

    fun removeDiggStatusListener(listener: DiggStatusListener)

    fun updateCache(diggsStateCacheMap: Map<String, Boolean>)
}
