// Stand-in for the Philology library's ViewPump interceptor (com.jcminarro:philology), which no
// registry serves here: gives inflated text views the repository's overrides of their texts.
package com.jcminarro.philology

import android.content.res.Resources
import android.widget.TextView
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor
import java.util.Locale

/**
 * This stub replaces only a TextView's text and hint, whereas Philology's interceptor hands views
 * to its view transformers, which can cover other view types.
 */
object PhilologyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val view = result.view
        val attrs = result.attrs
        if (view is TextView && attrs != null) {
            for (index in 0 until attrs.attributeCount) {
                val resId = attrs.getAttributeResourceValue(index, 0)
                if (resId == 0) continue
                when (attrs.getAttributeNameResource(index)) {
                    android.R.attr.text -> overrideFor(view, resId)?.let { view.text = it }
                    android.R.attr.hint -> overrideFor(view, resId)?.let { view.hint = it }
                }
            }
        }
        return result
    }

    private fun overrideFor(view: TextView, resId: Int): String? {
        val resources = view.resources
        val locale = resources.configuration.locales[0] ?: Locale.getDefault()
        val repository = Philology.repositoryFor(locale) ?: return null
        val name = try {
            resources.getResourceEntryName(resId)
        } catch (e: Resources.NotFoundException) {
            return null
        }
        return repository.getText(name)
    }
}
