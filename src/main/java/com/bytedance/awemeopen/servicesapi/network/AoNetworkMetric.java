/*
 * Records timing, traffic and connection details for one network request. These values can move
 * between processes through Parcelable, be turned into JSON with toJson, or be copied into another
 * instance with update. Callers set values either through the public fields directly or through
 * chained setters that return this. The Parcel constructor and writeToParcel share one fixed field
 * order; any field added to the class must be added to both of them, to update, and to toString if
 * it should appear in logs.
 */
package com.bytedance.awemeopen.servicesapi.network;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class AoNetworkMetric implements Parcelable {
    // dns耗时
    public int dnsDuration;
    // tcp连接耗时
    public int connectDuration;
    // ssl握手耗时
    public int sslDuration;
    // 发送请求的耗时
    public int sendDuration;
    // 等待时间
    public int waitDuration;
    // 接收时间
    public int receiveDuration;
    // 执行总时间
    public int exeDuration;
    // 是否复用tcp连接
    public boolean socketReused;

    /**
     * Absolute timestamps for each request phase. All ten of them, together with the two byte
     * counts, go into toJson, whereas the seven int durations above do not.
     */
    public long requestStart;
    public long requestEnd;
    public long domainLookupStart;
    public long domainLookupEnd;
    public long connectStart;
    public long connectEnd;
    public long sslConnectionStart;
    public long sslConnectionEnd;
    public long responseStart;
    public long responseEnd;
    public long sentBytesCount;
    public long receivedBytesCount;
    // 网络类型
    public String estimateNetType;
    // 请求的协议, 例如:h2
    public String protocol;
    // 服务端ip地址
    public String peerIP;
    // 服务端port
    public int port;
    // tcp socket的rtt
    public int rtt;
    // 网络每秒的吞吐量
    public int throughputKbps;
    /**
     * Each new instance copies DEFAULT_HTTP_CLIENT as it stands at construction time. Static
     * fields are initialised before any instance exists, so the forward reference sees -1. Because
     * the static is not final, reassigning it changes the default only for instances created
     * afterwards. The Parcel constructor then overwrites the copied value with the one it reads.
     */
    public int httpClientType = AoNetworkMetric.DEFAULT_HTTP_CLIENT;

    public static int DEFAULT_HTTP_CLIENT = -1;

    // for metrics
    public int metricDuration;

    /**
     * Reads values in the exact sequence writeToParcel writes them: seven int durations, one byte
     * for socketReused, twelve longs, three strings, then five ints. A parcel stores no field
     * names. If one side is reordered, or gains a field the other lacks, every later read shifts
     * and returns the wrong values, for example rtt would receive the port number.
     */
    protected AoNetworkMetric(Parcel in) {
        dnsDuration = in.readInt();
        connectDuration = in.readInt();
        sslDuration = in.readInt();
        sendDuration = in.readInt();
        waitDuration = in.readInt();
        receiveDuration = in.readInt();
        exeDuration = in.readInt();
        // Any nonzero byte decodes as true; writeToParcel only ever writes 1 or 0.
        socketReused = in.readByte() != 0;
        requestStart = in.readLong();
        requestEnd = in.readLong();
        domainLookupStart = in.readLong();
        domainLookupEnd = in.readLong();
        connectStart = in.readLong();
        connectEnd = in.readLong();
        sslConnectionStart = in.readLong();
        sslConnectionEnd = in.readLong();
        responseStart = in.readLong();
        responseEnd = in.readLong();
        sentBytesCount = in.readLong();
        receivedBytesCount = in.readLong();
        estimateNetType = in.readString();
        protocol = in.readString();
        peerIP = in.readString();
        port = in.readInt();
        rtt = in.readInt();
        throughputKbps = in.readInt();
        httpClientType = in.readInt();
        metricDuration = in.readInt();
    }

    /**
     * Android looks up this static field to rebuild instances from a parcel. createFromParcel
     * delegates to the reading constructor, and newArray returns an array of the requested size
     * whose slots are all null.
     */
    public static final Creator<AoNetworkMetric> CREATOR = new Creator<AoNetworkMetric>() {
        @Override
        public AoNetworkMetric createFromParcel(Parcel in) {
            return new AoNetworkMetric(in);
        }

        @Override
        public AoNetworkMetric[] newArray(int size) {
            return new AoNetworkMetric[size];
        }
    };

    /**
     * Leaves every field at its Java default (0, false or null), except httpClientType, which
     * takes DEFAULT_HTTP_CLIENT.
     */
    public AoNetworkMetric() {
    }

    /**
     * Builds a new JSONObject with nineteen keys: the ten timestamps, rtt, estimateNetType,
     * throughputKbps, peerIP, port, socketReused, both byte counts and protocol. The seven
     * durations, httpClientType and metricDuration are not written. A null string field leaves its
     * key out entirely, since JSONObject.put with a null value removes that name.
     */
    public JSONObject toJson() {
        JSONObject metric = new JSONObject();
        try {
            metric.put("domainLookupStart", this.domainLookupStart);
            metric.put("domainLookupEnd", this.domainLookupEnd);
            metric.put("connectStart", this.connectStart);
            metric.put("connectEnd", this.connectEnd);
            metric.put("sslConnectionStart", this.sslConnectionStart);
            metric.put("sslConnectionEnd", this.sslConnectionEnd);
            metric.put("requestStart", this.requestStart);
            metric.put("requestEnd", this.requestEnd);
            metric.put("responseStart", this.responseStart);
            metric.put("responseEnd", this.responseEnd);
            metric.put("rtt", this.rtt);
            metric.put("estimateNetType", this.estimateNetType);
            metric.put("throughputKbps", this.throughputKbps);
            metric.put("peerIP", this.peerIP);
            metric.put("port", this.port);
            metric.put("socketReused", this.socketReused);
            metric.put("sentBytesCount", this.sentBytesCount);
            metric.put("receivedBytesCount", this.receivedBytesCount);
            metric.put("protocol", this.protocol);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return metric;
    }

    /**
     * Prints all twenty-eight fields for logging, with the three strings wrapped in single quotes;
     * a null string appears as 'null'.
     */
    @Override
    public String toString() {
        return "BdpNetworkMetric{" +
                "dnsDuration=" + dnsDuration +
                ", connectDuration=" + connectDuration +
                ", sslDuration=" + sslDuration +
                ", sendDuration=" + sendDuration +
                ", waitDuration=" + waitDuration +
                ", receiveDuration=" + receiveDuration +
                ", exeDuration=" + exeDuration +
                ", socketReused=" + socketReused +
                ", requestStart=" + requestStart +
                ", requestEnd=" + requestEnd +
                ", domainLookupStart=" + domainLookupStart +
                ", domainLookupEnd=" + domainLookupEnd +
                ", connectStart=" + connectStart +
                ", connectEnd=" + connectEnd +
                ", sslConnectionStart=" + sslConnectionStart +
                ", sslConnectionEnd=" + sslConnectionEnd +
                ", responseStart=" + responseStart +
                ", responseEnd=" + responseEnd +
                ", sentBytesCount=" + sentBytesCount +
                ", receivedBytesCount=" + receivedBytesCount +
                ", estimateNetType='" + estimateNetType + '\'' +
                ", protocol='" + protocol + '\'' +
                ", peerIP='" + peerIP + '\'' +
                ", port=" + port +
                ", rtt=" + rtt +
                ", throughputKbps=" + throughputKbps +
                ", httpClientType=" + httpClientType +
                ", metricDuration=" + metricDuration +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dnsDuration);
        dest.writeInt(connectDuration);
        dest.writeInt(sslDuration);
        dest.writeInt(sendDuration);
        dest.writeInt(waitDuration);
        dest.writeInt(receiveDuration);
        dest.writeInt(exeDuration);
        // The boolean is sent as a single byte, 1 or 0, because the reading side rebuilds it by
        // comparing the byte with 0.
        dest.writeByte((byte) (socketReused ? 1 : 0));
        dest.writeLong(requestStart);
        dest.writeLong(requestEnd);
        dest.writeLong(domainLookupStart);
        dest.writeLong(domainLookupEnd);
        dest.writeLong(connectStart);
        dest.writeLong(connectEnd);
        dest.writeLong(sslConnectionStart);
        dest.writeLong(sslConnectionEnd);
        dest.writeLong(responseStart);
        dest.writeLong(responseEnd);
        dest.writeLong(sentBytesCount);
        dest.writeLong(receivedBytesCount);
        // writeString accepts null, and the matching readString gives null back, so unset strings
        // survive the round trip as null.
        dest.writeString(estimateNetType);
        dest.writeString(protocol);
        dest.writeString(peerIP);
        dest.writeInt(port);
        dest.writeInt(rtt);
        dest.writeInt(throughputKbps);
        dest.writeInt(httpClientType);
        dest.writeInt(metricDuration);
    }

    /**
     * Each fluent setter from here down assigns one field and returns this, so a metric can be
     * built in one expression, e.g. new AoNetworkMetric().dnsDuration(12).rtt(40).protocol("h2")
     * leaves dnsDuration 12, rtt 40, protocol "h2" and all else at defaults.
     */
    public AoNetworkMetric dnsDuration(int dnsDuration) {
        this.dnsDuration = dnsDuration;
        return this;
    }

    public AoNetworkMetric connectDuration(int connectDuration) {
        this.connectDuration = connectDuration;
        return this;
    }

    public AoNetworkMetric sslDuration(int sslDuration) {
        this.sslDuration = sslDuration;
        return this;
    }

    public AoNetworkMetric sendDuration(int sendDuration) {
        this.sendDuration = sendDuration;
        return this;
    }

    public AoNetworkMetric waitDuration(int waitDuration) {
        this.waitDuration = waitDuration;
        return this;
    }

    public AoNetworkMetric receiveDuration(int receiveDuration) {
        this.receiveDuration = receiveDuration;
        return this;
    }

    public AoNetworkMetric exeDuration(int exeDuration) {
        this.exeDuration = exeDuration;
        return this;
    }

    /**
     * Despite the is prefix, this sets socketReused and returns this, like the other chained
     * setters.
     */
    public AoNetworkMetric isSocketReused(boolean socketReused) {
        this.socketReused = socketReused;
        return this;
    }

    public AoNetworkMetric requestStart(long requestStart) {
        this.requestStart = requestStart;
        return this;
    }

    public AoNetworkMetric requestEnd(long requestEnd) {
        this.requestEnd = requestEnd;
        return this;
    }

    public AoNetworkMetric domainLookupStart(long domainLookupStart) {
        this.domainLookupStart = domainLookupStart;
        return this;
    }

    public AoNetworkMetric domainLookupEnd(long domainLookupEnd) {
        this.domainLookupEnd = domainLookupEnd;
        return this;
    }

    public AoNetworkMetric connectStart(long connectStart) {
        this.connectStart = connectStart;
        return this;
    }

    public AoNetworkMetric connectEnd(long connectEnd) {
        this.connectEnd = connectEnd;
        return this;
    }

    public AoNetworkMetric sslConnectionStart(long sslConnectionStart) {
        this.sslConnectionStart = sslConnectionStart;
        return this;
    }

    public AoNetworkMetric sslConnectionEnd(long sslConnectionEnd) {
        this.sslConnectionEnd = sslConnectionEnd;
        return this;
    }

    public AoNetworkMetric responseStart(long responseStart) {
        this.responseStart = responseStart;
        return this;
    }

    public AoNetworkMetric responseEnd(long responseEnd) {
        this.responseEnd = responseEnd;
        return this;
    }

    public AoNetworkMetric sentBytesCount(long sentBytesCount) {
        this.sentBytesCount = sentBytesCount;
        return this;
    }

    public AoNetworkMetric receivedBytesCount(long receivedBytesCount) {
        this.receivedBytesCount = receivedBytesCount;
        return this;
    }

    public AoNetworkMetric estimateNetType(String estimateNetType) {
        this.estimateNetType = estimateNetType;
        return this;
    }

    public AoNetworkMetric protocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    public AoNetworkMetric peerIP(String peerIP) {
        this.peerIP = peerIP;
        return this;
    }

    public AoNetworkMetric port(int port) {
        this.port = port;
        return this;
    }

    public AoNetworkMetric rtt(int rtt) {
        this.rtt = rtt;
        return this;
    }

    public AoNetworkMetric throughputKbps(int throughputKbps) {
        this.throughputKbps = throughputKbps;
        return this;
    }

    /**
     * Replaces the DEFAULT_HTTP_CLIENT value this instance took at construction.
     */
    public AoNetworkMetric httpClientType(int httpClientType) {
        this.httpClientType = httpClientType;
        return this;
    }

    public AoNetworkMetric metricDuration(int metricDuration) {
        this.metricDuration = metricDuration;
        return this;
    }

    /**
     * Copies all twenty-eight fields from metric into this object one by one, so this instance
     * keeps its identity while taking on the other's values. String fields end up sharing the same
     * references as the source. Passing null throws NullPointerException at the first field read,
     * before anything is changed.
     */
    public void update(AoNetworkMetric metric) {
        dnsDuration = metric.dnsDuration;
        connectDuration = metric.connectDuration;
        sslDuration = metric.sslDuration;
        sendDuration = metric.sendDuration;
        waitDuration = metric.waitDuration;
        receiveDuration = metric.receiveDuration;
        exeDuration = metric.exeDuration;
        socketReused = metric.socketReused;
        requestStart = metric.requestStart;
        requestEnd = metric.requestEnd;
        domainLookupStart = metric.domainLookupStart;
        domainLookupEnd = metric.domainLookupEnd;
        connectStart = metric.connectStart;
        connectEnd = metric.connectEnd;
        sslConnectionStart = metric.sslConnectionStart;
        sslConnectionEnd = metric.sslConnectionEnd;
        responseStart = metric.responseStart;
        responseEnd = metric.responseEnd;
        sentBytesCount = metric.sentBytesCount;
        receivedBytesCount = metric.receivedBytesCount;
        estimateNetType = metric.estimateNetType;
        protocol = metric.protocol;
        peerIP = metric.peerIP;
        port = metric.port;
        rtt = metric.rtt;
        throughputKbps = metric.throughputKbps;
        httpClientType = metric.httpClientType;
        metricDuration = metric.metricDuration;
    }

}
