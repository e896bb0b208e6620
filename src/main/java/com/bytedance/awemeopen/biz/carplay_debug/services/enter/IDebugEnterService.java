/*
 * Declares the debug build's navigation entry points, each taking the Android Context used to open
 * a screen. Most methods need only that Context; the 30 Pro and 30 Lite home pages also take a
 * deep-link URL, the long-video category page takes a category name, and the long-video detail
 * page takes an aid. Because the interface extends IDebugService, any implementation is also an
 * IDebugService.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.enter;

import android.content.Context;

import com.bytedance.awemeopen.biz.carplay_debug.services.IDebugService;

/**
 * Every method returns void, so a caller gets no result back and cannot tell whether the page
 * actually opened.
 */
public interface IDebugEnterService extends IDebugService {

    /**
     * 进入 30 Pro 首页
     */
    public void enter30ProHomePage(Context context, String deepLinkUrl);

    /**
     * 进入 30 Lite 首页
     */
    public void enter30LiteHomePage(Context context, String deepLinkUrl);


    /**
     * 进入Debug页面
     */
    public void enterDebugHomePage(Context context);

    /**
     * 进入 搜索页
     */
    public void enterSearchResults(Context context);

    /**
     * 进入 长视频分类页
     */
    public void enterLongCategoryVideo(Context context, String categoryName);

    /**
     * 进入 长视频详情页
     */
    public void enterLongCategoryVideoDetail(Context context, String aid);

    /**
     * 进入热点流
     */
    public void enterHotFeed(Context context);


    /**
     * 进入网络页
     */
    public void enterNetworkPage(Context context);

    /**
     * 进入我的 我的全部
     */
    public void myselfPages(Context context);

    /**
     * 进入我的 我的喜欢
     */
    public void myselfFond(Context context);

    /**
     * 进入我的 我的片单
     */
    public void myselfCollect(Context context);

    /**
     * 进入 青少年模式我的喜欢页面
     */
    public void youngMyselfFond(Context context);

    /**
     * poi 卡片页面
     */
    public void enterPoiCardPage(Context context);

    /**
     * 结果卡片页面
     */
    public void enterResultCardPage(Context context);

    /**
     * case 相关入口
     */
    public void cases(Context context);

    /**
     * 开车环境
     */
    public void carenv(Context context);
}
