package com.ss.android.ugc.aweme.bitrateselector.api.mapbuilder;

import java.util.HashMap;
import java.util.Map;

/** The conditions of an INTELLIGENT selection, which picks by the gear config alone: none. */
public class IntelligentMapBuilder {

    /** A new, empty mutable map. */
    public Map<String, Object> build() {
        return new HashMap<>();
    }
}
