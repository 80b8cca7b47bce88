// Replacement for the Novoda download-manager library (not served by any registry here): runs the
// manager's requests.
package com.novoda.downloadmanager;

import java.io.IOException;

public interface HttpClient {
    NetworkResponse execute(NetworkRequest request) throws IOException;
}
