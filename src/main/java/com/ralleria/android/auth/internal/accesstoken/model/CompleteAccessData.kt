/*
 * Narrows the access token to non-null, so generated or refreshed data can hand it out directly.
 */
package com.ralleria.android.auth.internal.accesstoken.model

/**
 * Access data with both tokens, as the server hands them out.
 */
interface CompleteAccessData : AccessData {
    override val applicationAccessToken: String
}
