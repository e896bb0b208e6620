// Stand-in for the closed news settings SDK: marks an interface of server settings; its getters read keys named after them.
package com.bytedance.news.common.settings.api.annotation;

public interface ISettings {
}
