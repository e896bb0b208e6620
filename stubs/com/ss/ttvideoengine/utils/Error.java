// Stand-in for the closed TTVideoEngine SDK's error object (com.ss.ttvideoengine.utils.Error).
package com.ss.ttvideoengine.utils;

public class Error {
    public static final String VideoOwnPlayer = "kTTVideoErrorDomainOwnPlayer";

    public String domain;
    public int code;
    public int internalCode;
    public String description;

    public Error(String domain, int code) {
        this(domain, code, 0, null);
    }

    public Error(String domain, int code, String description) {
        this(domain, code, 0, description);
    }

    public Error(String domain, int code, int internalCode, String description) {
        this.domain = domain;
        this.code = code;
        this.internalCode = internalCode;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "Error{domain=" + domain + ", code=" + code + ", internalCode=" + internalCode + ", description=" + description + "}";
    }
}
