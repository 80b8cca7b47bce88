/*
 * An empty interface that declares no members.
 */
package com.ralleria.android.neutron.commons.dagger

interface AppComponent
