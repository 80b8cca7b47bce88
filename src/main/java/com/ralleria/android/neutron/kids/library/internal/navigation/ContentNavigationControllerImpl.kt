/*
 * Decides where an app start leads: to content, the roadblock, the sign-in picker or account
 * connect. The content and roadblock routes first pass through ifNoNeedForUpdate, which shows an
 * update overlay instead when the app configuration carries an update with a non-empty URL. The
 * picker and account connect routes skip that check. With user profiles enabled, content
 * navigation opens the profile selector and no deep link item is shown. Otherwise home opens, and
 * a resolved deep link item opens over it. The roadblock type chooses between web onboarding,
 * which records tracking first, and the native auth roadblock.
 */
package com.ralleria.android.neutron.kids.library.internal.navigation

import com.ralleria.android.neutron.modulesapi.abtesting.AbTestNotificationSender
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigator
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigator
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.toContainerType
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.ralleria.android.neutron.modulesapi.player.VideoNavigator
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockType
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfilesNavigator
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import dagger.Lazy

class ContentNavigationControllerImpl(
    override val initialDeepLinkData: DeeplinkData? = null,
    private val initialScreenNavigator: InitialScreenNavigator,
    private val authNavigator: AuthUiNavigator,
    private val entryLocationTracker: ReportValueTrackingManager<EntryLocation>,
    private val abTestNotificationSender: Lazy<AbTestNotificationSender>,
    private val roadblockConfig: AuthRoadblockConfig,
    private val appConfiguration: Lazy<AppConfiguration>,
    private val userProfileConfig: UserProfileConfig,
    private val userProfilesNavigator: UserProfilesNavigator,
    private val accountNavigator: AccountNavigator,
    private val videoNavigator: VideoNavigator,
    private val contentBlocksContainerNavigator: ContentBlocksContainerNavigator
) : ContentNavigationController {

    /**
     * A getter, not a stored value, so every roadblock decision reads the current roadblockConfig
     * value.
     */
    private val roadblockType get() = roadblockConfig.roadblockType

    /**
     * Profiles take priority: with them enabled, successfulSignIn and deepLinkData are both left
     * unused on this path.
     */
    override fun navigateToContent(deepLinkData: DeeplinkData?, successfulSignIn: SuccessfulSignIn?) {
        ifNoNeedForUpdate {
            if (userProfileConfig.isEnabled) {
                userProfilesNavigator.showUserProfilesSelector(true)
            } else {
                initialScreenNavigator.showHomeScreen(successfulSignIn)
                // The linked item opens over home; a link the feed could not resolve has no model.
                deepLinkData?.deeplinkContentModel?.let(::showDeeplinkContent)
            }
        }
    }

    /**
     * Only episodes, clips and series items open anything; a model of any other type is ignored
     * without error.
     */
    private fun showDeeplinkContent(contentModel: CoreModel) {
        when (contentModel) {
            is Episode,
            is Clip -> videoNavigator.showVideo(contentModel)
            is SeriesItem -> contentBlocksContainerNavigator.showContainer(
                InitialContainerConfig(contentModel.links?.screen.orEmpty(), contentModel.entityType.toContainerType())
            )
        }
    }

    /**
     * Unlike the picker route, the roadblock can be replaced by the update overlay before either
     * roadblock type is considered.
     */
    override fun navigateToRoadblock(deeplinkData: DeeplinkData?, authPickerDetailsResult: AuthPickerDetailsResult?) {
        ifNoNeedForUpdate {
            when (roadblockType) {
                RoadblockType.WEB -> {
                    navigateToWebOnboarding()
                }
                RoadblockType.NATIVE -> {
                    authNavigator.showRoadblockScreen(deeplinkData, authPickerDetailsResult)
                }
            }
        }
    }

    /**
     * No update check runs here, so the picker opens even when an update is pending.
     */
    override fun navigateToPicker(deepLinkData: DeeplinkData?, authPickerDetailsResult: AuthPickerDetailsResult?) {
        authNavigator.showPickerScreen(
            authPickerDetailsResult,
            deeplinkData = deepLinkData
        )
    }

    override fun navigateToAccountConnect(deepLinkData: DeeplinkData?) {
        accountNavigator.showAccountConnectFlow(deepLinkData)
    }

    /**
     * The callback runs only when appUpdate is null or its updateURL is empty. Otherwise the let
     * block returns Unit, never null, so the elvis branch is not taken. The overlay is shown only
     * when updateURL is non-empty.
     */
    private fun ifNoNeedForUpdate(onNoNeedToUpdate: () -> Unit) {
        // The configuration comes from a dagger Lazy, so it is created on the first get() and then
        // reused by later calls.
        appConfiguration.get().appUpdate?.takeIf { it.updateURL.isNotEmpty() }?.let {
            initialScreenNavigator.showUpdateOverlay(it)
        } ?: onNoNeedToUpdate()
    }

    /**
     * Tracking runs before the screen change: the entry location becomes Onboarding and the screen
     * visit is reported under the name "onboarding" with no extra data.
     */
    private fun navigateToWebOnboarding() {
        entryLocationTracker.setLastReportValue(EntryLocation.Onboarding)
        abTestNotificationSender.get().notifyScreenVisited("onboarding", null)
        initialScreenNavigator.showOnboarding()
    }
}
