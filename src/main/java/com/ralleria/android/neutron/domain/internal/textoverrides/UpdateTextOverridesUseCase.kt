/*
 * Builds the app's text overrides from the configuration and stores them in TextOverridesHolder.
 * Each configured string name is mapped to its resource id, then the public static Int fields of
 * the R string class are scanned for strings whose value is a reference chain ending at an
 * overridden string, and those names get the override text too. The combined name-to-text map goes
 * to the holder when the returned Completable is subscribed, on the computation scheduler.
 */
package com.ralleria.android.neutron.domain.internal.textoverrides

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.quadafen.playplex.domain.model.AppConfiguration
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Field
import javax.inject.Inject

class UpdateTextOverridesUseCase @Inject constructor(
    appLocalConfig: AppLocalConfig,
    appContext: Context,
    private val resources: Resources,
    private val textOverridesHolder: TextOverridesHolder,
    private val modifierProxy: ModifierProxy
) {
    private val packageName = appContext.packageName
    private val rStringClass = appLocalConfig.mainRStringClass

    fun execute(appConfiguration: AppConfiguration): Completable {
        return Single.fromCallable {
            val textOverrides = appConfiguration.textOverrides
            val textOverridesResIdToValue: MutableMap<Int, String> = LinkedHashMap(textOverrides.size)
            for ((key, value) in textOverrides) {
                // getIdentifier returns 0 for a name with no string resource in this package.
                val resId = resources.getIdentifier(key, "string", packageName)
                textOverridesResIdToValue[resId] = value
            }
            val completeTextOverridesList: MutableMap<String, String> = HashMap()
            // With no overrides the reflection scan is skipped, but the holder still receives an
            // empty map. Referencing strings are added after the direct ones, so they take
            // precedence on a shared name.
            if (textOverrides.isNotEmpty()) {
                completeTextOverridesList.putAll(textOverrides)
                completeTextOverridesList.putAll(findAllReferencingStrings(textOverridesResIdToValue))
            }
            TextOverridesHolder.TextOverrides(completeTextOverridesList)
        }.flatMapCompletable {
            textOverridesHolder.updateCachedModelOrInitialize(it)
        }.subscribeOn(Schedulers.computation())
    }

    private fun findAllReferencingStrings(textOverridesResIdToValue: Map<Int, String>): Map<String, String> {
        // One TypedValue is reused for every field, and readResource overwrites it each time.
        val tempTypedValue = TypedValue()
        val rClassIntFields = rStringClass.declaredFields.filter(::isResId)
        val referencingStrings = ArrayList<Pair<String, String>>()
        rClassIntFields.forEach { field ->
            val rStringResId = field.getInt(null)
            val rStringName = field.name
            readResource(rStringResId, tempTypedValue)
            val originalValueOfTheReferencingString = findTextOverrideValue(textOverridesResIdToValue, tempTypedValue)
            if(originalValueOfTheReferencingString != null) {
                referencingStrings.add(rStringName to originalValueOfTheReferencingString)
            }
        }
        return referencingStrings.toMap()
    }

    private fun isResId(field: Field) = modifierProxy.isStatic(field) && !modifierProxy.isPrivate(field) && field.type == Int::class.java

    private fun readResource(resId: Int, outValue: TypedValue) = resources.getValue(resId, outValue, false)

    private fun findTextOverrideValue(textOverridesResIdToValue: Map<Int, String>, value: TypedValue): String? {
        return if (value.type == TypedValue.TYPE_REFERENCE) {
            val referencedResId = value.data
            readResource(referencedResId, value)
            textOverridesResIdToValue[referencedResId] ?: findTextOverrideValue(textOverridesResIdToValue, value)
        } else {
            null
        }
    }
}
