package com.ralleria.android.neutron.modulesapi.auth.usecase.purchase

import android.os.Parcelable
import com.quadafen.playplex.domain.model.ButtonStyle
import com.ralleria.android.auth.inapppurchase.api.model.MonetaryAmount
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionDetailsEntity
import com.ralleria.android.neutron.modulesapi.common.IText
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue
import org.threeten.bp.Period

/**
 * A subscription the store sells, as the app shows it.
 */
@Parcelize
data class NeutronSubscriptionDetailsEntity(
    val id: String,
    val title: String,
    val description: String,
    val price: MonetaryAmount,
    val subscriptionPeriod: Period?,
    val freeTrialPeriod: Period?,
    val introductoryOffer: @RawValue SubscriptionDetailsEntity.IntroductoryOffer?,
    val titleSource: TitleSource,
    val buttonStyle: ButtonStyle?,
    val buttonSubscribeText: IText?
) : Parcelable {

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
