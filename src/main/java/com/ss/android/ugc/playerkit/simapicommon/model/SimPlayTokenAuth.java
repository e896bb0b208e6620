/*
 * Holds the four strings that authorize playback of a video id: auth, token, host and version.
 * SimVideo reads the token of its DRM auth, and a null or empty token turns Intertrust DRM off
 * there.
 */
package com.ss.android.ugc.playerkit.simapicommon.model;

import java.io.Serializable;

/**
 * The token that authorizes playing a video id.
 */
public class SimPlayTokenAuth implements Serializable {
    private String auth;
    private String token;
    private String host;
    private String version;

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
