/*
 * Opens the content search screen from the screen that the wrapped UI component represents.
 */
package com.ralleria.android.neutron.search.content.internal

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.neutron.commons.utils.createIntent
import com.ralleria.android.neutron.modulesapi.searchcontent.SearchContentNavigator

class SearchContentNavigatorImpl(
    private val androidUiComponent: AndroidUiComponent
) : SearchContentNavigator {

    /**
     * The intent is built from the component's activity but launched through the component rather
     * than through the activity.
     */
    override fun showSearchScreen() {
        val intent = SearchContentActivity.createIntent(
            androidUiComponent.activity
        )

        androidUiComponent.launchActivity(intent)
    }
}
