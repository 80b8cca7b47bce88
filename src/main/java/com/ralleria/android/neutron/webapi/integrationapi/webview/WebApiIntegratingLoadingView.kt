/*
 * Container layout that tries to create a WebApiIntegratingView and, once inflated, fills itself
 * with that view and centres a ProgressBar above it. If creating the web view fails with one of
 * the expected errors, webView stays null and only the progress bar is added. Any other error
 * propagates out of the constructor. Callers remove the spinner through hideProgress once loading
 * ends.
 */
package com.ralleria.android.neutron.webapi.integrationapi.webview

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class WebApiIntegratingLoadingView : ConstraintLayout {
    private val progressBar = ProgressBar(context)

    /**
     * Null when the web view could not be created, so consumers must handle the missing view.
     */
    val webView: WebApiIntegratingView?

    constructor(context: Context) : super(context) {
        // Each constructor repeats this creation because the val must be assigned in every
        // constructor.
        webView = try {
            WebApiIntegratingView(context)
        } catch (error: Throwable) {
            error.throwIfNotExpectedWebViewFail()
            null
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        webView = try {
            WebApiIntegratingView(context)
        } catch (error: Throwable) {
            error.throwIfNotExpectedWebViewFail()
            null
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        webView = try {
            WebApiIntegratingView(context)
        } catch (error: Throwable) {
            error.throwIfNotExpectedWebViewFail()
            null
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The web view is added before the progress bar, so the bar is drawn on top of it.
        insertWebView()
        insertProgressBar()
    }

    private fun insertWebView() {
        webView?.let {
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            addView(webView, params)
        }
    }

    private fun insertProgressBar() {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // Constraining all four sides to the parent centres the bar.
            topToTop = ConstraintSet.PARENT_ID
            bottomToBottom = ConstraintSet.PARENT_ID
            startToStart = ConstraintSet.PARENT_ID
            endToEnd = ConstraintSet.PARENT_ID
        }
        addView(progressBar, params)
    }

    fun hideProgress() {
        progressBar.visibility = GONE
    }

}
