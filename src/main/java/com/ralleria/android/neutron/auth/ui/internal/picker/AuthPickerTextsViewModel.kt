/*
 * Builds the localised texts for the auth picker screen from the in-app purchase view model's
 * data, and decides whether links in those texts can be clicked. The header follows the trial
 * period and the body follows the SKU state. The link movement method follows screen reader
 * changes through an Rx subscription, which is held in disposables until onCleared.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.sybenia.shared.android.util.accessibility.AccessibilityProvider
import com.sybenia.shared.livedata.mapSuccess
import com.sybenia.shared.livedata.nullableMutableLiveData
import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.InAppPurchaseViewModel
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.IText
import com.quadafen.playplex.dagger.scope.ViewModelScope

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

@ViewModelScope
class AuthPickerTextsViewModel @Inject internal constructor(
    inAppPurchaseViewModel: InAppPurchaseViewModel,
    accessibilityProvider: AccessibilityProvider
) : ViewModel() {

    private val disposables = CompositeDisposable()
    val movementMethod = nullableMutableLiveData<MovementMethod?>()
    val googlePlayErrorText = Text.of(
        Text.of(R.string.auth_google_play_error),
        mapOf("brandName" to Text.of(R.string.auth_brand_name))
    )
    /**
     * Recomputed on each trialPeriod emission; for example, a trial period of 7 fills daysCount
     * with "7".
     */
    val headerText: LiveData<IText> =
        Transformations.map(inAppPurchaseViewModel.trialPeriod) {
            Text.of(
                Text.of(R.string.auth_picker_header),
                mapOf(
                    "daysCount" to Text.of(it.toString()),
                    "appName" to Text.of(R.string.auth_app_name)
                )
            )
        }

    /**
     * Uses only the first SKU's bindable item, so an empty list or a null period yields empty body
     * text.
     */
    val bodyText: LiveData<IText> = inAppPurchaseViewModel.skuItemsState.mapSuccess {
        val bindableItem = it.data.firstOrNull()?.bindableItem
        if (bindableItem?.period != null) {
            val trialPeriodInDays = bindableItem.trialPeriod
            Text.of(
                Text.of(R.string.auth_picker_body_text),
                mapOf(
                    "price" to Text.of(bindableItem.price),
                    "duration" to Text.of(bindableItem.period),
                    "additionalString" to getTrialPeriodText(trialPeriodInDays),
                    "brand" to Text.of(R.string.auth_brand_name),
                    "daysCount" to Text.of(trialPeriodInDays.toString())
                )
            )
        } else {
            Text.of("")
        }
    }

    /**
     * A trial of zero or fewer days gives empty text. For example, 14 days gives a leading space
     * followed by the extra string with daysCount "14", so the result joins directly onto the body
     * sentence.
     */
    private fun getTrialPeriodText(trialPeriodInDays: Int): IText {
        return if (trialPeriodInDays > 0) {
            Text.of(
                Text.of(" {text}"),
                mapOf(
                    "text" to Text.of(
                        Text.of(R.string.auth_picker_body_text_extra),
                        mapOf("daysCount" to Text.of(trialPeriodInDays.toString()))
                    )
                )
            )
        } else {
            Text.of("")
        }
    }

    // Links are not clickable while a screen reader is active
    private fun provideMovementMethod(isTouchExplorationEnabled: Boolean): MovementMethod? {
        return if (isTouchExplorationEnabled) null else LinkMovementMethod.getInstance()
    }

    init {
        // postValue accepts the emission on any thread, and the subscription is cleared in
        // onCleared.
        disposables += accessibilityProvider.screenReaderEnabled
            .subscribe { isEnabled -> movementMethod.postValue(provideMovementMethod(isEnabled)) }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
