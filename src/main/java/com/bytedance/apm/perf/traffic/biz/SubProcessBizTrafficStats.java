/*
 * Forwards traffic records from a secondary process to a bound service through a binder interface,
 * rather than keeping totals here. start() sets the enable flag, binds TrafficTransportService
 * with a connection whose callbacks set and clear the transporter, and registers listeners on the
 * network SLA pipeline and the common data pipeline. Those listeners and direct callers hand over
 * JSON payloads, which are turned into strings before the remote call. While no service is
 * connected, every forwarding method returns without sending, so records arriving then are
 * dropped.
 */
package com.bytedance.apm.perf.traffic.biz;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.apm.ApmContext;
import com.bytedance.apm.data.pipeline.CommonDataPipeline;
import com.bytedance.apm.data.pipeline.ICommonDataInnerListener;
import com.bytedance.apm.data.pipeline.INetSlaInnerListener;
import com.bytedance.apm.data.pipeline.NetDataPipeline;
import com.bytedance.apm.logging.ApmAlogHelper;
import com.bytedance.apm.perf.traffic.TrafficUsageModel;
import com.bytedance.apm.util.TopK;
import com.bytedance.apm6.traffic.ITrafficTransportInterface;
import com.bytedance.apm6.traffic.TrafficTransportService;
import com.bytedance.apm6.util.log.Logger;

import java.util.Map;

import org.json.JSONObject;

public class SubProcessBizTrafficStats implements IBizTrafficStats {
    /**
     * Checked by both pipeline listeners so their callbacks do nothing unless start() has run; no
     * method here sets it back to false.
     */
    private boolean mEnable = false;
    /**
     * Remote proxy set by the connection callback; it stays null until the service connects and
     * again after it disconnects, which is why each forwarding method tests it first.
     */
    private ITrafficTransportInterface transporter;
    private ServiceConnection connection;

    @Override
    public void start() {
        if (ApmContext.isDebugMode()) {
            Logger.i("APM-Traffic-Detail", "SubBiz start called");
        }
        mEnable = true;
        ApmAlogHelper.setEnable(true);
        // Stored in a field so the same connection object is handed to bind and stays reachable
        // for the lifetime of the binding.
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Standard AIDL conversion of the raw binder into the interface, giving a proxy
                // whose calls can throw RemoteException.
                transporter = ITrafficTransportInterface.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                transporter = null;
            }
        };

        // Binding completes asynchronously, so calls made right after start() still see a null
        // transporter and are skipped.
        TrafficTransportService.bind(ApmContext.getContext(), connection);
        setSlaListener();
        setCommonDataInnerListener();
    }

    private void setCommonDataInnerListener() {
        CommonDataPipeline.getInstance().setCommonDataListener(new ICommonDataInnerListener() {
            @Override
            public void deliver(String appId, String eventType, JSONObject data) {
                if (!mEnable) {
                    return;
                }
                // Only this event type is forwarded; every other event from the common pipeline is
                // ignored.
                if ("image_monitor_v2".equals(eventType)) {
                    httpImageApiTrafficStats(data);
                }
            }
        });
    }

    /**
     * Held as a field so the same listener instance is the one registered with the network
     * pipeline.
     */
    private final INetSlaInnerListener iNetSlaInnerListener = new INetSlaInnerListener() {
        @Override
        public void deliver(String url, JSONObject data) {
            if (!mEnable) {
                return;
            }
            // Runs on whatever thread the pipeline delivers on and goes straight to the binder
            // call.
            httpApiTrafficStats(url, data);
        }
    };

    private void setSlaListener() {
        NetDataPipeline.getInstance().addNetSlaListener(iNetSlaInnerListener);
    }

    @Override
    public void setAlogRecordThresholdBytes(double bytes) {

    }

    @Override
    public void setSingleRequestTrafficThresholdBytes(double bytes) {

    }

    @Override
    public Map<String, BizData> getTotalBizTraffic() {
        return null;
    }

    @Override
    public Map<String, BizData> getBizTraffic() {
        return null;
    }

    @Override
    public Map<String, BizData> getBizMobileFrontTraffic() {
        return null;
    }

    @Override
    public Map<String, BizData> getBizMobileBackTraffic() {
        return null;
    }

    @Override
    public Map<String, BizData> getBizWifiFrontTraffic() {
        return null;
    }

    @Override
    public Map<String, BizData> getBizWifiBackTraffic() {
        return null;
    }

    @Override
    public long getBizIntervalTotalBytes() {

        return 0;
    }

    @Override
    public TopK<TrafficUsageModel> getTopPathTraffic() {
        return null;
    }

    @Override
    public void initCustomMetricBizTrafficStats(String categoryName){
        // When not yet connected the category is never registered remotely, and the call returns
        // without any signal.
        if(null != transporter) {
            try {
                transporter.initCustomMetricBizTrafficStats(categoryName);
                if (ApmContext.isDebugMode()) {
                    Logger.i("APM-Traffic-Detail", "SubBiz initCustomMetricBizTrafficStats " + categoryName);
                }
            } catch (RemoteException e) {
            }
        }

    }

    @Override
    public void clearCustomMetricStats(String categoryName){

    }

    @Override
    public Map<String, BizData> getCustomMetricBizStats(String categoryName){
        return null;
    }

    @Override
    public void trafficStats(long flow, String host, String path, String api, JSONObject statusCode, JSONObject errorCode) {
        if (null == transporter) {
            return;
        }
        try {
            // The remote method takes strings, so a null JSON argument is sent as an empty string;
            // for example, a null errorCode with a non-null statusCode sends the status JSON text
            // and "".
            String statusStr = "";
            String errorStr = "";
            if (statusCode != null) {
                statusStr = statusCode.toString();
            }
            if (errorCode != null) {
                errorStr = errorCode.toString();
            }
            // A RemoteException here skips the debug log below and leaves the record unsent.
            transporter.trafficStats(flow, host, path, api, statusStr, errorStr);
            if (ApmContext.isDebugMode()) {
                Logger.i("APM-Traffic-Detail", "SubBiz trafficStats(trafficBytes=" + flow + ", sourceId=" + host
                        + ", business=" + path + ", scene=" + api + ", extraStatus=" + statusStr + ", extraLog=" + errorStr);
            }
        } catch (RemoteException ignore) {
        }
    }

    @Override
    @Deprecated
    public void httpImageApiTrafficStats(JSONObject api) {
        if (null == transporter) {
            return;
        }

        try {
            // A null payload is sent as an empty string because the transport takes only strings.
            String apiStr = "";
            if (api != null) {
                apiStr = api.toString();
            }
            transporter.httpImageApiTrafficStats(apiStr);
            if (ApmContext.isDebugMode()) {
                Logger.i("APM-Traffic-Detail", "SubBiz httpImageApiTrafficStats extJson=" + apiStr);
            }
        } catch (RemoteException ignore) {
        }

    }

    @Override
    public void httpApiTrafficStats(String url, JSONObject api) {
        if (null == transporter) {
            return;
        }

        try {
            // Same null-to-empty conversion as the image variant; the url is passed through
            // unchanged, including null.
            String apiStr = "";
            if (api != null) {
                apiStr = api.toString();
            }
            transporter.httpApiTrafficStats(url, apiStr);
            if (ApmContext.isDebugMode()) {
                Logger.i("APM-Traffic-Detail", "SubBiz httpApiTrafficStats url=" + url + ", extJson=" + apiStr);
            }
        } catch (RemoteException ignore) {
        }
    }

    @Override
    public void clear() {

    }
}
