// Stand-in for the Appboy (Braze) SDK's configuration (the SDK is not served here): the values the app sets
// through its Builder, kept as given.
package com.appboy.configuration;

public class AppboyConfig {

    public final String apiKey;
    public final String customEndpoint;
    public final String firebaseCloudMessagingSenderIdKey;
    public final Boolean isFirebaseCloudMessagingRegistrationEnabled;
    public final boolean handlePushDeepLinksAutomatically;
    public final String smallNotificationIcon;

    private AppboyConfig(Builder builder) {
        apiKey = builder.apiKey;
        customEndpoint = builder.customEndpoint;
        firebaseCloudMessagingSenderIdKey = builder.firebaseCloudMessagingSenderIdKey;
        isFirebaseCloudMessagingRegistrationEnabled = builder.isFirebaseCloudMessagingRegistrationEnabled;
        handlePushDeepLinksAutomatically = builder.handlePushDeepLinksAutomatically;
        smallNotificationIcon = builder.smallNotificationIcon;
    }

    public static class Builder {
        private String apiKey;
        private String customEndpoint;
        private String firebaseCloudMessagingSenderIdKey;
        private Boolean isFirebaseCloudMessagingRegistrationEnabled;
        private boolean handlePushDeepLinksAutomatically;
        private String smallNotificationIcon;

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setCustomEndpoint(String customEndpoint) {
            this.customEndpoint = customEndpoint;
            return this;
        }

        public Builder setFirebaseCloudMessagingSenderIdKey(String senderId) {
            this.firebaseCloudMessagingSenderIdKey = senderId;
            return this;
        }

        public Builder setIsFirebaseCloudMessagingRegistrationEnabled(boolean enabled) {
            this.isFirebaseCloudMessagingRegistrationEnabled = enabled;
            return this;
        }

        public Builder setHandlePushDeepLinksAutomatically(boolean handle) {
            this.handlePushDeepLinksAutomatically = handle;
            return this;
        }

        public Builder setSmallNotificationIcon(String iconName) {
            this.smallNotificationIcon = iconName;
            return this;
        }

        public AppboyConfig build() {
            return new AppboyConfig(this);
        }
    }
}
