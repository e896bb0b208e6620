/*
 * Lists the action kinds posted through GlobalData; each constant keeps one mutable id and source,
 * which setContent overwrites on the shared constant, turning nulls into empty strings.
 */
package com.bytedance.auto.lite.base.event

enum class UgcEvent(private var id: String = "", private var sourceFrom: String = "") {
    DIGG,
    DIGG_CANCEL,
    COLLECT,
    COLLECT_CANCEL,
    UNFOLLOW,
    FOLLOWING,
    FRIEND,
    PENDING,
    SUBSCRIBE,
    UNSUBSCRIBE;

    fun setContent(contentId: String?, source: String? = ""): UgcEvent {
        this.id = contentId.orEmpty()
        this.sourceFrom = source.orEmpty()
        return this
    }

    fun getContentId() = id
    fun getSource() = sourceFrom

}
