// Stand-in for the Helpshift support SDK: the served 4.9.1 lacks ApiConfig.Builder.setCustomIssueFields, which the
// app calls, and its support service can't be reached here. This is the API provider handed to Core.init.
package com.helpshift;

public final class All implements Core.ApiProvider {

    private static final All INSTANCE = new All();

    private All() {
    }

    public static All getInstance() {
        return INSTANCE;
    }
}
