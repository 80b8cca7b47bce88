// Stand-in for the Helpshift support SDK (see All.java): keeps the API provider, the app's keys and the install
// configuration it is given; no support service is contacted.
package com.helpshift;

import android.app.Application;

import com.helpshift.exceptions.InstallException;

public final class Core {

    public interface ApiProvider {
    }

    public static ApiProvider apiProvider;
    public static String apiKey;
    public static String domainName;
    public static String appId;
    public static InstallConfig installConfig;

    private Core() {
    }

    public static void init(ApiProvider provider) {
        apiProvider = provider;
    }

    public static void install(Application application, String apiKey, String domainName, String appId,
                               InstallConfig installConfig) throws InstallException {
        if (apiProvider == null) {
            throw new InstallException("Core.init must be called with an API provider before install");
        }
        Core.apiKey = apiKey;
        Core.domainName = domainName;
        Core.appId = appId;
        Core.installConfig = installConfig;
    }
}
