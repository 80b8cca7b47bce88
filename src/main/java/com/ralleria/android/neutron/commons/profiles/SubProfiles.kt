/*
 * Keeps only the profiles whose isMain flag is false, preserving their order.
 */
package com.ralleria.android.neutron.commons.profiles

import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput

fun List<ProfileOutput>.onlySubProfiles() = filter { !it.isMain }
