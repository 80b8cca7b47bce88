/*
 * Assembles the JavaScript-facing API for a web view by merging many delegate interfaces into one
 * WebJsApi object through Kotlin class delegation. Each delegate is chosen by the nested Factory,
 * which Dagger injects with some delegates ready-made and others as dagger Lazy providers or
 * factories. Callers must call setLocalDependencies before build, because build reads the lateinit
 * fields. Two delegates are shared inside the object: the window delegate also feeds the notch
 * delegate, and the age-gate delegate also feeds the parent-gate delegate.
 */
package com.ralleria.android.neutron.webapi.internal

import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.delegates.agegate.AgeGateJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.agegate.AgeGateJsDelegateFactory
import com.ralleria.android.neutron.webapi.internal.delegates.analytics.AnalyticsJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.auth.AuthJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.auth.AuthJsDelegateFactory
import com.ralleria.android.neutron.webapi.internal.delegates.config.ConfigJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.config.DeviceConfigJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.config.WebConfigJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.config.WebConfigJsDelegateFactory
import com.ralleria.android.neutron.webapi.internal.delegates.datepicker.DatePickerJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.dialog.DialogJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.downloads.DownloadsManagerDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.helpshift.HelpshiftJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.notch.NotchJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.notch.NotchJsDelegateFactory
import com.ralleria.android.neutron.webapi.internal.delegates.parentgate.ParentGateJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.parentgate.ParentGateJsDelegateFactory
import com.ralleria.android.neutron.webapi.internal.delegates.paywall.PaywallJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.paywall.PaywallJsDelegateFactory
import com.ralleria.android.neutron.webapi.internal.delegates.privacy.PrivacyJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.StorageLimitDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.webviewsettings.WebViewSettingsJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.window.WindowJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.window.WindowJsDelegateFactory
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Every interface member is forwarded to the matching constructor argument, and that target is
 * fixed for the object's lifetime. The constructor is private, so only the nested Factory, which
 * can see it, builds instances.
 */
