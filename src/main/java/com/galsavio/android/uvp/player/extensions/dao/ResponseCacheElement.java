/*
 * Holds an OkHttp response and its body bytes, read once at construction so they can be reused.
 */
package com.galsavio.android.uvp.player.extensions.dao;

import okhttp3.Response;

public class ResponseCacheElement {
    
    private Response response;
    private byte[] responseBody;
    
    public ResponseCacheElement(Response response) {
        try {
            // Set before the read, so it survives a failed body read, which leaves the bytes null.
            this.response = response;
            this.responseBody = response.body().bytes();
        } catch (Exception error) {
            this.responseBody = null;
        }
    }
    
    public Response getResponse() {
        return response;
    }

    public byte[] getResponseBody() {
        return responseBody;
    }
}
