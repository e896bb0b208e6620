// Stand-in for the closed npth crash SDK: extra data attached to crash reports of a type.
package com.bytedance.crash;

import java.util.Map;

public interface AttachUserData {
    Map<? extends String, ? extends String> getUserData(CrashType type);
}
