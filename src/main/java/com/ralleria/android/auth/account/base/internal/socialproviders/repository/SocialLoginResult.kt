package com.ralleria.android.auth.account.base.internal.socialproviders.repository

/**
 * Outcome of a social login: [SocialLoginSuccessResult] or [SocialLoginErrorResult].
 */
abstract class SocialLoginResult
