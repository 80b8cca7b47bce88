/*
 * A read-write page property for the cast session, with a companion instance that keeps nothing.
 */
package com.ralleria.android.neutron.modulesapi.chromecast

/**
 * The page the cast session reports as the sender's current page.
 */
interface CastConstantProvider {
    /**
     * Null when no page is set; the EMPTY instance always returns null and ignores every write.
     */
    var pageName: Page?

    enum class Page {
        VIDEO_PLAYER
    }

    companion object {
        /**
         * For builds without casting: nothing reads the page name, so none is kept.
         */
        val EMPTY: CastConstantProvider = object : CastConstantProvider {
            override var pageName: Page?
                get() = null
                set(_) = Unit
        }
    }
}
