package com.bytedance.auto.lite20.uishell.mediaplay;

import android.net.Uri;

import com.bytedance.auto.lite20.uishell.play.repository.IRepo;

/**
 * Turns a deeplink Uri into an IRepo. hasEntryConditions reports whether the conditions parse
 * needs are in place.
 */
public interface ISchemaParser {

    boolean getCanProcess();

    /**
     * @param uri deeplink uri
     * @return 检测是否包含解析链接需要的条件，如查看大图，首页要准备好列表
     */
    boolean hasEntryConditions(Uri uri);

    /**
     * @param uri deeplink uri
     * @return 解析 uri 得到的 IRepo
     */
    IRepo parse(Uri uri);
}
