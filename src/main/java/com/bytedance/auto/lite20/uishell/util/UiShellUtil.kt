/*
 * Stateless UI helpers. They build and parse query-string URIs, format play counts, decide whether
 * the subscribe button shows, hide the soft keyboard, observe player-event LiveData and map
 * accepted deeplinks to internal links. parseParamsFromUri reads back the query that createRepoId
 * writes, with every value as a string.
 */
package com.bytedance.auto.lite20.uishell.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bytedance.auto.lite20.uishell.data.AlbumInfo
import com.bytedance.auto.lite20.uishell.data.PlayerEventWrapper

//创建唯一标识ID
//如果参数value为不需要作为参数匹配，如位置等可以不填
fun createRepoId(path: String = "repo", params: Map<String, Any>): String {
    // Parameters are appended in map order using toString, so params id=5 give "repo?id=5".
    val builder = Uri.parse(path).buildUpon()
    params.forEach {
        builder.appendQueryParameter(it.key, it.value.toString())
    }
    return builder.build().toString()
}

/**
 * 播放量： 小于1万以内的显示原数，播放量 >=1万的以万为单位，保留一位小数
 */
fun formatPlayCount(count: Long): String{
    return if(count < 10000){
        count.toString()
    }else{
        // 12345 gives "1.2万". 99999 gives "10.0万". The default locale decides the decimal
        // separator.
        val countStr = String.format("%.1f", count/10000f)
        countStr + "万"
    }
}

private const val COLLECTION_TYPE_ALBUM = "album"
fun shouldShowSubscribeButton(albumInfo: AlbumInfo?): Boolean{
    // True only for a non-null album with a non-empty collectionId and collectionType "album".
    return !(albumInfo == null
            || TextUtils.isEmpty(albumInfo.collectionId)
            || albumInfo.collectionType != COLLECTION_TYPE_ALBUM)
}


fun hideSoftInputWindow(context: Activity) {
    val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(
        context.window.decorView.windowToken,
        InputMethodManager.HIDE_NOT_ALWAYS
    )
}

fun hideSoftInputWindowOnClickOutside(root: View, context: Activity) {
    // Replaces any click listener already set on root.
    root.setOnClickListener {
        hideSoftInputWindow(context)
    }
}

fun <T> LiveData<PlayerEventWrapper<T>>.observeIfMatch(owner: LifecycleOwner? = null, onChanged: (t: T) -> Unit) {
    // With an owner, observing follows its lifecycle. Without one, observeForever is used with an
    // Observer created here and not returned.
    owner?.let {
        this.observe(it, Observer {
            onChanged(it.data)
        })
    } ?: let{
        this.observeForever(Observer {
            onChanged(it.data)
        })
    }
}

fun parseParamsFromUri(uriStr: String): Map<String, String> {
    val uri = Uri.parse(uriStr)
    return parseParamsFromUri(uri)
}

fun parseParamsFromUri(uri: Uri): Map<String, String>{
    val params = mutableMapOf<String, String>()
    uri.queryParameterNames.forEach {
        val value = uri.getQueryParameter(it)
        // A name without a value maps to "", and a repeated name keeps its first value.
        params[it] = if(value != null) value else ""
    }
    return params
}

fun getInternLink(uriStr: String): String {
    val legalUri = uriStr
    return if (!isLegalUri(legalUri)) {
        "byted://link/main"
    } else {
        return Uri.parse(legalUri).buildUpon().authority("link").toString()
    }
}

private fun isLegalUri(uri: String): Boolean =
    uri.startsWith("byted://deeplink/main") ||
            uri.startsWith("byted://deeplink/immerse") ||
            uri.startsWith("byted://deeplink/personal") ||
            uri.startsWith("byted://deeplink/search") ||
            uri.startsWith("byted://deeplink/hot_immerse") ||
            uri.startsWith("byted://deeplink/lynx")

//编辑框设置默认显示
fun resetEditText(editText: EditText, text: String, blinkPosition: Int = -1) {
    editText.setText(text)
    // A negative or too-large position puts the cursor at the end: for "abc", 5 gives 3 and 1
    // stays 1.
    val position =
        if (blinkPosition < 0 || blinkPosition >= text.length) text.length else blinkPosition
    editText.setSelection(position)
}
