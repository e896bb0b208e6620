/*
 * Fluent sub-builder for DNS and socket settings kept for the parent SimKitConfigBuilder: on/off
 * switches stored as ints, the idle timeout, the main and backup resolver types, the custom DNS
 * host, and the delay before the backup takes effect. Each setter overwrites one field and returns
 * this. withBuilder registers the object with the parent and returns the parent.
 */
package com.ss.android.ugc.aweme.simkit.config.builder;

public class DnsConfigBuilder {

    /**
     * 是否开启自定义DNS
     */
    int enableExternDNS = 1;
    /**
     * 是否开启socket复用
     */
    int enableSocketReuse = 1;
    /**
     * socket空闲连接的超时时间，默认120
     */
    int enableSocketIdleTimeout = 120;

    /**
     * 备份dns解析方式
     */
    int backupDnsType = 2;

    /**
     * 自定义的DNS Server的域名
     */
    String ownDnsHost = "";

    /**
     * 备份dns开始作用
     */
    int dnsMainDelayedUseBackupTime;

    /**
     * 主dns解析方式
     */
    int mainDnsType;

    private SimKitConfigBuilder mSimKitConfigBuilder;

    DnsConfigBuilder(SimKitConfigBuilder mSimKitConfigBuilder) {
        this.mSimKitConfigBuilder = mSimKitConfigBuilder;
    }

    public DnsConfigBuilder setBackupDnsType(int backupDnsType) {
        this.backupDnsType = backupDnsType;
        return this;
    }

    /**
     * Without this call the delay stays 0, the int field default. mainDnsType also starts at 0
     * until setMainDnsType is called.
     */
    public DnsConfigBuilder setDnsMainDelayedUseBackupTime(int dnsMainDelayedUseBackupTime) {
        this.dnsMainDelayedUseBackupTime = dnsMainDelayedUseBackupTime;
        return this;
    }

    /**
     * Takes an int flag that defaults to 1. No range check is made, so any int is stored as given;
     * setEnableSocketReuse works the same way.
     */
    public DnsConfigBuilder setEnableExternDNS(int enableExternDNS) {
        this.enableExternDNS = enableExternDNS;
        return this;
    }

    public DnsConfigBuilder setEnableSocketIdleTimeout(int enableSocketIdleTimeout) {
        this.enableSocketIdleTimeout = enableSocketIdleTimeout;
        return this;
    }

    public DnsConfigBuilder setEnableSocketReuse(int enableSocketReuse) {
        this.enableSocketReuse = enableSocketReuse;
        return this;
    }

    public DnsConfigBuilder setMainDnsType(int mainDnsType) {
        this.mainDnsType = mainDnsType;
        return this;
    }

    public DnsConfigBuilder setOwnDnsHost(String ownDnsHost) {
        this.ownDnsHost = ownDnsHost;
        return this;
    }

    public SimKitConfigBuilder withBuilder() {
        mSimKitConfigBuilder.set(this);
        return mSimKitConfigBuilder;
    }

}
