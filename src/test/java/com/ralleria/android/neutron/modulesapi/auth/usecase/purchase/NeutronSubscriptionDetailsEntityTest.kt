/*
 * Wraps a store subscription item, with its free trial and an introductory offer, into the app's
 * entity. The entity is written to a Parcel and read back, and the test expects an equal object
 * with the offer and title source kept. A second case drops the offer and checks that it still
 * reads back equal.
 */
package com.ralleria.android.neutron.modulesapi.auth.usecase.purchase

import android.os.Parcel
import com.quadafen.playplex.domain.model.ButtonStyle
import com.ralleria.android.auth.inapppurchase.api.model.MonetaryAmount
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionDetailsEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Period
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class NeutronSubscriptionDetailsEntityTest {

    /**
     * A store item that carries a trial period and an introductory offer, so the round trip has
     * every optional part to carry.
     */
    private val storeItem = SubscriptionDetailsEntity(
        id = "kids.monthly",
        title = "Monthly",
        description = "All shows",
        price = MonetaryAmount("USD", BigDecimal("7.99")),
        subscriptionPeriod = Period.ofMonths(1),
        freeTrialPeriod = Period.ofDays(7),
        introductoryOffer = SubscriptionDetailsEntity.IntroductoryOffer(MonetaryAmount("USD", BigDecimal("0.99")), Period.ofMonths(1))
    )

    /**
     * Writes the entity as a Parcelable, rewinds, and reads it back with the entity class's
     * loader.
     */
    private fun roundTrip(entity: NeutronSubscriptionDetailsEntity): NeutronSubscriptionDetailsEntity {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(entity, 0)
            // Without rewinding to 0 the read would start after the written data.
            parcel.setDataPosition(0)
            return parcel.readParcelable(NeutronSubscriptionDetailsEntity::class.java.classLoader)!!
        } finally {
            // In finally so the parcel is recycled whether the read passes or throws.
            parcel.recycle()
        }
    }

    @Test
    fun theStoreItemTravelsInAnIntentWithItsOfferAndConfigAdditions() {
        // Built with the store title source, the first button style and null for the last
        // argument.
        val entity = NeutronSubscriptionDetailsEntity.from(storeItem, TitleSource.STORE, ButtonStyle.values().first(), null)

        val read = roundTrip(entity)

        // Compares the whole entity with equals; the next lines check the offer and title source
        // on their own.
        assertEquals(entity, read)
        assertEquals(storeItem.introductoryOffer, read.introductoryOffer)
        assertEquals(TitleSource.STORE, read.titleSource)
    }

    @Test
    fun anItemWithoutAnOfferReadsBackWithoutOne() {
        // No offer, the config title source and no button style: the nulls must survive the parcel
        // too.
        val entity = NeutronSubscriptionDetailsEntity.from(storeItem.copy(introductoryOffer = null), TitleSource.CONFIG, null, null)

        assertEquals(entity, roundTrip(entity))
    }
}
