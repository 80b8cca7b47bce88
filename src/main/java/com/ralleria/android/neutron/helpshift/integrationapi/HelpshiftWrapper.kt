package com.ralleria.android.neutron.helpshift.integrationapi

import android.app.Application
import com.helpshift.All
import com.helpshift.Core
import com.helpshift.InstallConfig
import com.helpshift.exceptions.InstallException
import com.helpshift.support.Support
import com.sybenia.shared.android.device.type.DeviceTypeResolver
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftConfig
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNotificationsCountProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class HelpshiftWrapper @Inject constructor(
    private val application: Application,
    private val config: HelpshiftConfig,
    private val disposables: SingletonDisposables,
    private val deviceTypeResolver: DeviceTypeResolver
) : HelpshiftNotificationsCountProvider,
    AppScopeInitializer {
    /**
     * BehaviorSubject replays the latest count to new subscribers. It is serialized because the
     * delegate callback and the io-thread fetch can both call onNext.
     */
    override val notificationsCount: Subject<Int> = BehaviorSubject.create<Int>().toSerialized()

    override fun initInApplicationOnCreate() {
        Core.init(All.getInstance() as Core.ApiProvider?)

        // On InstallException only a log is written. No delegate is set and no count is ever
        // emitted, so subscribers receive nothing.
        try {
            Core.install(
                application,
                config.apiKey,
                config.domainName,
                config.appId,
                createInstallConfig(config.isInAppNotificationsEnabled)
            )
            setupDelegate()
            initializeNotificationCount()
        } catch (e: InstallException) {
            Timber.e(e, "Helpshift installation failed.")
        }
    }

    private fun createInstallConfig(isInAppNotificationsEnabled: Boolean) =
        InstallConfig.Builder()
            .setEnableInAppNotification(isInAppNotificationsEnabled)
            .setScreenOrientation(getScreenOrientation())
            .build()

    private fun setupDelegate() {
        Support.setDelegate(object : HelpshiftDelegate {
            override fun didReceiveNotification(newMessagesCount: Int) {
                notificationsCount.onNext(newMessagesCount)
            }
        })
    }

    private fun initializeNotificationCount() {
        // The first count is fetched on the io scheduler, and any error is reported as 0.
        disposables += Single.fromCallable { Support.getNotificationCount() }
            .onErrorReturnItem(0)
            .subscribeOn(Schedulers.io())
            .subscribe { count -> notificationsCount.onNext(count) }
    }

    /**
     * The map must hold an entry for every device type. Otherwise getValue throws
     * NoSuchElementException, which the InstallException catch does not handle.
     */
    private fun getScreenOrientation(): Int =
        config.screenOrientationMap.getValue(deviceTypeResolver.deviceType)
}
