package com.bytedance.auto.lite.serviceapi.api

import com.bytedance.bdp.bdpbase.annotation.BdpService
import com.bytedance.bdp.bdpbase.service.IBdpService

/**
 * 描述：用户服务
 */
@BdpService(category = "用户", title = "用户服务", desc = "用户相关")
interface CubeAccountService : IBdpService {
    /**
     * 查询当前是否登录
     */
    fun isLogin(): Boolean

    /**
     * 绑定虚拟账号
     * @param[account] 登录账号名称
     */
    fun bind(account: String)

    /**
     * 登录虚拟账号
     * @param[account] 登录账号名称
     */
    fun login(account: String = "")

    /**
     * 登出虚拟账号
     */
    fun logout()

    /**
     * 获取用户id
     */
    fun getUserId(): String

    /**
     * 获取用户name
     */
    fun getUserName(): String

    /**
     * 获取用户头像
     */
    fun getUserImage(): String

    /**
     * 获取用户token
     */
    fun getToken(): String

    /**
     * 获取本地抖音openId
     */
    fun getLocalDouYinOpenId(): String

    /**
     * 获取本地抖音accesstoken
     */
    fun getLocalDouYinAccessToken(): String

    /**
     * 获取本地抖音授权范围
     */
    fun getLocalDouYinScopes(): String

    /**
     * 当前虚拟账号是否绑定了抖音账号
     */
    fun isBindDouYin(): Boolean

    /**
     * 当前虚拟账号是否授权汽水-视频图文权限
     */
    fun hasAuthSodaWriteState(): Boolean

    /**
     * 当前虚拟账号是否授权汽水-会员状态权限
     */
    fun hasAuthSodaMemberState(): Boolean

    /**
     * 加载用户信息
     */
    fun loadUserInfo()
}
