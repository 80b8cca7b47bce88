/*
 * Stub that answers every request at once with the same fixed AdjustMarketingIds value, and only
 * code in this module can construct it.
 */
package com.ralleria.android.neutron.bento.integrationapi.dagger

import com.ralleria.android.neutron.modulesapi.adjust.AdjustMarketingIds
import com.ralleria.android.neutron.modulesapi.adjust.AdjustMarketingIdsProvider

import io.reactivex.Single

class BentoStubAdjustMarketingIdsProvider internal constructor() : AdjustMarketingIdsProvider {
    override fun getMarketingIds(): Single<AdjustMarketingIds> = Single.just(AdjustMarketingIds("", null))
}
