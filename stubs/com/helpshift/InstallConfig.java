// Stand-in for the Helpshift support SDK (see All.java): the install options the app sets.
package com.helpshift;

public final class InstallConfig {

    public final boolean enableInAppNotification;
    public final int screenOrientation;

    private InstallConfig(Builder builder) {
        enableInAppNotification = builder.enableInAppNotification;
        screenOrientation = builder.screenOrientation;
    }

    public static final class Builder {
        private boolean enableInAppNotification;
        private int screenOrientation;

        public Builder setEnableInAppNotification(boolean enableInAppNotification) {
            this.enableInAppNotification = enableInAppNotification;
            return this;
        }

        public Builder setScreenOrientation(int screenOrientation) {
            this.screenOrientation = screenOrientation;
            return this;
        }

        public InstallConfig build() {
            return new InstallConfig(this);
        }
    }
}
