// Stand-in for the closed godzilla SDK: the image-decoder workaround plugin (a native hook); it only tracks its state here.
package com.bytedance.platform.godzilla.sysopt;

import com.bytedance.platform.godzilla.plugin.BasePlugin;

public class IvimageOptPlugin extends BasePlugin {
    @Override
    public String getName() { return "IvimageOptPlugin"; }
}
