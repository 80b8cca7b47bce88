/*
 * Gives callers that only know the navigator factory interface a way to get a navigator; each
 * create call returns a new SearchContentNavigatorImpl bound to the given UI component.
 */
package com.ralleria.android.neutron.search.content.internal

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.neutron.modulesapi.searchcontent.SearchContentNavigator
import com.ralleria.android.neutron.modulesapi.searchcontent.SearchContentNavigatorFactory

import javax.inject.Inject

class SearchContentNavigatorFactoryImpl @Inject constructor() : SearchContentNavigatorFactory {
    override fun create(androidUiComponent: AndroidUiComponent): SearchContentNavigator = SearchContentNavigatorImpl(
        androidUiComponent
    )
}
