package com.bytedance.auto.lite.serviceapi.config;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(category = "配置", desc = "宿主编译配置，通过打包参数下发形式", title = "宿主build配置")
public interface CubeHostBuildConfigService extends IBdpService {
    /**
     * 编译分支名称
     *
     * @return returns the branch name of project
     */
    String buildBranchName();

    /**
     * 分支最后一次提交的id
     *
     * @return returns the id of last commit
     */
    String buildLastCommitId();

    /**
     * 自定义车的样式，一般用在多车逻辑
     *
     * @return returns a string means the vehicle type
     */
    String customVehicleType();

    /**
     * 此宿主产品类型
     *
     * @return returns what kind of product this app is
     */
    String productTypeName();

    /**
     * 是否支持投屏能力
     *
     * @return returns whether support ByteCast function
     */
    boolean enableByteCast();

    /**
     * 是否开启日夜间模式
     *
     * @return returns whether support enable day night mode
     */
    boolean enableDayMode();

    /**
     * 是否开启水印
     *
     * @return returns whether support enable Watermarking mode
     */
    boolean enableWaterMarking();

    /**
     * 是否开启lynx
     *
     * @return returns whether support enable lynx mode
     */
    boolean enableLynx();

    /**
     * Static fallbacks that implementations can delegate to; each takes the service but ignores
     * it.
     */
    final class DefaultImpls {

        public static String customVehicleType(CubeHostBuildConfigService service) {
            // An empty string, not null, stands for no custom vehicle type; branch and commit
            // defaults follow the same rule.
            return "";
        }

        public static String productTypeName(CubeHostBuildConfigService service) {
            // The only non-empty string default: products report lite unless overridden.
            return "lite";
        }

        public static String buildLastCommitId(CubeHostBuildConfigService service) {
            return "";
        }

        public static String buildBranchName(CubeHostBuildConfigService service) {
            return "";
        }

        public static boolean enableDayMode(CubeHostBuildConfigService service) {
            return false;
        }

        public static boolean enableWaterMarking(CubeHostBuildConfigService service) {
            // Watermarking is the only feature enabled by default; byte cast, day mode and lynx
            // stay off.
            return true;
        }

        public static boolean enableByteCast(CubeHostBuildConfigService service) {
            return false;
        }

        public static boolean enableLynx(CubeHostBuildConfigService service) {
            return false;
        }

    }
}
