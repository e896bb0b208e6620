/*
 * Puts the given scene under the key "scene" in the argument map, changing that map and returning
 * the same object.
 */
package com.bytedance.auto.lite20.uishell.mediaplay;

import java.util.Map;

public final class MediaSchemaParserKt {

    private static final String CATEGORY_SCENE = "scene";

    static final Map<String, Object> appendScene(Map<String, Object> args, String scene) {
        args.put(CATEGORY_SCENE, scene);
        return args;
    }
}
