package com.ralleria.android.auth.api.accessstatus.model

import com.squareup.moshi.JsonClass
import com.ralleria.android.auth.api.base.model.SocialProviderType
import com.ralleria.android.auth.api.base.model.StoreType
import org.threeten.bp.Instant

/**
 * A content-access authorization generated for the user.
 */
sealed class ContentAccessMethod(val type: ContentAccessMethodType) {

    /**
     * Identification of this authorization.
     */
    abstract val id: String

    /**
     * A provider code for this authorization.  Depending on the type of authorization, this
     * may be an Mvpd key, a store identifier or a social provider identifier.
     */
    abstract val providerCode: String

    /**
     * Identification of the user at the provider.
     */
    abstract val providerUserId: String

    /**
     * Resource groups unlocked by this authorization.
     */
    abstract val authorizedResourceGroups: Set<String>

    /**
     * Whether this authorization can be dropped.
     */
    abstract val droppable: Boolean

    /**
     * Date/time of when this ContentAccessMethod was created.
     */
    abstract val createdAt: Instant

    /**
     * For ContentAccessMethods which support temporary authorizations, like
     * free-preview, this is the date/time when it expires.
     */
    interface Expirable {

        val expiresAt: Instant
    }

    /**
     * Some types of ContentAccessMethod can be affiliated with a cobrand.
     */
    interface WithCobranding {

        /**
         * Nullable here because Social may carry no cobranding (it defaults to null), while Mvpd
         * and Sso declare theirs non-null and always have one.
         */
        val cobranding: Cobranding?
    }

    /**
     * Moshi has no built-in adapter for Instant, so the Moshi instance using this generated
     * adapter must have one registered for createdAt.
     */
    @JsonClass(generateAdapter = true)
    data class Mvpd(override val id: String,
                    override val providerCode: String,
                    override val authorizedResourceGroups: Set<String>,
                    override val droppable: Boolean,
                    override val createdAt: Instant,
                    override val providerUserId: String,
                    override val cobranding: Cobranding) :
        ContentAccessMethod(ContentAccessMethodType.MVPD), WithCobranding

    /**
     * FreePreview is the only subtype shown that implements Expirable, so expiresAt is a required
     * field when it is parsed.
     */
    @JsonClass(generateAdapter = true)
    data class FreePreview(override val id: String,
                           override val providerCode: String,
                           override val authorizedResourceGroups: Set<String>,
                           override val droppable: Boolean,
                           override val createdAt: Instant,
                           override val providerUserId: String,
                           override val expiresAt: Instant) :
        ContentAccessMethod(ContentAccessMethodType.FREE_PREVIEW), Expirable

    @JsonClass(generateAdapter = true)
    data class Sso(override val id: String,
                   override val providerCode: String,
                   override val authorizedResourceGroups: Set<String>,
                   override val droppable: Boolean,
                   override val createdAt: Instant,
                   override val providerUserId: String,
                   override val cobranding: Cobranding) :
        ContentAccessMethod(ContentAccessMethodType.SSO), WithCobranding {

    }

    /**
     * An authorization granted through an in-app purchase; the provider code identifies the store.
     */
    @JsonClass(generateAdapter = true)
    data class InAppPurchase(override val id: String,
                             override val providerCode: String,
                             override val authorizedResourceGroups: Set<String>,
                             override val droppable: Boolean,
                             override val createdAt: Instant,
                             override val providerUserId: String,
                             val productId: String): ContentAccessMethod(ContentAccessMethodType.IN_APP_PURCHASE) {
        /**
         * Computed from providerCode on every access rather than stored, so equals, hashCode and
         * copy ignore it and it stays consistent with providerCode.
         */
        val storeType
            inline get() = StoreType.fromBackendValue(providerCode)
    }

    /**
     * An authorization granted through a linked social account; the provider code identifies
     * the social provider.
     */
    @JsonClass(generateAdapter = true)
    data class Social(override val id: String,
                      override val providerCode: String,
                      override val authorizedResourceGroups: Set<String>,
                      override val droppable: Boolean,
                      override val createdAt: Instant,
                      override val providerUserId: String,
                      override val cobranding: Cobranding? = null) : ContentAccessMethod(ContentAccessMethodType.SOCIAL), WithCobranding {
        /**
         * Computed from providerCode on every access, so equals, hashCode and copy ignore it;
         * changing providerCode through copy changes the result.
         */
        val socialProviderType
            inline get() = SocialProviderType.fromBackendValue(providerCode)
    }

    /**
     * Holds only the common fields, with type fixed to UNKNOWN; like every subtype, the type is
     * set in the superclass call and is not a constructor parameter.
     */
    @JsonClass(generateAdapter = true)
    data class Unknown(override val id: String,
                       override val providerCode: String,
                       override val authorizedResourceGroups: Set<String>,
                       override val droppable: Boolean,
                       override val createdAt: Instant,
                       override val providerUserId: String) :
        ContentAccessMethod(ContentAccessMethodType.UNKNOWN)
}
