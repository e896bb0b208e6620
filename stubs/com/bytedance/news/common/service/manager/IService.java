// Stand-in for the closed news service-manager SDK: marks a service interface.
package com.bytedance.news.common.service.manager;

public interface IService {
}
