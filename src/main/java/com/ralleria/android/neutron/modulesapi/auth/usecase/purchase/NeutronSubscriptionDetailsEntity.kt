/*
 * Carries a store subscription through Android parcels. Parcelize generates the parcel code for
 * the data class. The introductory offer is written and read by a custom Parceler, registered at
 * class level through TypeParceler. Every other property type must be one that Parcelize can
 * write. The from function copies the store fields and adds the configuration's title source and
 * button styling.
 */
package com.ralleria.android.neutron.modulesapi.auth.usecase.purchase

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.domain.model.ButtonStyle
import com.ralleria.android.auth.inapppurchase.api.model.MonetaryAmount
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionDetailsEntity
import com.ralleria.android.neutron.modulesapi.common.IText
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.threeten.bp.Period

/**
 * A subscription the store sells, as the app shows it.
 */
@Parcelize
@TypeParceler<SubscriptionDetailsEntity.IntroductoryOffer?, IntroductoryOfferParceler>
data class NeutronSubscriptionDetailsEntity(
    val id: String,
    val title: String,
    val description: String,
    val price: MonetaryAmount,
    val subscriptionPeriod: Period?,
    val freeTrialPeriod: Period?,
    val introductoryOffer: SubscriptionDetailsEntity.IntroductoryOffer?,
    val titleSource: TitleSource,
    val buttonStyle: ButtonStyle?,
    val buttonSubscribeText: IText?
) : Parcelable {

    // from copies seven store fields unchanged, taking the title from the store item whatever
    // titleSource says; only the last three values come from the caller.
    companion object {
        /**
         * The store's item with what the app configuration adds: where the title came from and
         * the subscribe button's style and text.
         */
        fun from(
            storeItem: SubscriptionDetailsEntity,
            titleSource: TitleSource,
            buttonStyle: ButtonStyle?,
            buttonText: IText?
        ) = NeutronSubscriptionDetailsEntity(
            id = storeItem.id,
            title = storeItem.title,
            description = storeItem.description,
            price = storeItem.price,
            subscriptionPeriod = storeItem.subscriptionPeriod,
            freeTrialPeriod = storeItem.freeTrialPeriod,
            introductoryOffer = storeItem.introductoryOffer,
            titleSource = titleSource,
            buttonStyle = buttonStyle,
            buttonSubscribeText = buttonText
        )
    }
}

/**
 * The store's introductory offer is a plain data class: its price goes as a Parcelable, its
 * period as a Serializable, after a flag saying whether there is an offer at all.
 */
internal object IntroductoryOfferParceler : Parceler<SubscriptionDetailsEntity.IntroductoryOffer?> {
    /**
     * Reads in the same order that write used: first the flag, then the price, then the period.
     * Any flag other than 0 is read as an offer. An absent offer takes four bytes, the 0 int
     * alone.
     */
    override fun create(parcel: Parcel): SubscriptionDetailsEntity.IntroductoryOffer? =
        if (parcel.readInt() == 0) {
            null
        } else {
            // MonetaryAmount's class loader is passed so that the parcelled price can be
            // recreated; the period is cast back from its Serializable form.
            SubscriptionDetailsEntity.IntroductoryOffer(
                price = parcel.readParcelable(MonetaryAmount::class.java.classLoader)!!,
                period = parcel.readSerializable() as Period
            )
        }

    override fun SubscriptionDetailsEntity.IntroductoryOffer?.write(parcel: Parcel, flags: Int) {
        if (this == null) {
            parcel.writeInt(0)
        } else {
            // The order here must match create exactly; reordering only one side would misread
            // every offer.
            parcel.writeInt(1)
            parcel.writeParcelable(price, flags)
            parcel.writeSerializable(period)
        }
    }
}
