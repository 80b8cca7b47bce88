package com.ralleria.android.auth.inapppurchase.internal.base.repository

import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel

/**
 * Store failures become store error codes, anything else a network error.
 */
interface InAppPurchaseErrorModelConverter : ErrorModelConverter<InAppPurchaseErrorModel>
