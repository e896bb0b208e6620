/*
 * Holds ready-to-paste adb shell commands that fire an android.intent.action.VIEW intent at the
 * search_ext deeplink, for trying out the search extension by hand. Each command sets debug=true
 * and differs in source_type and keywords. The ampersands are backslash-escaped so the shell
 * passes them on instead of treating them as background operators.
 */
package com.bytedance.auto.lite20.search.extension;

public final class MockKt {
    public static final String MOCK_ADB_SEARCH_INVALID_TYPE = "\n    adb shell am start -W -a android.intent.action.VIEW -d \"byted://deeplink/search_ext?source_type=unknown\\&keywords=hello\\&keywords=world\\&debug=true\"\n";

    public static final String MOCK_ADB_SEARCH_MUSIC = "\n    adb shell am start -W -a android.intent.action.VIEW -d \"byted://deeplink/search_ext?source_type=music\\&keywords=hello\\&keywords=world\\&debug=true\"\n";

    /**
     * The INVALID_KEYWORDS commands drop the keywords parameter entirely, while INVALID_TYPE keeps
     * two keywords but sends source_type=unknown.
     */
    public static final String MOCK_ADB_SEARCH_MUSIC_INVALID_KEYWORDS = "\n    adb shell am start -W -a android.intent.action.VIEW -d \"byted://deeplink/search_ext?source_type=music\\&debug=true\"\n";

    public static final String MOCK_ADB_SEARCH_VIDEO = "\n    adb shell am start -W -a android.intent.action.VIEW -d \"byted://deeplink/search_ext?source_type=video\\&keywords=hello\\&keywords=world\\&debug=true\"\n";

    public static final String MOCK_ADB_SEARCH_VIDEO_INVALID_KEYWORDS = "\n    adb shell am start -W -a android.intent.action.VIEW -d \"byted://deeplink/search_ext?source_type=video\\&debug=true\"\n";
}
