/*
 * Turns navbar actions into calls on navigators for the age gate, content containers, privacy
 * settings and the paywall. Plain screens and picked navigation items both become an
 * InitialContainerConfig. Screens take their URL from the screens configuration and their
 * container type from a fixed map. Items supply their own URL, a type taken from their entity
 * type, and item info.
 */
package com.ralleria.android.neutron.navbar

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContainerType
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigator
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ItemInfo
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.toContainerType
import com.ralleria.android.neutron.modulesapi.grownups.GrownupsScreen
import com.ralleria.android.neutron.modulesapi.navbar.AgeGateForGrownupsNavigator
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigator
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator
import com.quadafen.playplex.domain.model.NavigationItem
import com.quadafen.playplex.domain.model.ScreenType
import com.quadafen.playplex.domain.model.ScreensConfiguration

class NavbarFragmentNavigator(
        private val contentBlocksContainerNavigator: ContentBlocksContainerNavigator,
        private val screensConfiguration: ScreensConfiguration,
        private val paywallNavigator: PaywallNavigator,
        private val ageGateForGrownupsNavigator: AgeGateForGrownupsNavigator,
        private val navbarSettingsNavigator: NavbarSettingsNavigator) {

    /**
     * Only these three screen types can be opened with openContainer; any other type makes it
     * throw.
     */
    private val screenTypesToContainerTypes: Map<ScreenType, ContainerType> = mapOf(
            ScreenType.GAMES to ContainerType.GAMES_SPACE,
            ScreenType.PAV to ContainerType.PAV_SPACE,
            ScreenType.EBOOK to ContainerType.EBOOK_SPACE
    )

    fun openGrownups() {
        ageGateForGrownupsNavigator.openAgeGate(GrownupsScreen.ACCOUNT)
    }

    fun openContainer(screenType: ScreenType) {
        // The URL is looked up before the map check, so an unmapped screen type still queries the
        // configuration before the exception. For example, GAMES opens GAMES_SPACE with the GAMES
        // URL.
        val url = screensConfiguration.getScreenUrl(screenType)
        // The error message lists the allowed keys, so an unsupported screen type fails loudly
        // instead of opening a container with the wrong type.
        val containerType = screenTypesToContainerTypes[screenType]
                ?: throw IllegalArgumentException("$screenType is not one of ${screenTypesToContainerTypes.keys}")
        contentBlocksContainerNavigator.showContainer(InitialContainerConfig(url, containerType))
    }

    fun openPrivacy() {
        navbarSettingsNavigator.navigateToPrivacy()
    }

    /**
     * Unlike openContainer, this ignores the screens configuration. Both the URL and the container
     * type come from the item, and the item's id, title and entity type are passed on as ItemInfo.
     */
    fun openPropertyContainer(item: NavigationItem) {
        val containerType = item.entityType.toContainerType()
        val entityType = item.entityType
        val id = item.id
        val title = item.title

        contentBlocksContainerNavigator.showContainer(InitialContainerConfig(
                screenUrl = item.screenUrl,
                containerType = containerType,
                itemInfo = ItemInfo(id, title, entityType)
        ))
    }

    fun openPaywall() {
        // The argument is passed as true here; this method offers no other value.
        paywallNavigator.showPaywall(true)
    }
}
