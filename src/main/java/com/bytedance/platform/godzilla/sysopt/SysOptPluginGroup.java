/*
 * Names the system-optimization group and supplies its plugins to PluginGroup.
 */
package com.bytedance.platform.godzilla.sysopt;

import com.bytedance.platform.godzilla.plugin.BasePlugin;
import com.bytedance.platform.godzilla.plugin.PluginGroup;

import java.util.ArrayList;
import java.util.List;

public class SysOptPluginGroup extends PluginGroup {
    @Override
    public String getName() {
        return "SysOptPlugin";
    }

    @Override
    protected List<BasePlugin> getPluginList() {
        // Builds a new list of new plugin instances on each call, so repeated calls never share
        // plugin objects or their state.
        List<BasePlugin> list = new ArrayList<>();
        list.add(new DvmOptimizerPlugin());
        list.add(new ArtOptimizerPlugin());
        list.add(new SmFakeNameHandlerPlugin());
        list.add(new IvimageOptPlugin());
        // This group fixes the SIGSEGV flag to false.
        list.add(new MTK_PVR_OptimizerPlugin(false));
        list.add(new HighLevelTrimMemoryPlugin());
        list.add(new DvmDeadLockOptimizerPlugin());
        return list;
    }
}
