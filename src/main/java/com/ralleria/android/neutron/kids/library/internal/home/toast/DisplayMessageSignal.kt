/*
 * Stateless marker object: setting it on the messageDisplaySignal binding starts one message
 * display.
 */
package com.ralleria.android.neutron.kids.library.internal.home.toast

object DisplayMessageSignal
