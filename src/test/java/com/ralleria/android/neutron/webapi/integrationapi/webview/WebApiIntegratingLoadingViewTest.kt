/*
 * Robolectric replaces WebView's shadow with one whose provider setup throws, as happens on a
 * device whose WebView package can't be loaded. The test then checks that
 * WebApiIntegratingLoadingView still gets built and leaves its webView null.
 */
package com.ralleria.android.neutron.webapi.integrationapi.webview

import android.webkit.WebView
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebApiIntegratingLoadingViewTest.ShadowBrokenWebView::class])
class WebApiIntegratingLoadingViewTest {

    /** The system WebView of a device whose WebView package can't be loaded. */
    @Implements(WebView::class)
    class ShadowBrokenWebView : ShadowWebView() {
        @Implementation
        override fun ensureProviderCreated() {
            // NoSuchFieldError is an Error and not an Exception, so the assertion holds only if
            // the view's construction catches this Error.
            throw NoSuchFieldError("sProviderInstance")
        }
    }

    @Test
    fun aWebViewThatCantBeCreatedLeavesTheLoadingViewWithoutOne() {
        assertNull(WebApiIntegratingLoadingView(RuntimeEnvironment.getApplication()).webView)
    }
}
