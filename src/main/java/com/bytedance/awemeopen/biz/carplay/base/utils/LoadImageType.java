package com.bytedance.awemeopen.biz.carplay.base.utils;

/**
 * Codes are grouped by hundreds per module: 100 avatar, 200 detail, 300 music, 400 discover, 500
 * notice, 600 banner and 700 profile. They must stay unique because they serve as switch case
 * labels.
 */
public interface LoadImageType {

    /**
     * ----------------------------------- <p>
     * 产物 Detail
     * ----------------------------------- <p>
     */
    int DetailCoverThree = 200; // 产物 头图
    int DetailCoverTwo = 201; // 产物 两列视图

    int AvatarThumb = 100; // 头像 小头像
    int AvatarMIDDLE = 101; // 头像 中头像
    int AvatarLarge = 102; // 头像 大头像

    /**
     * ----------------------------------- <p>
     * 音乐 Music
     * ----------------------------------- <p>
     */
    int MusicThumb = 300; // 配乐
    int MusicMiddle = 301; // 音乐
    int MusicLarge = 302; // 大图
    int MusicBg = 303; // 音乐详情 背景

    /**
     * ----------------------------------- <p>
     * 通知模块 Notice
     * ----------------------------------- <p>
     */
    int NoticeMiddle = 500;

    /**
     * ----------------------------------- <p>
     * 发现页 Discover
     * ----------------------------------- <p>
     */
    int DiscoverCategory = 400;

    int BannerDiscover = 600; // 发现 Banner
    int BannerMusic = 601; // 音乐详情 Banner


    /**
     * ------------------------------------- <p>
     * 我 Profile
     * ------------------------------------- <p>
     */

    int ProfileBg = 700; // 我的主页背景
}
