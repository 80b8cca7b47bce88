/*
 * Gives the texts for a failure screen: an optional header and a required body.
 */
package com.ralleria.android.neutron.auth.ui.internal.error

import com.ralleria.android.neutron.modulesapi.common.IText

interface ErrorMessagesStrategy {

    val header: IText?
    val body: IText
}
