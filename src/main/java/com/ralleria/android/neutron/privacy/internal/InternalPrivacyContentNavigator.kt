/*
 * Extends the public content navigator with back and close actions, which the navbar events drive.
 */
package com.ralleria.android.neutron.privacy.internal

import com.ralleria.android.neutron.modulesapi.privacy.PrivacyContentNavigator

interface InternalPrivacyContentNavigator : PrivacyContentNavigator {

    fun closePrivacyMenu()
    fun navigateBack()
}
