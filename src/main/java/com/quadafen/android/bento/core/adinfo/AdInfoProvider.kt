/*
 * Keeps the latest advertising ID and pushes each new value to subscribers, refreshing it in init
 * and on every activity resume. Amazon devices read the ID synchronously from secure settings.
 * Other devices fetch it from the Google client on an IO thread and receive it on the main thread.
 * Both paths end in setAdId, so the cached value and the subject stay in step.
 */
package com.quadafen.android.bento.core.adinfo

import android.app.Activity
import android.app.Application
import android.content.ContentResolver
import android.provider.Settings

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.sybenia.shared.android.device.HardwareConfig
import com.sybenia.shared.android.util.activity.EmptyActivityLifecycleCallbacks
import com.quadafen.android.bento.core.BentoCache

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class AdInfoProvider : EmptyActivityLifecycleCallbacks() {

    private var latestAdId: String? = null

    /**
     * Throws until the first ID is set. On the Google path that happens asynchronously, so reading
     * this straight after init can still throw.
     */
    val adId
        get() = latestAdId ?: throw IllegalStateException("There's no AdId available.")

    /**
     * Replays the most recent ID to each new subscriber and emits nothing before the first update.
     */
    val adIdSubject: BehaviorSubject<String> = BehaviorSubject.create()

    override fun onActivityResumed(activity: Activity) {
        updateAdId()
    }

    fun init(appContext: Application) {
        updateAdId()
        // The ID is read once here because registering for callbacks only triggers later resumes.
        appContext.registerActivityLifecycleCallbacks(this)
    }

    fun dispose(appContext: Application) = appContext.unregisterActivityLifecycleCallbacks(this)

    private fun updateAdId() = if (HardwareConfig.isRunningOnAmazonDevice) updateAmazonAdId() else updateGoogleAdId()

    private fun updateAmazonAdId() {
        val context = BentoCache.getAppContext()
        val contentResolver = context.contentResolver
        // Amazon Fire OS specific secure setting
        val limitAdTracking = Settings.Secure.getInt(contentResolver, "limit_ad_tracking") != 0

        setAdId(extractAmazonAdId(contentResolver, limitAdTracking))
    }

    private fun setAdId(adId: String) {
        latestAdId = adId
        adIdSubject.onNext(adId)
    }

    private fun updateGoogleAdId() {
        Single.fromCallable {
            AdvertisingIdClient.getAdvertisingIdInfo(BentoCache.getAppContext())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onGoogleAdInfoReceived, this::onGoogleAdInfoError)
    }

    private fun onGoogleAdInfoReceived(client: AdvertisingIdClient.Info) = setAdId(extractGoogleAdIdFromClient(client))

    /**
     * Any failure becomes the literal string "null", so subscribers cannot tell a failed lookup
     * from limited tracking.
     */
    private fun onGoogleAdInfoError(throwable: Throwable) = setAdId("null")

    /**
     * For example, tracking allowed with id "abc" gives "abc", while limited tracking gives "null"
     * whatever the id.
     */
    fun extractGoogleAdIdFromClient(client: AdvertisingIdClient.Info): String =
        if (!client.isLimitAdTrackingEnabled) client.id else "null"

    fun extractAmazonAdId(contentResolver: ContentResolver, limitAdTracking: Boolean): String =
        if (!limitAdTracking) Settings.Secure.getString(contentResolver, "advertising_id") else "null"
}
