// Stand-in for the Helpshift support SDK (see ../All.java): the options of one support screen, with the custom
// issue fields (name to {type, value}) that go with a new issue.
package com.helpshift.support;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiConfig {

    public final boolean enableFullPrivacy;
    public final int enableContactUs;
    public final Map<String, String[]> customIssueFields;

    private ApiConfig(Builder builder) {
        enableFullPrivacy = builder.enableFullPrivacy;
        enableContactUs = builder.enableContactUs;
        customIssueFields = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customIssueFields));
    }

    public static final class Builder {
        private boolean enableFullPrivacy;
        private int enableContactUs = Support.EnableContactUs.ALWAYS;
        private Map<String, String[]> customIssueFields = Collections.emptyMap();

        public Builder setEnableFullPrivacy(boolean enableFullPrivacy) {
            this.enableFullPrivacy = enableFullPrivacy;
            return this;
        }

        public Builder setEnableContactUs(int enableContactUs) {
            this.enableContactUs = enableContactUs;
            return this;
        }

        public Builder setCustomIssueFields(Map<String, String[]> customIssueFields) {
            this.customIssueFields = customIssueFields;
            return this;
        }

        public ApiConfig build() {
            return new ApiConfig(this);
        }
    }
}
