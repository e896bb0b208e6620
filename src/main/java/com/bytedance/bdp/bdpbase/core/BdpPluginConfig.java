/*
 * Holds the settings for a plugin install: a context, an install listener, a package name and
 * whether to show a dialog. Values are set on the nested Builder and copied into a config by
 * build(), and the config offers only getters.
 */
package com.bytedance.bdp.bdpbase.core;

import android.content.Context;

public class BdpPluginConfig {

    public static class Builder {

        private Context context;
        private IBdpPluginInstallListener listener;
        private String packageName;
        /**
         * Stays false unless setShowDialog(true) is called, and unset reference fields stay null.
         */
        private boolean isShowDialog;


        /**
         * Each call returns a new config holding the builder's current values, so later setter
         * calls don't change configs that were already built.
         */
        public BdpPluginConfig build() {
            return new BdpPluginConfig(this);
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setListener(IBdpPluginInstallListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setShowDialog(boolean showDialog) {
            this.isShowDialog = showDialog;
            return this;
        }
    }

    private BdpPluginConfig(Builder builder) {
        this.context = builder.context;
        this.packageName = builder.packageName;
        this.isShowDialog = builder.isShowDialog;
        this.listener = builder.listener;
    }

    private Context context;
    private IBdpPluginInstallListener listener;
    private String packageName;
    private boolean isShowDialog;

    public Context getContext() {
        return context;
    }

    public IBdpPluginInstallListener getListener() {
        return listener;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }
}
