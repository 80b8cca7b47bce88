// Replacement for the Novoda download-manager library (not served by any registry here): sets up a
// DownloadManager. The notification icon is kept but no notification is shown by this replacement.
package com.novoda.downloadmanager;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DownloadManagerBuilder {

    private final Context context;
    private final Handler callbackHandler;
    private final int notificationIcon;
    private LogHandle logHandle;
    private final List<DownloadBatchRequirementRule> rules = new ArrayList<>();
    private HttpClient httpClient;

    private DownloadManagerBuilder(Context context, Handler callbackHandler, int notificationIcon) {
        this.context = context;
        this.callbackHandler = callbackHandler;
        this.notificationIcon = notificationIcon;
    }

    public static DownloadManagerBuilder newInstance(Context context, Handler callbackHandler, int notificationIcon) {
        return new DownloadManagerBuilder(context, callbackHandler, notificationIcon);
    }

    public DownloadManagerBuilder withLogHandle(LogHandle logHandle) {
        this.logHandle = logHandle;
        return this;
    }

    public DownloadManagerBuilder withDownloadBatchRequirementRules(DownloadBatchRequirementRule... rules) {
        this.rules.addAll(Arrays.asList(rules));
        return this;
    }

    public DownloadManagerBuilder withCustomHttpClient(HttpClient httpClient) {
        this.httpClient = httpClient;
        return this;
    }

    public DownloadManager build() {
        // Unlike the Novoda library, which falls back to its own default HTTP client when none is
        // given, this stub refuses to build without withCustomHttpClient, and the context is never
        // passed on.
        if (httpClient == null) {
            throw new IllegalStateException("An HttpClient is needed: call withCustomHttpClient");
        }
        return new DownloadManager(callbackHandler, httpClient, rules, logHandle);
    }
}
