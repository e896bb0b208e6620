/*
 * Declares the image service. A Context-based preload step sits alongside three loading calls
 * (load, prefetch and fetch a bitmap), each driven by a single AoImageOptions object that carries
 * the source, display settings and callbacks. A separate method opens an image preview screen from
 * an Activity, given the current URL, the full URL list and an int source. Its boolean result
 * reports whether the screen opened.
 */
package com.bytedance.awemeopen.servicesapi.image;

import android.app.Activity;
import android.content.Context;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.annotation.doc.MethodDoc;
import com.bytedance.bdp.bdpbase.annotation.doc.ReturnDoc;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.List;

@BdpService(
        category = "图片加载服务",
        desc = "图片加载服务，用于加载图片，以及图片预览",
        owner = "image.owner",
        since = "5.0.0",
        title = "图片加载服务"
)
public interface AoImageService extends IBdpService {

    @MethodDoc(desc = "预加载图片库")
    void preload(Context context);

    @MethodDoc(desc = "创建一个地图实例。")
    @ReturnDoc(desc = "void返回值")
    void loadImage(Context context, AoImageOptions options);
    @MethodDoc(desc = "预加载一个图片")
    @ReturnDoc(desc = "void返回值")

    void prefetchImage(Context context, AoImageOptions options);

    void getBitmapFromUrl(Context context, AoImageOptions options);
    @MethodDoc(desc = "开启图片预览的Activity")
    @ReturnDoc(desc = "如果为真，就是打开成功，如果为假，就是打开失败")
    boolean startImagePreviewActivity(Activity context, String currentUrl, List<String> urlList, int source);
}
