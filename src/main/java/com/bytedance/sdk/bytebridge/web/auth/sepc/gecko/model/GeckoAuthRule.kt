/*
 * Data holder for one group permission rule: a pattern string, a group that defaults to public,
 * and nullable lists of excluded and included methods.
 */
package com.bytedance.sdk.bytebridge.web.auth.sepc.gecko.model

/***
 * geckox下发的文件分组权限规则
 */
class GeckoAuthRule {

    var pattern: String = ""

    /***
     * 分组，默认public
     */
    var group: String = "public"

    /***
     * 不授权可调用的方法
     */
    var excludedMethods: List<String>? = null

    /***
     * 授权可调用的方法
     */
    var includedMethods: List<String>? = null

}
