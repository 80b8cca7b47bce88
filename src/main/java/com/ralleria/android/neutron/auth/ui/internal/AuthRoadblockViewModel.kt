/*
 * Holds the roadblock screen's display values and user actions. Its navigation events are what
 * AuthRoadblockNavigationController observes: picker and sign-up events come from the flow
 * controller, and sign-in is raised here by onSignInClicked. The logo and title flags, background
 * image, title, subtitle and accessibility texts are built once at construction from config,
 * screen data and string resources. Get Started is reported first and then passed to the flow
 * controller, which is disposed when the view model is cleared.
 */
package com.ralleria.android.neutron.auth.ui.internal

import androidx.lifecycle.ViewModel
import com.sybenia.shared.android.glide.integrationapi.ImageSource
import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.auth.ui.integrationapi.AuthRoadblockFlowController
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.auth.RoadblockScreenDataProvider
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.common.IText
import com.quadafen.playplex.dagger.scope.FragmentScope
import javax.inject.Inject

@FragmentScope
internal class AuthRoadblockViewModel @Inject constructor(
    private val authRoadblockFlowController: AuthRoadblockFlowController,
    private val reporter: AuthRoadblockReporter,
    roadblockConfig: AuthRoadblockConfig,
    roadblockConfigValueProvider: AuthRoadblockConfigValueProvider,
    roadblockScreenDataProvider: RoadblockScreenDataProvider
) : ViewModel(), AuthRoadblockNavigationEventsPublisher {

    override val showPickerEvent = authRoadblockFlowController.showPickerEvent
    override val showSignUpFlowEvent = authRoadblockFlowController.showSignUpFlowEvent
    override val showSignInFlowEvent = SingleLiveEvent<Void>()
    val isAccountFlowEnabled = roadblockConfigValueProvider.accountFlowEnabled

    val brandLogoVisible = roadblockConfig.brandLogoVisible
    val singleLineTitle = roadblockConfig.singleLineTitle

    /**
     * When the provider returns null, no remote URL is given and the local welcome drawable is the
     * only source set.
     */
    val welcomeScreenBackground = ImageSource.Builder()
        .remote(roadblockScreenDataProvider.get()?.backgroundUrl)
        .local(R.drawable.auth_ui_welcome_image)
        .build()

    /**
     * These keys name placeholders that the title and description texts fill with the app and
     * brand names.
     */
    val formattedTextMapping: Map<String, IText> = mapOf(
        APP_NAME to Text.of(R.string.auth_app_name),
        BRAND to Text.of(R.string.auth_brand_name)
    )
    val title = Text.of(Text.of(R.string.d2c_entryroadblock_title), formattedTextMapping)
    val subtitle =
        Text.of(
            arrayOf(
                Text.of(R.string.d2c_entryroadblock_description_1),
                Text.of(R.string.d2c_entryroadblock_description_2),
                Text.of(R.string.d2c_entryroadblock_description_3)
            ),
            formattedTextMapping
        )

    /**
     * Builds the template "{promoImage} {brandName}" and fills both placeholders, so the
     * description reads as the promo image text followed by the brand name.
     */
    val promoImageAccessibilityDescription = Text.of(
        Text.of(listOf(PROMO_IMAGE, BRAND_NAME).joinToString(separator = " ") { "{$it}" }),
        mapOf(
            PROMO_IMAGE to Text.of(R.string.auth_promo_image),
            BRAND_NAME to Text.of(R.string.brand_name_template)
        )
    )
    val brandImageAccessibilityDescription = Text.of(R.string.brand_name_template)

    /**
     * Disposes the flow controller together with this view model.
     */
    override fun onCleared() {
        authRoadblockFlowController.dispose()
    }

    /**
     * The click is reported before the flow controller acts on it.
     */
    fun onGetStarted() {
        reporter.onGetStartedClicked()
        authRoadblockFlowController.onGetStarted()
    }

    fun onSignInClicked() = showSignInFlowEvent.call()

    companion object {
        private const val APP_NAME = "appName"
        private const val BRAND = "brand"
        private const val PROMO_IMAGE = "promoImage"
        private const val BRAND_NAME = "brandName"
    }
}
