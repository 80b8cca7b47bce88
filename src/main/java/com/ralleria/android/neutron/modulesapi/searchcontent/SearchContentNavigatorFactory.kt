/*
 * Creates a search navigator tied to the given Android UI component.
 */
package com.ralleria.android.neutron.modulesapi.searchcontent

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent

interface SearchContentNavigatorFactory {
    fun create(androidUiComponent: AndroidUiComponent): SearchContentNavigator
}
