package com.bytedance.auto.lite.style.widget;

/**
 * One entry of an option selector: an id the caller maps back to its own value, the text shown
 * and an optional accessibility description (the text is used when none is given).
 */
public class Option {
    private final int id;
    private final String text;
    private final String contentDescription;

    public Option(int id, String text) {
        this(id, text, null);
    }

    public Option(int id, String text, String contentDescription) {
        this.id = id;
        this.text = text;
        this.contentDescription = contentDescription;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getContentDescription() {
        return contentDescription == null ? text : contentDescription;
    }
}
