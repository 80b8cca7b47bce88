// Stand-in for the Helpshift support SDK (see ../All.java). The support service can't be reached here, so no FAQ
// or conversation is loaded: a screen asked for is kept (its name, the activity and its ApiConfig) in place of being
// shown, and the count of unread support messages is 0, since no message can arrive.
package com.helpshift.support;

import android.app.Activity;

import com.helpshift.Core;

import java.io.File;

public final class Support {

    public static final String SCREEN_FAQS = "faqs";
    public static final String SCREEN_CONVERSATION = "conversation";

    public interface Delegate {
        void sessionBegan();

        void sessionEnded();

        void newConversationStarted(String newConversationMessage);

        void conversationEnded();

        void userRepliedToConversation(String newMessage);

        void userCompletedCustomerSatisfactionSurvey(int rating, String feedback);

        void displayAttachmentFile(File attachmentFile);

        void didReceiveNotification(int newMessagesCount);
    }

    public static final class EnableContactUs {
        public static final int ALWAYS = 0;
        public static final int NEVER = 1;

        private EnableContactUs() {
        }
    }

    public static Delegate delegate;
    public static String shownScreen;
    public static Activity shownIn;
    public static ApiConfig shownConfig;

    private Support() {
    }

    public static void setDelegate(Delegate delegate) {
        Support.delegate = delegate;
    }

    public static Integer getNotificationCount() {
        if (Core.installConfig == null) {
            throw new IllegalStateException("Helpshift is not installed");
        }
        return 0;
    }

    public static void showFAQs(Activity activity, ApiConfig config) {
        show(SCREEN_FAQS, activity, config);
    }

    public static void showConversation(Activity activity, ApiConfig config) {
        show(SCREEN_CONVERSATION, activity, config);
    }

    private static void show(String screen, Activity activity, ApiConfig config) {
        shownScreen = screen;
        shownIn = activity;
        shownConfig = config;
    }
}
