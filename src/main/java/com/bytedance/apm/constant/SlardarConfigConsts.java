/*
 * Holds the constants for monitor configuration: key names for config data, single-bit switch
 * flags, interval values and a mask over the top three bits of an int.
 */
package com.bytedance.apm.constant;

public interface SlardarConfigConsts {
    /**
     * data data里面与 monitor_switch_config 相关的key
     **/
    String MONITOR_CONFIG = "monitor_config";
    String CONFIG_DATA = "data";
    String CONFIG_NAME = "name";
    /**
     * 其中制定config 的配置值的key
     **/
    String CONFIG_ID = "id";
    /**
     * 配置信息类型值
     **/
    String CONFIG_RET = "ret";
    /**
     * 自定义设置
     **/
    int BLOCK_DETACH_SWITCH = 0x01;
    /**
     * Each switch is a distinct power of two from 0x01 to 0x100, so switches can be OR-ed into one
     * int and tested with AND; for example, BLOCK_DETACH_SWITCH | STACK_SAMPLING_SWITCH gives
     * 0x41.
     */
    int TRACE_REPORT_SWITCH = 0x02;

    int LAUNCH_PERF_DATA_SWITCH = 0x04;
    int LAUNCH_LOCK_DATA_SWITCH = 0x08;
    int LAUNCH_LONG_SLEEP_DATA_SWITCH = 0x10;

    int NEED_SALVAGE_LOG_SWITCH = 0x20;

    int STACK_SAMPLING_SWITCH = 0x40;

    int HISTORY_MESSAGE_LOGGING_SWITCH = 0x80;

    int SOCKET_TOTAL_TRAFFIC_SWITCH = 0x100;

    long CPU_COLLECT_INTERVAL = 60;
    long CPU_AGGREGATE_INTERVAL = 300;
    long MEM_MONITOR_INTERVAL_SECONDS = 120;
    long FETCH_SETTING_INTERVAL_SECONDS = 20 * 60;
    long MIN_FETCH_SETTING_INTERVAL_SECONDS = 10 * 60;

    /**
     * 灰度版本设置值
     */
    String MONITOR_SWITCH_CONFIG_FIRST_FLAG = "monitor_switch_config_first_flag";
    String MONITOR_SWITCH_CONFIG_ATRACE_FLAG = "monitor_switch_config_atrace_flag";
    String MONITOR_CONFIG_CALCULATE_TIME = "monitor_last_calculate_timestamp";
    String MONITOR_CONFIG_REFRESH_TIME = "monitor_configure_refresh_time";
    String MONITOR_SWITCH_CONFIG = "monitor_switch_config";
    String MONITOR_NET_CONFIG = "monitor_net_config";
    String MONITOR_NET_CONFIG_ID = "monitor_net_config_id";

    String MONITOR_NET_CONFIG_NAME = "monitor_net_config_name";
    String MONITOR_NET_CONFIG_VERSION = "setting_version";
    int MONITOR_NET_CONFIG_VERSION_V3 = 3;

    /**
     * 0xE0000000 sets bits 29 to 31, so as an int it is negative (-536870912). It shares no bit
     * with the switch flags, which end at bit 8.
     */
    int MONITOR_RUN_MODE_MASK = (int) 0xE0000000;

    String MONITOR_SWITCH_GPU_LOAD = "monitor_gpu_load";
    String MONITOR_SWITCH_GPU_WINDOW = "monitor_gpu_window";
}
