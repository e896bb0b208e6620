/*
 * Declares the shared string keys that name fields in monitoring records: device and app identity,
 * log metadata, network type, block monitor output, refresh-rate values, stats flags and
 * storage-related values. It holds no logic or state and is used only through its constants, so
 * changing a value here changes that field name wherever the constant is read.
 */
package com.bytedance.apm.constant;

/**
 * Interface fields are implicitly public static final, and these String constants are compile-time
 * constants, so code that uses them gets the value built in and must be recompiled after any
 * change.
 */
public interface CommonKey {

    String KEY_PLATFORM = "device_platform";
    String KEY_SERVICE = "service";
    String KEY_DATA = "data";
    String KEY_VERSION_CODE = "version_code";
    String KEY_DEVICE_ID = "device_id";
    String KEY_AID = "aid";
    /**
     * The stored value is "profiler_monitor", not a form of the constant's name, so code reading
     * this field must use that string.
     */
    String KEY_STACK_TRACE = "profiler_monitor";
    String KEY_CACHE = "cache";
    String KEY_SEND = "send";
    /**
     * KEY_FILTER and KEY_FILTERS both hold "filters", so either one names the same field.
     */
    String KEY_FILTER = "filters";
    String KEY_FILTERS = "filters";
    String KEY_SEQ_NO = "seq_no";
    String KEY_LOG_TYPE = "log_type";
    String KEY_MESSAGE = "message";
    String KEY_STACK = "stack";
    String KEY_TIMESTAMP = "timestamp";
    String KEY_CRASH_TIME = "crash_time";
    String KEY_DEBUG_VALUES = "debug_values";
    String KEY_OS = "os";
    String KEY_VERSION_NAME = "version_name";
    String KEY_MANIFEST_VERSION_CODE = "manifest_version_code";
    String KEY_APP_VERSION = "app_version";
    String KEY_DEVICE_MODEL = "device_model";
    String KEY_DEVICE_BRAND = "device_brand";
    String KEY_DEVICE_MANUFACTURER = "device_manufacturer";
    String KEY_OS_VERSION = "os_version";
    String KEY_OS_API = "os_api";
    String KEY_SESSION_ID = "session_id";
    String KEY_UPDATE_VERSION_CODE = "update_version_code";
    String KEY_VERIFY_INFO = "verify_info";
    String KEY_CHANNEL = "channel";
    /**
     * Unlike the other keys, this value begins with an underscore.
     */
    String KEY_LOG_LEVEL = "_log_level";
    String KEY_PACKAGE = "package";
    String KEY_SDK_REPORT_MODE = "sdk_report_mode";
    /**
     * Only the short form "sid" is written, not the full name.
     */
    String KEY_START_ID = "sid";
    String KEY_STATUS = "status";

    /*
     *  自定义的几个通用 数据 key
     *
     */
    String KEY_AB_TEST_VERSION = "ab_version";
    String KEY_CUSTOM = "custom";
    String KEY_CATEGORY = "category";
    String KEY_METRIC = "metric";
    String KEY_EXTRA_VALUES = "extra_values";


    /**
     * index
     **/
    String KEY_SEND_DB_NO = "send-db-number";
    /**
     * These index keys use hyphens, while the other keys use underscores, so they must be spelled
     * exactly as given.
     */
    String KEY_STORE_DB_NO = "store-db-number";

    /**
     * network
     **/
    String KEY_NET_TYPE = "network_type";
    /**
     * The network type and its code are kept under two separate keys, so one record can hold both.
     */
    String KEY_NET_TYPE_CODE = "network_type_code";

