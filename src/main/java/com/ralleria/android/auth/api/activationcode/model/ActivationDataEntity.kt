/*
 * Pairs an activation code with its activation URL as one immutable value.
 */
package com.ralleria.android.auth.api.activationcode.model

data class ActivationDataEntity(
    val activationCode: String,
    val activationUrl: String
)
