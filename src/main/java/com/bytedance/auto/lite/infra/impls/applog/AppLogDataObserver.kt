/*
 * Bridges AppLog's id notifications to a single lambda. Locally loaded ids are forwarded when at
 * least one of device id or install id is non-empty. Remotely fetched ids are always forwarded,
 * whether or not they changed. The config and A/B hooks are left empty.
 */
package com.bytedance.auto.lite.infra.impls.applog

import com.bytedance.applog.IDataObserver
import com.bytedance.auto.lite.infra.core.log.CubeLogger

import org.json.JSONObject

class AppLogDataObserver(
    var onIdUpdateCallback: (String, String) -> Unit
) : IDataObserver {

    companion object {
        const val TAG = "AppLogDataObserver"
    }

    override fun onIdLoaded(did: String, iid: String, uid: String?) {
        CubeLogger.d(TAG, "onIdLoaded: did:$did, iid:$iid")
        // One non-empty id is enough here, unlike the both-ids test in AppLogCallbackManager. uid
        // is ignored.
        if (did.isNotEmpty() || iid.isNotEmpty()) {
            onIdUpdateCallback.invoke(did, iid)
        }
    }

    override fun onRemoteIdGet(
        updated: Boolean,
        oldDid: String?,
        newDid: String,
        oldIid: String?,
        newIid: String,
        oldSsid: String?,
        newSsid: String?
    ) {
        CubeLogger.d(TAG, "onRemoteIdGet: newDid:$newDid, newIid:$newIid")
        onIdUpdateCallback.invoke(newDid, newIid)
    }

    override fun onRemoteConfigGet(success: Boolean, config: JSONObject?) {
    }

    override fun onAbVidsChange(vids: String?, extraVids: String?) {
    }

    override fun onRemoteAbConfigGet(abtestUpdated: Boolean, diff: JSONObject?) {
    }
}
