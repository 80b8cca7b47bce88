// Replacement for the Novoda download-manager library (not served by any registry here): why a batch
// failed; the code of the requirement rule it broke, or null for a network/server failure.
package com.novoda.downloadmanager;

public final class DownloadError {

    private final Integer violatedRuleCode;
    private final String message;

    DownloadError(Integer violatedRuleCode, String message) {
        this.violatedRuleCode = violatedRuleCode;
        this.message = message;
    }

    public Integer violatedRuleCode() {
        return violatedRuleCode;
    }

    public String message() {
        return message;
    }
}
