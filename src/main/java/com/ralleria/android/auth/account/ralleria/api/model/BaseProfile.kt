/*
 * Fields shared by profiles, implemented by ProfileInput for profiles sent out.
 */
package com.ralleria.android.auth.account.ralleria.api.model

/**
 * Fields a profile has both when sent and when read back.
 */
interface BaseProfile {
    val isKids: Boolean
    val avatar: String?
    val customAttributes: ProfileCustomAttributes?
}
