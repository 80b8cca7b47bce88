/*
 * Dagger module that binds each JS delegate interface to the implementation Dagger builds through
 * its @Inject constructor; unlike the factory module, no per-call arguments are needed. @Binds
 * adds no scope, so an unscoped implementation is created anew at each injection point, while a
 * scoped one is shared within its scope. The date picker and dialog delegates are lifecycle
 * observers, and they get callbacks only once they are added to a Lifecycle.
 */
package com.ralleria.android.neutron.webapi.internal.dagger

import com.ralleria.android.neutron.webapi.internal.delegates.analytics.AnalyticsJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.analytics.AnalyticsJsDelegateImpl
import com.ralleria.android.neutron.webapi.internal.delegates.config.DeviceConfigJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.config.DeviceConfigJsDelegateImpl
import com.ralleria.android.neutron.webapi.internal.delegates.datepicker.DatePickerJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.datepicker.DatePickerJsDelegateImpl
import com.ralleria.android.neutron.webapi.internal.delegates.dialog.DialogJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.dialog.DialogJsDelegateImpl
import com.ralleria.android.neutron.webapi.internal.delegates.downloads.DownloadsManagerDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.downloads.DownloadsManagerDelegateImpl
import com.ralleria.android.neutron.webapi.internal.delegates.helpshift.HelpshiftJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.helpshift.HelpshiftJsDelegateImpl
import com.ralleria.android.neutron.webapi.internal.delegates.privacy.PrivacyJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.privacy.PrivacyJsDelegateImpl
import com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.StorageLimitDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.StorageLimitDelegateImpl
import com.ralleria.android.neutron.webapi.internal.delegates.webviewsettings.WebViewSettingsJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.webviewsettings.WebViewSettingsJsDelegateImpl
import dagger.Binds
import dagger.Module

/**
 * The JS delegates that need nothing from the screen but what the scope holds.
 */
@Module
internal interface WebApiDelegatesModule {
    /**
     * Analytics needs no per-screen argument, so it is bound here rather than in the factory
     * module.
     */
    @Binds
    fun bindsAnalyticsJsDelegate(impl: AnalyticsJsDelegateImpl): AnalyticsJsDelegate

    /**
     * This delegate exposes deviceType to the page as a property getter.
     */
    @Binds
    fun bindsDeviceConfigJsDelegate(impl: DeviceConfigJsDelegateImpl): DeviceConfigJsDelegate

    /**
     * The date picker delegate is a lifecycle observer, and binding it here does not register it.
     */
    @Binds
    fun bindsDatePickerJsDelegate(impl: DatePickerJsDelegateImpl): DatePickerJsDelegate

    @Binds
    fun bindsDialogJsDelegate(impl: DialogJsDelegateImpl): DialogJsDelegate

    @Binds
    fun bindsDownloadsManagerDelegate(impl: DownloadsManagerDelegateImpl): DownloadsManagerDelegate

    @Binds
    fun bindsHelpshiftJsDelegate(impl: HelpshiftJsDelegateImpl): HelpshiftJsDelegate

    /**
     * PrivacyJsDelegateImpl needs only a PrivacyContentNavigator, so this binding brings that
     * navigator into the graph.
     */
    @Binds
    fun bindsPrivacyJsDelegate(impl: PrivacyJsDelegateImpl): PrivacyJsDelegate

    @Binds
    fun bindsStorageLimitDelegate(impl: StorageLimitDelegateImpl): StorageLimitDelegate

    /**
     * Both scrollEnabled and zoomEnabled can be read and written from the page.
     */
    @Binds
    fun bindsWebViewSettingsJsDelegate(impl: WebViewSettingsJsDelegateImpl): WebViewSettingsJsDelegate
}
