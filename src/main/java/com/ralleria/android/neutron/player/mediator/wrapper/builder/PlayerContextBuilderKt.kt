/*
 * Holds the two Mux environment keys that PlayerContextBuilder chooses between using the debug
 * flag.
 */
@file:JvmName("PlayerContextBuilderKt")

package com.ralleria.android.neutron.player.mediator.wrapper.builder

const val MUX_DEV_ENV_KEY = "MUX_DEV_ENV_KEY_PLACEHOLDER"
const val MUX_PROD_ENV_KEY = "MUX_PROD_ENV_KEY_PLACEHOLDER"