    /**
     * block monitor
     */
    String KEY_BLOCK_UUID = "buuid";
    String KEY_SERIOUS_BLOCK_UUID = "sbuuid";
    String KEY_BLOCK_ERROR_INFO = "block_error_info";
    String KEY_BLOCK_MESSAGE = "block_message";
    String KEY_BLOCK_FRAME = "block_frame";
    String KEY_BLOCK_INPUT = "block_input";
    String KEY_BLOCK_STACK_TYPE = "block_stack_type";
    String KEY_STACK1 = "stack1";
    String KEY_STACK2 = "stack2";
    String KEY_START_TIME = "start_time";
    String KEY_END_TIME = "end_time";
    String KEY_BLOCK_CPU_INFO = "block_cpu_info";
    String KEY_BLOCK_MEMORY_INFO = "block_memory_info";
    String KEY_LAST_SCENE = "last_scene";
    String KEY_BLOCK_DURATION = "block_duration";
    String KEY_BELONG_FRAME = "belong_frame";
    String KEY_BELONG_DUMP = "belong_dump";
    String KEY_BELONG_POLL_ONCE = "belong_poll_once";
    String KEY_BLOCK_LOOPER_INFO = "block_looper_info";

    String KEY_REGION = "region";

    String KEY_ROM_VERSION = "rom_version";
    String KEY_TYPE = "type";
    String KEY_VALUE = "value";
    String KEY_EVIL_METHOD = "evil_method";
    String KEY_WITH_EVIL_METHOD = "with_evil_method";
    String KEY_WITH_STACK_TRACE = "with_stack_trace";
    String KEY_WITH_APM_TRACE = "with_apm_trace";
    String KEY_SCENE = "scene";
    /**
     * Holds "process_name", the same value as KEY_PROCESS_NAME at the end of this interface, so
     * both constants refer to one field.
     */
    String KEY_SEQ_PROCESS_NAME = "process_name";
    String KEY_NET_LOG_TYPE = "net_log_type";
    String KEY_FRONT = "front";
    String KEY_CRASH_SECTION = "crash_section";
    String KEY_STACK_COST = "stack_cost";
    String KEY_HAS_DMT_STACK_COMPLETION = "has_dmt_stack_completion";
    String KEY_IGNORE_STACK = "ignore_stack";
    String KEY_IS_MAIN_PROCESS = "is_main_process";
    String KEY_TRACE_TYPE = "trace_type";
    String KEY_REPORT_FROM = "report_from";
    String KEY_REPORT_SCENE = "report_scene";
    String KEY_SERIOUS_STACK_COINCIDE = "serious_stack_coincide";
    /**
     * The value is "drop_time_rate", which differs from the constant's name.
     */
    String KEY_DROP_RATE = "drop_time_rate";
    String KEY_MONITOR_VERSION = "monitor_version";
    String KEY_DEVICE_MAX_REFRESH_RATE = "device_max_refresh_rate";
    String KEY_REFRESH_RATE_RESTRICTED = "refresh_rate_restricted";
    String KEY_REFRESH_RATE = "refresh_rate";
    String KEY_FPS_TRACER = "fps_tracer";
    String KEY_HIT_RULES = "hit_rules";

    /**
     * stats
     **/
    String KEY_IS_FRONT = "is_front";
    String KEY_EXTRA_STATUS = "extra_status";
    String STATUS_FIRST = "is_first";
    /**
     * Holds "scene", the same value as KEY_SCENE, so a stats status entry and a scene field share
     * one key string.
     */
    String STATUS_SCENE = "scene";
    String STATUS_THREAD = "is_main";
    String STATUS_START_MODE = "start_mode";

    /**
     * ANR Log
     */
    String KEY_BEFORE_ANR = "before_anr";


    /**
     * api 双写情况
     */
    String KEY_API_DOUBLE_SEND = "api_double_send";


    /**
     * sp 相关
     **/
    String KEY_SP_MALLOC_IMPL = "sp_malloc_impl";
    String KEY_SP_FILE_SYSTEM = "sp_fs_type";
    String KEY_SP_FS_CHECK_TIME = "sp_fs_check_time";
    String KEY_SP_CPU_CORE_NUM = "sp_cpu_core_num";
    String KEY_SP_CPU_MODEL = "sp_cpu_model";
    String KEY_PHONE_STARTUP_TIME = "phone_startup_time";
    String KEY_RELEASE_BUILD = "release_build";
    String KEY_PROCESS_NAME = "process_name";
}