class WebJsApi private constructor(
    authDelegate: AuthJsDelegate,
    webViewSettingsDelegate: WebViewSettingsJsDelegate,
    dialogDelegate: DialogJsDelegate,
    analyticsDelegate: AnalyticsJsDelegate,
    ageGateDelegate: AgeGateJsDelegate,
    parentGateDelegate: ParentGateJsDelegate,
    paywallDelegate: PaywallJsDelegate,
    helpshiftDelegate: HelpshiftJsDelegate,
    windowDelegate: WindowJsDelegate,
    webConfigDelegate: WebConfigJsDelegate,
    notchDelegate: NotchJsDelegate,
    deviceConfigDelegate: DeviceConfigJsDelegate,
    privacyDelegate: PrivacyJsDelegate,
    configDelegate: ConfigJsDelegate,
    downloadsManagerDelegate: DownloadsManagerDelegate,
    storageLimitDelegate: StorageLimitDelegate,
    datePickerDelegate: DatePickerJsDelegate
) : AuthJsDelegate by authDelegate,
    WebViewSettingsJsDelegate by webViewSettingsDelegate,
    WindowJsDelegate by windowDelegate,
    WebConfigJsDelegate by webConfigDelegate,
    DialogJsDelegate by dialogDelegate,
    AnalyticsJsDelegate by analyticsDelegate,
    AgeGateJsDelegate by ageGateDelegate,
    ParentGateJsDelegate by parentGateDelegate,
    PaywallJsDelegate by paywallDelegate,
    HelpshiftJsDelegate by helpshiftDelegate,
    NotchJsDelegate by notchDelegate,
    DeviceConfigJsDelegate by deviceConfigDelegate,
    PrivacyJsDelegate by privacyDelegate,
    ConfigJsDelegate by configDelegate,
    DownloadsManagerDelegate by downloadsManagerDelegate,
    StorageLimitDelegate by storageLimitDelegate,
    DatePickerJsDelegate by datePickerDelegate {
    // The scope annotation lets Dagger hand out one Factory per scoped component. The lazily
    // cached window and age-gate delegates therefore persist across repeated build calls on that
    // Factory. The auth, parent-gate, paywall, web-config and notch delegates are made new on
    // every build.
    @WebApiScope
    class Factory @Inject constructor(
        private val helpshiftJsDelegate: HelpshiftJsDelegate,
        private val configJsDelegate: ConfigJsDelegate,
        private val authJsDelegateFactory: Lazy<AuthJsDelegateFactory>,
        private val storageLimitDelegate: StorageLimitDelegate,
        private val deviceConfigJsDelegate: Lazy<DeviceConfigJsDelegate>,
        private val dialogJsDelegate: DialogJsDelegate,
        private val downloadsManagerDelegate: DownloadsManagerDelegate,
        private val privacyJsDelegate: PrivacyJsDelegate,
        private val analyticsJsDelegate: AnalyticsJsDelegate,
        private val paywallJsDelegateFactory: PaywallJsDelegateFactory,
        private val webConfigJsDelegateFactory: Lazy<WebConfigJsDelegateFactory>,
        private val parentGateJsDelegateFactory: Lazy<ParentGateJsDelegateFactory>,
        private val ageGateJsDelegateFactory: Lazy<AgeGateJsDelegateFactory>,
        private val windowJsDelegateFactory: Lazy<WindowJsDelegateFactory>,
        private val webViewSettingsJsDelegate: Lazy<WebViewSettingsJsDelegate>,
        private val notchJsDelegateFactory: Lazy<NotchJsDelegateFactory>,
        private val datePickerJsDelegate: DatePickerJsDelegate
    ) {

        /**
         * Reading any of these four fields before setLocalDependencies throws
         * UninitializedPropertyAccessException. This one goes to both the window delegate and the
         * paywall delegate.
         */
        private lateinit var onClose: () -> Unit
        /**
         * Read by the auth delegate and the web-config delegate on each build.
         */
        private lateinit var webConfig: WebConfig
        /**
         * Used only when the age-gate delegate is first created.
         */
        private lateinit var source: SourceComponent
        /**
         * Handed only to the auth delegate.
         */
        private lateinit var webApiActivityResults: Observable<ActivityResult>

        // Created on first use, so one instance is shared and the local dependencies are set by then
        private val windowJsDelegate by lazy { windowJsDelegateFactory.get().create(onClose) }
        /**
         * Because of lazy caching, a later setLocalDependencies call with a new source leaves this
         * delegate unchanged. The same holds for the onClose captured by the window delegate
         * above.
         */
        private val ageGateJsDelegate by lazy { ageGateJsDelegateFactory.get().create(source) }

        /**
         * Returns this Factory through apply, so a caller can chain build directly after it.
         * Calling it again replaces the values used by the per-build delegates only.
         */
        fun setLocalDependencies(
            onClose: () -> Unit,
            webConfig: WebConfig,
            source: SourceComponent,
            webApiActivityResults: Observable<ActivityResult>
        ) = apply {
            this.onClose = onClose
            this.webConfig = webConfig
            this.source = source
            this.webApiActivityResults = webApiActivityResults
        }

        /**
         * Arguments are evaluated in order. The age-gate argument triggers the lazy creation, and
         * the parent-gate factory then receives that same instance. Likewise, the window delegate
         * reaches the notch factory as the same object. StoreType.fromDeviceSetup() is evaluated
         * anew on each build.
         */
        fun build() = WebJsApi(
            authJsDelegateFactory.get().createAuthJsDelegate(webConfig, webApiActivityResults),
            webViewSettingsJsDelegate.get(),
            dialogJsDelegate,
            analyticsJsDelegate,
            ageGateJsDelegate,
            parentGateJsDelegateFactory.get().create(ageGateJsDelegate),
            paywallJsDelegateFactory.create(onClose),
            helpshiftJsDelegate,
            windowJsDelegate,
            webConfigJsDelegateFactory.get().create(webConfig, StoreType.fromDeviceSetup()),
            notchJsDelegateFactory.get().create(windowJsDelegate),
            deviceConfigJsDelegate.get(),
            privacyJsDelegate,
            configJsDelegate,
            downloadsManagerDelegate,
            storageLimitDelegate,
            datePickerJsDelegate
        )
    }
}
