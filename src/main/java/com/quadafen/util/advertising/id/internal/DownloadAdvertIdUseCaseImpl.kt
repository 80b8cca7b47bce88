/*
 * Wraps the provider's blocking reads in a Single that runs on the IO scheduler and emits NO_ID
 * when ad tracking is limited.
 */
package com.quadafen.util.advertising.id.internal

import com.quadafen.util.advertising.id.AdvertInfoProvider
import com.quadafen.util.advertising.id.DownloadAdvertIdUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class DownloadAdvertIdUseCaseImpl(private val advertInfoProvider: AdvertInfoProvider) : DownloadAdvertIdUseCase {

    override fun invoke(): Single<String> =
        Single.fromCallable<String> {
            // The flag is checked first so that advertId is never read for users who opted out.
            // Any exception thrown by the provider reaches subscribers as onError.
            if (advertInfoProvider.limitAdTracking)
                NO_ID
            else
                advertInfoProvider.advertId
        }.subscribeOn(Schedulers.io())

    companion object {
        const val NO_ID = ""
    }
}
