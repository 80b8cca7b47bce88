// Replacement for the Novoda download-manager library (not served by any registry here): a condition a
// batch must meet (checked once its total size is known) before its files are fetched.
package com.novoda.downloadmanager;

public interface DownloadBatchRequirementRule {

    Integer getCode();

    boolean hasViolatedRule(DownloadBatchStatus status);
}
