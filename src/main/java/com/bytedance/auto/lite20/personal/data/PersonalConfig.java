package com.bytedance.auto.lite20.personal.data;

import b5.a_2;
import b5.c_2;

import java.util.List;

/**
 * Reference fields stay null and the booleans stay false until assigned, so callers check each
 * field before use.
 */
public class PersonalConfig {

    @a_2
    @c_2("bytecast")
    public ByteCastConfig byteCastConfig;

    @a_2
    @c_2("entrances")
    public List<String> entrances;

    @a_2
    @c_2("like")
    public PageConfig likeConfig;

    @a_2
    @c_2("collect")
    public PageConfig collectConfig;

    @a_2
    @c_2("history")
    public PageConfig historyConfig;

    /**
     * Non-static inner class: creating an instance outside PersonalConfig needs an enclosing
     * PersonalConfig object.
     */
    public class ByteCastConfig {
        @a_2
        @c_2("support")
        public boolean support;

        @Override
        public String toString() {
            return "ByteCastConfig{" +
                    "support=" + support +
                    '}';
        }
    }

    /**
     * Also non-static, so every PageConfig is tied to an enclosing PersonalConfig instance.
     */
    public class PageConfig {
        @a_2
        @c_2("support_delete")
        public boolean supportDelete;
        @a_2
        @c_2("tabs")
        public List<String> tabs;

        @Override
        public String toString() {
            return "PageConfig{" +
                    "supportDelete=" + supportDelete +
                    ", tabs=" + tabs +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "PersonalConfig{" +
                "entrances=" + entrances +
                ", likeConfig=" + likeConfig +
                ", collectConfig=" + collectConfig +
                ", historyConfig=" + historyConfig +
                '}';
    }
}
