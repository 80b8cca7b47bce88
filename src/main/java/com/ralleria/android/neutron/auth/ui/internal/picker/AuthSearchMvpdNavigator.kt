/*
 * Opens the MVPD search screen from the picker fragment, either expecting a result back or simply
 * showing it. Both paths build the same intent from the roadblock config's orientation setting and
 * the given post-authorisation step. Each path then launches that intent through the fragment's UI
 * component, and only the for-result path passes a request code.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker

import android.content.Intent

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdActivity
import com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdActivityArgument
import com.ralleria.android.neutron.commons.utils.createIntent
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.quadafen.playplex.dagger.scope.FragmentScope

import javax.inject.Inject

@FragmentScope
class AuthSearchMvpdNavigator @Inject constructor(
    private val androidUiComponent: AndroidUiComponent,
    private val roadblockConfig: AuthRoadblockConfig
) {

    /**
     * Whatever handles the activity result has to recognise the same request code that is passed
     * here.
     */
    fun showSearchScreenForResult(postAuthorisationStep: PostAuthorisationStep) {
        val intent = createIntent(postAuthorisationStep)
        androidUiComponent.launchActivity(
            intent,
            18717
        )
    }

    fun showSearchScreenForContent(postAuthorisationStep: PostAuthorisationStep) {
        val intent = createIntent(postAuthorisationStep)
        androidUiComponent.launchActivity(intent)
    }

    private fun createIntent(postAuthorisationStep: PostAuthorisationStep): Intent {
        return SearchMvpdActivity.createIntent(
            androidUiComponent.context,
            SearchMvpdActivityArgument(
                roadblockConfig.isRespectingOrientationConfig,
                postAuthorisationStep
            )
        )
    }
}
