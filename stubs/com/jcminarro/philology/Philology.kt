// Stand-in for the Philology library (com.jcminarro:philology), which no registry serves here:
// replaces the app's string resources with texts from a repository chosen per locale.
package com.jcminarro.philology

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import java.util.Locale

/** Gives the text overrides for one locale. */
interface PhilologyRepository {
    /** The text to show for the string resource named [key], or null to keep the resource's own text. */
    fun getText(key: String): String?
}

/** Picks the repository of overrides for a locale. */
interface PhilologyRepositoryFactory {
    fun getPhilologyRepository(locale: Locale): PhilologyRepository?
}

object Philology {
    private var factory: PhilologyRepositoryFactory? = null

    fun init(factory: PhilologyRepositoryFactory) {
        this.factory = factory
    }

    /**
     * Wraps a context so that its resources answer string lookups with the repository's overrides
     * for the context's locale. Without init the context's own texts are used.
     */
    fun wrap(base: Context): Context = PhilologyContextWrapper(base)

    internal fun repositoryFor(locale: Locale): PhilologyRepository? = factory?.getPhilologyRepository(locale)
}

private class PhilologyContextWrapper(base: Context) : ContextWrapper(base) {
    private val overridingResources by lazy { OverridingResources(base.resources) }

    override fun getResources(): Resources = overridingResources
}

@Suppress("DEPRECATION")
private class OverridingResources(private val base: Resources) :
    Resources(base.assets, base.displayMetrics, base.configuration) {

    private fun override(id: Int): String? {
        val locale = base.configuration.locales[0] ?: Locale.getDefault()
        val repository = Philology.repositoryFor(locale) ?: return null
        val name = try {
            base.getResourceEntryName(id)
        } catch (e: NotFoundException) {
            return null
        }
        return repository.getText(name)
    }

    override fun getText(id: Int): CharSequence = override(id) ?: base.getText(id)

    override fun getString(id: Int): String = override(id) ?: base.getString(id)
}
