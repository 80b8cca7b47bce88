/*
 * At application start, points Philology's text lookup at TextOverridesHolder and installs
 * ViewPump with the Philology interceptor. Once this runs, Philology's text lookups by key go to
 * the held overrides. The repository is set up before ViewPump is initialised.
 */
package com.ralleria.android.neutron.domain.internal.textoverrides

import com.jcminarro.philology.Philology
import com.jcminarro.philology.PhilologyInterceptor
import com.jcminarro.philology.PhilologyRepository
import com.jcminarro.philology.PhilologyRepositoryFactory
import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer
import io.github.inflationx.viewpump.ViewPump
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TextOverridesInitializer @Inject constructor(
    private val textOverridesHolder: TextOverridesHolder
) : AppScopeInitializer {

    override fun initInApplicationOnCreate() {
        Philology.init(
            object : PhilologyRepositoryFactory {
                // The locale is ignored, so every locale gets the same overrides.
                override fun getPhilologyRepository(locale: Locale): PhilologyRepository {
                    return object : PhilologyRepository {
                        /**
                         * A key with no override returns null.
                         */
                        override fun getText(key: String): String? {
                            return textOverridesHolder.getTextOverrideOrInitialize(key)
                        }
                    }
                }
            }
        )

        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(PhilologyInterceptor)
                .build()
        )
    }
}
