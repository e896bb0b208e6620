// Stand-in for the closed AppLog middleware: the AppLog service other SDKs find through a service manager.
package com.service.middleware.applog;

public interface ApplogService {
    void registerHeaderCustomCallback(HeaderCustomCallback callback);
}
