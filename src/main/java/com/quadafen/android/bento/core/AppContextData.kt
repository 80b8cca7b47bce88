/*
 * Holds nineteen mutable, nullable string fields and has no behaviour of its own. Every field
 * starts as null and nothing here checks or derives values, so any reader must handle fields that
 * were never assigned.
 */
package com.quadafen.android.bento.core

class AppContextData {
    var profileId: String? = null
    var appName: String? = null
    var deviceId: String? = null
    var accountId: String? = null
    var language: String? = null
    var brand: String? = null
    var region: String? = null
    var ageSubprofileId: String? = null
    var platform: String? = null
    var regStatus: String? = null
    var offlineMode: String? = null
    var tveMvpd: String? = null
    var coppa: String? = null
    var profileIdState: String? = null
    var tveUsrStat: String? = null
    var subscriptionSku: String? = null
    var subscriptionStatus: String? = null
    var subscriptionId: String? = null
    var navId: String? = null
}
