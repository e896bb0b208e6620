/*
 * Maps a LoadImageType code to a two-element size array. Each array holds double the numbers in
 * its constant's name, e.g. SIZE_ARRAY_375_180_NEW is {750, 360}. Every lookup is logged at error
 * level before the switch.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.bytedance.awemeopen.infra.base.context.AoContext;

public class LoadImageSizeUtils {

    /**
     * Application context captured once in the static block.
     */
    @SuppressLint("CI_StaticFieldLeak")
    private static final Context sContext;
    /**
     * Fixed at 2 in the static block.
     */
    private static final int SIZE_MULTIPLE;


    private final static int[] SIZE_ARRAY_32_NEW = {64, 64};
    private final static int[] SIZE_ARRAY_48_NEW = {96, 96};
    private final static int[] SIZE_ARRAY_52_NEW = {104, 104};
    private final static int[] SIZE_ARRAY_64_NEW = {128, 128};
    private final static int[] SIZE_ARRAY_94_NEW = {188, 188};
    private final static int[] SIZE_ARRAY_120_NEW = {240, 240};

    private final static int[] SIZE_ARRAY_124_165_NEW = {248, 330};
    private final static int[] SIZE_ARRAY_186_248_NEW = {372, 496};
    private final static int[] SIZE_ARRAY_375_180_NEW = {750, 360};
    private final static int[] SIZE_ARRAY_375_90_NEW = {750, 180};
    private final static int[] SIZE_ARRAY_375_280_NEW = {750, 560};
    private final static int[] SIZE_ARRAY_375_211_NEW = {750, 422};

    static {
        sContext = AoContext.getApplication();
        SIZE_MULTIPLE = 2;
    }

    /**
     * Prints at Level.E through LogLancet and returns whatever printLog returns.
     */
    public static int logError(String tag, String message) {
        return LogLancet.printLog(Level.E,tag,message);
    }
    public static int[] getImageSize(int loadImageType) {

        int[] imageSizeArray = null;

        logError("getImageSize", "->isSwitchMode()->" + loadImageType);
        // Each case returns one of the shared static arrays itself, not a copy, so a caller that
        // writes into the result changes it for every later lookup.
        switch (loadImageType) {

            /**
             * ----------------------------------- <p>
             * 缩略
             * ----------------------------------- <p>
             * */

            case LoadImageType.AvatarMIDDLE: //中头像
                return SIZE_ARRAY_48_NEW;

            case LoadImageType.AvatarLarge: //大头像
                return SIZE_ARRAY_94_NEW;

            // AvatarThumb falls through to MusicThumb, so both get {64, 64}.
            case LoadImageType.AvatarThumb: //小头像

            case LoadImageType.MusicThumb: //配乐

                return SIZE_ARRAY_32_NEW;

            case LoadImageType.MusicMiddle: //音乐中头像
                return SIZE_ARRAY_64_NEW;

            case LoadImageType.MusicLarge: //音乐大头像
                return SIZE_ARRAY_120_NEW;

            // NoticeMiddle shares the {128, 128} array with MusicMiddle.
            case LoadImageType.NoticeMiddle: //通知中头像
                return SIZE_ARRAY_64_NEW;

            case LoadImageType.DiscoverCategory: //发现页频道
                return SIZE_ARRAY_52_NEW;

            /**
             * ----------------------------------- <p>
             * Detail
             * ----------------------------------- <p>
             */
            case LoadImageType.DetailCoverThree: //产物 头图
                return SIZE_ARRAY_124_165_NEW;

            case LoadImageType.DetailCoverTwo: //产物 两列视图
                return SIZE_ARRAY_186_248_NEW;

            case LoadImageType.BannerDiscover: //发现 Banner
                return SIZE_ARRAY_375_180_NEW;

            case LoadImageType.BannerMusic: //音乐详情 Banner
                return SIZE_ARRAY_375_90_NEW;

            case LoadImageType.MusicBg: //音乐详情 背景
                return SIZE_ARRAY_375_280_NEW;

            /**
             * ------------------------------------- <p>
             * Profile
             * ------------------------------------- <p>
             */
            case LoadImageType.ProfileBg: //我的主页背景
                return SIZE_ARRAY_375_211_NEW;
        }

        // Reached only for codes with no case, which get null.
        return imageSizeArray;
    }

}
