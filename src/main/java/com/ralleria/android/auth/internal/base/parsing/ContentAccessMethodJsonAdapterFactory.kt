/*
 * Registered with Moshi, it answers only for the exact ContentAccessMethod type and hands the work
 * to TypeFieldPolymorphicAdapter. It supplies three mappings: type-field text to an enum value, a
 * model back to its text, and an enum value to a concrete subclass.
 */
package com.ralleria.android.auth.internal.base.parsing

import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethodType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Reads a [ContentAccessMethod] as the subtype its "type" field names (any other value gives
 * [ContentAccessMethod.Unknown]) and writes it with that field, so it reads back the same.
 */
class ContentAccessMethodJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Requiring the exact base class and no qualifiers means the subtype lookups inside the
        // adapter are not answered by this factory again, which would recurse endlessly.
        if (annotations.isNotEmpty() || type != ContentAccessMethod::class.java) return null
        return TypeFieldPolymorphicAdapter<ContentAccessMethod, ContentAccessMethodType>(
            moshi = moshi,
            typeOf = { ContentAccessMethodType.fromBackendValue(it) },
            typeValueOf = { it.type.backendValue },
            subtypeOf = ::subtypeOf
        )
    }

    /**
     * This when is exhaustive, so a new ContentAccessMethodType constant fails to compile until it
     * is mapped here.
     */
    private fun subtypeOf(type: ContentAccessMethodType): Class<out ContentAccessMethod> = when (type) {
        ContentAccessMethodType.MVPD -> ContentAccessMethod.Mvpd::class.java
        ContentAccessMethodType.FREE_PREVIEW -> ContentAccessMethod.FreePreview::class.java
        ContentAccessMethodType.SSO -> ContentAccessMethod.Sso::class.java
        ContentAccessMethodType.IN_APP_PURCHASE -> ContentAccessMethod.InAppPurchase::class.java
        ContentAccessMethodType.SOCIAL -> ContentAccessMethod.Social::class.java
        ContentAccessMethodType.UNKNOWN -> ContentAccessMethod.Unknown::class.java
    }
}
