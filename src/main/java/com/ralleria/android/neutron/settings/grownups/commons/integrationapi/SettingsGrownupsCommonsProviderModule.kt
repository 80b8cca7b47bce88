/*
 * Supplies an error view-model delegate, under the SettingsGrownupsErrorDelegate qualifier, whose
 * style factory gives every error the same generic dialog title, message and action strings.
 */
package com.ralleria.android.neutron.settings.grownups.commons.integrationapi

import com.ralleria.android.neutron.commons.viewmodel.error.AbstractErrorStyleFactory
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorConfig
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.settings.grownups.commons.R
import dagger.Module
import dagger.Provides

@Module
class SettingsGrownupsCommonsProviderModule {

    @SettingsGrownupsErrorDelegate
    @Provides
    internal fun provideErrorViewModelDelegate() = ErrorViewModelDelegate(ErrorStyleFactory)

    object ErrorStyleFactory : AbstractErrorStyleFactory {
        // The error argument is not read, so every error type yields an identical config.
        override fun create(error: Any) =
            ErrorConfig(
                R.string.auth_suite_generic_error_dialog_title,
                R.string.auth_suite_generic_error_dialog_message,
                R.string.auth_suite_generic_error_dialog_action
            )
    }
}
