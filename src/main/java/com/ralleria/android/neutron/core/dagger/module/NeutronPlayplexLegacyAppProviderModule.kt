/*
 * Supplies app-wide Dagger bindings: the three RxJava schedulers under their qualifiers, Android
 * services derived from the Application, and device info. Context is bound to the application
 * context, and Resources and SharedPreferences are built from that Context, so the component must
 * provide an Application. DeviceInfo needs no object of its own, because the HardwareConfig it
 * receives is returned under that type.
 */
package com.ralleria.android.neutron.core.dagger.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.preference.PreferenceManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.sybenia.shared.android.device.DeviceInfo
import com.sybenia.shared.android.device.HardwareConfig
import com.sybenia.shared.rx.ComputationScheduler
import com.sybenia.shared.rx.IoScheduler
import com.sybenia.shared.rx.MainScheduler

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

@Module
class NeutronPlayplexLegacyAppProviderModule {
    @Singleton
    @Provides
    @IoScheduler
    fun provideIOScheduler(): Scheduler {
        // Schedulers.io() runs work on a pool of threads that grows as needed, so blocking disk or
        // network calls belong on this qualifier.
        return Schedulers.io()
    }

    @Provides
    @Singleton
    @ComputationScheduler
    fun provideComputationScheduler(): Scheduler {
        return Schedulers.computation()
    }

    @Provides
    @Singleton
    @MainScheduler
    fun provideMainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Unscoped, so each injection reads context.resources again from the application context.
     */
    @Provides
    fun provideResources(context: Context): Resources {
        return context.resources
    }

    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences {
        // The app's default preferences file, with no custom name or mode.
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        // Every Context injected through this graph is the application context, so objects that
        // keep it hold no Activity.
        return application.applicationContext
    }

    @Provides
    fun provideLocalBroadcastManager(application: Application): LocalBroadcastManager {
        return LocalBroadcastManager.getInstance(application)
    }

    @Provides
    @Singleton
    fun provideDeviceInfo(hardwareConfig: HardwareConfig): DeviceInfo {
        // The injected HardwareConfig is returned as is, so a DeviceInfo request gets that same
        // instance, cached by the singleton scope.
        return hardwareConfig
    }
}
