/*
 * Declares the host-implemented settings lookup, which by its annotations reads the host's
 * cloud-controlled settings by name and returns each as a JSON object or array. It also gets and
 * sets the list of vids the host reports as exposed.
 */
package com.bytedance.awemeopen.servicesapi.setting;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.annotation.doc.MethodDoc;
import com.bytedance.bdp.bdpbase.annotation.doc.ParamDoc;
import com.bytedance.bdp.bdpbase.annotation.doc.ReturnDoc;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@BdpService(title = "获取宿主Settings配置", category = "Settings",
        desc = "宿主侧Settings 云控配置服务，字节内部一般接Settings",
        owner = "dev.alpha", since = "8.4.0"
)
public interface BdpHostSettingService extends IBdpService {

    @MethodDoc(desc = "获取宿主Settings内容")
    @ReturnDoc(desc = "返回宿主Settings\n")
    JSONObject getSettingJson(@ParamDoc(desc = "settings名称") String settingKey);

    /**
     * Same lookup by setting name as getSettingJson, for a setting whose value is a JSON array
     * rather than an object.
     */
    @MethodDoc(desc = "获取宿主Settings内容")
    @ReturnDoc(desc = "返回宿主Settings\n")
    JSONArray getSettingJsonArray(@ParamDoc(desc = "settings名称") String settingKey);

    @MethodDoc(desc = "返回宿主曝光的vids")
    @ReturnDoc(desc = "返回宿主曝光的vids")
    List<String> getExposeVids();

    @MethodDoc(desc = "设置宿主曝光的vids")
    @ReturnDoc(desc = "设置宿主曝光的vids")
    boolean setExposeVids(List<String> vids);

}
