/*
 * Declares the event-reporting service. Callers send tracking events in one of two forms: V3
 * (event name, JSON parameters and a passthrough host string) or V1 (category, tag, label, two
 * long values and extra JSON). Callers can also read or replace the provider of host common
 * parameters. init is annotated as manual initialisation, but the interface itself enforces no
 * call order.
 */
package com.bytedance.awemeopen.servicesapi.event;

import com.bytedance.bdp.bdpbase.annotation.doc.MethodDoc;
import com.bytedance.bdp.bdpbase.annotation.doc.ParamDoc;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import org.json.JSONObject;

public interface AoEventService extends IBdpService {
    @MethodDoc(desc = "手动初始化")
    void init();

    JSONObject getFinalHostReportedEventParams(String eventName, JSONObject origin);

    @MethodDoc(desc = "发送V3埋点")
    void sendEventV3(@ParamDoc(desc = "事件名称") String eventName,
                     @ParamDoc(desc = "埋点参数") JSONObject params,
                     @ParamDoc(desc = "透传宿主参数") String hostExtraParams);

    BaseParamsProvider getHostCommonParams();

    @MethodDoc(desc = "发送V1埋点")
    void sendEventV1(@ParamDoc(desc = "埋点category") String category, @ParamDoc(desc = "埋点tag") String tag,
                     @ParamDoc(desc = "埋点label") String label, @ParamDoc(desc = "埋点value") long value,
                     @ParamDoc(desc = "埋点extraValue") long longValue, @ParamDoc(desc = "埋点extraJson") JSONObject extJson);

    String getUrlWithCompleteCommonParams(String url);

    void setIndependentUploadEnable(boolean enable);
    void setHostCommonParams(BaseParamsProvider commonParamsProvider);
}
