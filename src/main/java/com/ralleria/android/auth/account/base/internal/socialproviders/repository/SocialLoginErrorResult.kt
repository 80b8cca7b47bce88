/*
 * Wraps a NetworkErrorModel as the failure case of SocialLoginResult.
 */
package com.ralleria.android.auth.account.base.internal.socialproviders.repository

import com.ralleria.android.auth.api.base.model.NetworkErrorModel

internal data class SocialLoginErrorResult(val errorModel: NetworkErrorModel) : SocialLoginResult()
