/*
 * Carries the auth activity's launch options as a Parcelable. Only the start config has a default,
 * so callers must pass the picker result, the deeplink data (either may be null) and the
 * orientation flag.
 */
package com.ralleria.android.neutron.auth.ui.internal

import android.os.Parcelable
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData
import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class AuthUiActivityArgument(
    val authFlowStartConfig: AuthFlowStartConfig = AuthFlowStartConfig(),
    val pickerDetailsResult: AuthPickerDetailsResult?,
    val deepLinkData: DeeplinkData?,
    val isRespectingOrientationConfig: Boolean
) : Parcelable
