/*
 * Lists the container kinds; InitialContainerConfig parcels these by name, so names must match
 * valueOf.
 */
package com.ralleria.android.neutron.modulesapi.contentblockscontainer

enum class ContainerType {
    GAMES_SPACE,
    PAV_SPACE,
    EBOOK_SPACE,
    CATEGORY_SPACE,
    PROPERTY_SPACE,
    HOME,
    OFFLINE
}
