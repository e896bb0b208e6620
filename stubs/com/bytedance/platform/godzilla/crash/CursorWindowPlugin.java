// Stand-in for the closed godzilla SDK: the CursorWindow crash workaround (a native hook); it only tracks its state here.
package com.bytedance.platform.godzilla.crash;

import com.bytedance.platform.godzilla.plugin.BasePlugin;

public class CursorWindowPlugin extends BasePlugin {
    @Override
    public String getName() { return "CursorWindowPlugin"; }
}
