// Replacement for the Novoda download-manager library (not served by any registry here): the answer to
// a NetworkRequest, read once and then closed.
package com.novoda.downloadmanager;

import java.io.IOException;
import java.io.InputStream;

public interface NetworkResponse {

    int code();

    boolean isSuccessful();

    String header(String name, String defaultValue);

    /** The body's length in bytes, or -1 when the server did not say. */
    long bodyContentLength();

    InputStream openByteStream() throws IOException;

    void closeByteStream() throws IOException;
}
