/*
 * Builds a copy of an incoming intent whose data URI joins the intent's scheme with its "params"
 * extra.
 */
package com.ralleria.android.neutron.auth.usecase.deeplinks

import android.content.Intent
import android.net.Uri
import javax.inject.Inject

class SsoDeeplinkParser @Inject constructor() {

    fun toContentIntent(initialIntent: Intent): Intent {
        return Intent(initialIntent).setData(Uri.parse("${initialIntent.scheme}://${initialIntent.extras?.get("params")}"))
    }
}
