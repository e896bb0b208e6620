package com.ss.android.ugc.playerkit.model;

/**
 * One engine option to set at a given scene (prepare, play...). type: 1 int, 2 long, 3 float,
 * 4 string, 5 JSON object, 6 JSON array.
 */
public class DynamicOption {
    public int key;
    public int type;
    public int scene;
    private Object value;

    public DynamicOption(int key, int type, int scene, Object value) {
        this.key = key;
        this.type = type;
        this.scene = scene;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
