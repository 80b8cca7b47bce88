/*
 * Navigation outcomes that ContainerViewModel emits when back is pressed.
 */
package com.ralleria.android.neutron.contentblocks

enum class ContainerViewNavigationEvent {
    EXIT,
    RESTART
}
