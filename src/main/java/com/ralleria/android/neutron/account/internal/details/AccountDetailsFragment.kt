package com.ralleria.android.neutron.account.internal.details

/**
 * Sent with the auth picker so its result can be matched to this screen.
 */
const val ACCOUNT_DETAILS_AUTH_REQUEST_CODE = 1902

const val ACCOUNT_DETAILS_PROVIDER_TITLE_KEY = "AccountDetailsProviderTitleKey"
