/*
 * Sets release-build log routing, meaning whether logs go to ALog and whether they also go to
 * Logcat, and the level logs are upgraded to. DefaultImpls supplies static defaults that
 * implementors such as DefaultLogConfig can delegate to.
 */
package com.bytedance.auto.lite.serviceapi.config.log;

public interface ILogConfig {

    /**
     * 是否在ReleaseBuild的情况下将日志输出到ALog
     * @return 是否支持将日志输出到ALog
     */
    boolean enableReleaseToALog();

    /**
     * 是否在ReleaseBuild的情况下依然将日志输出到Logcat
     * @return 是否在ReleaseBuild的情况下依然将日志输出到Logcat
     */
    boolean releaseAlsoToLogcat();

    /**
     *  将Log等级升级至
     * @return 最终将log升级至的等级
     */
    Level upgradeLevelTo();

    /**
     * Defaults: ALog output is on, Logcat output in release is off, and the upgrade target is V,
     * the first Level constant.
     */
    final class DefaultImpls {

        public static boolean enableReleaseToALog(ILogConfig config) {
            return true;
        }

        public static boolean releaseAlsoToLogcat(ILogConfig config) {
            return false;
        }

        public static Level upgradeLevelTo(ILogConfig config) {
            return Level.V;
        }
    }
}
