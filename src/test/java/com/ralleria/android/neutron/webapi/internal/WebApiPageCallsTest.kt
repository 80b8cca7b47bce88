/*
 * Exercises the WebViewAPI delegates against a real JsExecutorImpl on a Robolectric
 * WebApiIntegratingView. Each answer is checked through the last script the shadow webview
 * evaluated. Answers take the form window.callback(argument), with string arguments single-quoted
 * and escaped. Computation work is forced onto the trampoline scheduler so delegate chains finish
 * at once, while idleMain runs whatever was posted to the main looper. The delegates get a
 * LifecycleRegistry that this class never moves past its initial state.
 */
package com.ralleria.android.neutron.webapi.internal

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.robolectric.RuntimeEnvironment
import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.auth.api.sdkintegration.SdkIntegrationConfig
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadStorageSettings
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig
import com.ralleria.android.neutron.webapi.integrationapi.config.ComponentOrigin
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingView
import com.ralleria.android.neutron.webapi.internal.delegates.config.WebConfigJsDelegateImpl
import com.ralleria.android.neutron.webapi.internal.delegates.config.WebConfigMapper
import com.ralleria.android.neutron.webapi.internal.delegates.dialog.DialogJsDelegateImpl
import com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.StorageLimitDelegateImpl
import com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.action.GetMaxStorageLimitAction
import com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.action.GetStorageLimitAction
import com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.action.SetStorageLimitAction
import com.ralleria.android.neutron.webapi.internal.dependencies.JsonDependencies
import com.ralleria.android.neutron.webapi.internal.dialog.ReactiveDialogWrapperFactory
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutorImpl
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.FragmentActivity

/**
 * Calls a page makes on the WebViewAPI bridge, answered through the page's own JS callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class WebApiPageCallsTest {

    private val webView = WebApiIntegratingView(RuntimeEnvironment.getApplication())
    private val jsExecutor = JsExecutorImpl(webView)
    private val owner = object : LifecycleOwner {
        // createUnsafe skips LifecycleRegistry's main-thread checks, so the registry can be built
        // in a field initializer.
        val registry: LifecycleRegistry = LifecycleRegistry.createUnsafe(this)
        override fun getLifecycle() = registry
    }
    private val lifecycle = owner.registry

    @Before
    fun setUp() {
        // Without this hook, computation work would run on background threads, and idling the
        // looper could finish before the answer is evaluated.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // reset drops the trampoline hook so that it does not carry over into other tests.
        RxJavaPlugins.reset()
    }

    private fun lastJs() = shadowOf(webView).lastEvaluatedJavascript

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The fake's maximum is fixed at 2000 and its current limit starts at 500; updateLimit pushes
     * onto the subject, so a set value shows up in currentLimit.value.
     */
    private class StorageSettings : DownloadStorageSettings {
        override val maxLimit = 2_000L
        override val currentLimit: BehaviorSubject<Long> = BehaviorSubject.createDefault(500L)
        override fun updateLimit(newLimit: Long) = currentLimit.onNext(newLimit)
    }

    @Test
    fun `the downloads page reads and sets the storage limit`() {
        val settings = StorageSettings()
        val delegate = StorageLimitDelegateImpl(
            GetStorageLimitAction(jsExecutor, settings),
            GetMaxStorageLimitAction(jsExecutor, settings),
            SetStorageLimitAction(jsExecutor, settings),
            lifecycle
        )

        delegate.getStorageLimit("onLimit")
        idleMain()
        // Numbers are passed unquoted, as a bare JS number.
        assertEquals("window.onLimit(500)", lastJs())

        delegate.getMaxStorageLimit("onMax")
        idleMain()
        assertEquals("window.onMax(2000)", lastJs())

        delegate.setStorageLimit("onSet", 1_000L)
        idleMain()
        // Setting the limit answers the status as a quoted string and also stores 1000 in the
        // settings.
        assertEquals("window.onSet('SUCCESS')", lastJs())
        assertEquals(1_000L, settings.currentLimit.value)
    }

    @Test
    fun `the onboarding page reads the app's values and its origin`() {
        val delegate = WebConfigJsDelegateImpl(
            webConfig = WebConfig("Kids", "kids-group", listOf("monthly"), ComponentOrigin.GROWNUPS),
            authSuiteConfig = SdkIntegrationConfig(clientId = "client-1", countryCode = "GB"),
            deviceType = "PHONE",
            storeType = StoreType.AMAZON_APPSTORE,
            configMapper = WebConfigMapper(JsonDependencies.createMoshiEntityFlattenerFactory()),
            appVersionName = "21.4.0",
            userProfileConfig = object : UserProfileConfig {
                override val isEnabled = true
            }
        )

        // The GROWNUPS origin is exposed as a lowercase string.
        assertEquals("grownups", delegate.origin)
        val onboarding = JSONObject(delegate.onboardingConfig)
        assertEquals("kids-group", onboarding.getString("resourceGroup"))
        assertEquals("client-1", onboarding.getString("clientId"))
        assertEquals("GB", onboarding.getString("countryCode"))
        // The store type is written as a display string, not as the enum constant's name.
        assertEquals("Amazon", onboarding.getString("storeType"))
        // The profiles flag from userProfileConfig ends up nested under appCapabilities.
        assertTrue(onboarding.getJSONObject("appCapabilities").getBoolean("userProfilesEnabled"))
    }

    @Test
    fun `a string answer can't break out of the page's JS string`() {
        jsExecutor.executeJsFunction("onAnswer", """it's "quoted" \ done""")
        // Each quote and the backslash get a backslash in front, so the argument cannot close the
        // single-quoted JS string early.
        assertEquals("""window.onAnswer('it\'s \"quoted\" \\ done')""", lastJs())

        jsExecutor.executeJsFunction("onAnswers", "\"a\"", "\"b\"")
        // Several arguments are joined into one bracketed list separated by comma and space, then
        // passed as a single escaped string.
        assertEquals("""window.onAnswers('[\"a\", \"b\"]')""", lastJs())
    }

    @Test
    fun `a dialog description the app can't read is answered with an error`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val delegate = DialogJsDelegateImpl(
            ReactiveDialogWrapperFactory(activity),
            jsExecutor,
            JsonDependencies.createMoshiEntityFlattenerFactory(),
            lifecycle
        )

        // A description with only a title fails to parse, so the callback receives an Error object
        // instead of a result.
        delegate.openDialog("onDialog", """{"title":"Leave?"}""")
        idleMain()

        val js = lastJs()
        // The script is passed as the failure message, so a failing assert shows what was actually
        // evaluated.
        assertTrue(js, js.contains("""new Error("Dialog config parsing failed.")"""))
        assertTrue(js, js.contains("window.onDialog(e)"))
    }
}
