/*
 * Data-binding adapter for the error attribute; a null value is ignored, so the form keeps its
 * last error.
 */
@file:JvmName("AccountFormKt")

package com.ralleria.android.neutron.account.integrationapi.uicomponent

import androidx.databinding.BindingAdapter
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError

@BindingAdapter(value = ["error"])
fun AccountForm.error(error: ValidationError?) {
    error?.also {
        validationError = it
    }
}
