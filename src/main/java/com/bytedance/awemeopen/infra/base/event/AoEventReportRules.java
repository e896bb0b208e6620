/*
 * Applies a JSON config of report rules to an event before it is sent. check walks the "rules"
 * array in order, and the first rule that matches both name and parameter regexes and carries an
 * "actions" object decides the outcome. Actions can drop the event by sampling, or strip keys from
 * reportData in place with a remove or keep regex. Every regex must match the whole string. With
 * no config, no rules array, an empty event name or null data, the event passes unchanged.
 */
package com.bytedance.awemeopen.infra.base.event;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bytedance.awemeopen.infra.base.log.AoLogger;

import java.util.Iterator;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class AoEventReportRules {
    private final static String RULES = "rules";

    private final static String ACTIONS = "actions";
    private final static String EVENT_NAME_PATTERN = "event_name_pattern";
    private final static String EVENT_PARAMS_PATTERN = "event_params_pattern";
    private final static String SAMPLE_RATE = "sample_rate";
    private final static String REMOVE_PARAMS = "remove_params";
    private final static String ONLY_PARAMS = "only_params";
    private final static double DEFAULT_RATE = 1.0;

    public static String TAG = "BdpAppEventReportRules";

    /**
     * Set by setEventLogReportConfig. While it is null, check lets every event pass.
     */
    private static JSONObject sEventLogReportConfig;

    public static boolean check(String eventName, JSONObject reportData) {
        if (sEventLogReportConfig == null || TextUtils.isEmpty(eventName) || reportData == null) {
            return true;
        }

        JSONArray jsonArray = sEventLogReportConfig.optJSONArray(RULES);
        if (jsonArray == null) {
            return true;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject rule = jsonArray.optJSONObject(i);
            if (rule == null) {
                continue;
            }
            // 事件名称及参数部分过滤
            if (ruleMatch(rule, eventName, reportData)) {
                JSONObject configJson = rule.optJSONObject(ACTIONS);
                if (configJson == null) {
                    // A matching rule without actions does not end the search, so later rules are
                    // still tried.
                    continue;
                }

                // A sampled-out event returns false before any key filtering.
                if (!isNeedReportAfterSample(configJson)) {
                    return false;
                }
                String removeParams = configJson.optString(REMOVE_PARAMS);
                String onlyParams = configJson.optString(ONLY_PARAMS);
                // remove_params takes precedence: when it is set, the same rule's only_params is
                // ignored.
                if (!TextUtils.isEmpty(removeParams)) {
                    // 除过某些字段，自上而下匹配规则。
                    processRemoveParams(reportData, removeParams);
                    break;
                }
                if (!TextUtils.isEmpty(onlyParams)) {
                    // 精过滤，需要哪些字段，自上而下匹配规则。
                    processOnlyParams(reportData, onlyParams);
                }
                break;
            }
        }
        return true;
    }

    private static boolean isNeedReportAfterSample(JSONObject configJson) {
        boolean needReport = true;
        if (configJson != null) {
            double rate = configJson.optDouble(SAMPLE_RATE, DEFAULT_RATE);
            // Example: a rate of 0.25 keeps about one in four events. A rate of 0 or less drops
            // every event, and 1 or more keeps every event, since Math.random() is below 1.
            needReport = 0 < rate && Math.random() < rate;
        }
        return needReport;
    }

    /*
     *  Pattern is a compiled representation of a regular expression.
     */
    private static boolean patternMatches(String regex, CharSequence input) {
        boolean matched;
        try {
            // Pattern.matches needs the whole input to match. An invalid regex counts as no match,
            // so processOnlyParams removes every key and processRemoveParams removes none.
            matched = Pattern.matches(regex, input);
        } catch (PatternSyntaxException e) {
            matched = false;
        }
        return matched;
    }

    private static void processOnlyParams(JSONObject reportData, String onlyParams) {
        // Key names are copied before the loop, so removals do not disturb the iteration.
        JSONArray keys = reportData.names();
        if (keys == null) {
            return;
        }
        for (int i = 0; i < keys.length(); i++) {
            String key = keys.optString(i);
            if (!patternMatches(onlyParams, key)) {
                reportData.remove(key);
            }
        }
    }

    private static void processRemoveParams(JSONObject reportData, String removeParams) {
        JSONArray keys = reportData.names();
        if (keys == null) {
            return;
        }
        for (int i = 0; i < keys.length(); i++) {
            String key = keys.optString(i);
            if (patternMatches(removeParams, key)) {
                reportData.remove(key);
            }
        }
    }

    private static boolean ruleMatch(
            JSONObject rule,
            String eventName,
            JSONObject reportData) {
        boolean hit = false;
        String eventNamePattern = rule.optString(EVENT_NAME_PATTERN);
        // A rule with no name pattern never matches.
        if (!TextUtils.isEmpty(eventNamePattern)) {
            hit = patternMatches(eventNamePattern, eventName);
            if (hit) {
                JSONObject eventParamsPatternJson = rule.optJSONObject(EVENT_PARAMS_PATTERN);
                if (eventParamsPatternJson != null) {
                    Iterator<String> it = eventParamsPatternJson.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        String valMatchVal = eventParamsPatternJson.optString(key);
                        // Parameter entries with an empty regex are skipped, and every other entry
                        // must match.
                        if (!TextUtils.isEmpty(valMatchVal)) {
                            // optString renders non-string values as text, so a number 42 is
                            // matched as "42". A missing or empty value fails the rule.
                            String valueItem = reportData.optString(key);
                            if (!TextUtils.isEmpty(valueItem)) {
                                hit = patternMatches(valMatchVal, valueItem);
                                if (!hit) {
                                    break;
                                }
                            } else {
                                hit = false;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return hit;
    }

    @Keep
    public static void setEventLogReportConfig(JSONObject eventLogReportConfig) {
        // Replaces the whole config, and passing null turns rule checks off.
        sEventLogReportConfig = eventLogReportConfig;
        AoLogger.i(TAG, "setEventLogReportConfig", eventLogReportConfig);
    }
}
