/*
 * Builds the three common request headers as name-to-supplier pairs: language, client description
 * and API version. The language tag is computed once from the locale. The client description is
 * rebuilt on every call from device info, the client version and the current value from
 * BentoVuidRepository. Callers read the suppliers per request, so a changed vuid shows up without
 * rebuilding the factory.
 */
package com.ralleria.android.auth.internal.base.network.interceptors

import android.content.Context
import com.sybenia.shared.android.device.type.DeviceType
import com.ralleria.android.auth.api.initialization.model.AuthSuiteLocale
import com.ralleria.android.auth.internal.base.network.interceptors.repository.DeviceInfoProviderImpl
import com.ralleria.android.auth.internal.initialization.boundary.ClientInfo
import com.ralleria.android.auth.internal.initialization.repository.BentoVuidRepository
import com.ralleria.android.auth.internal.initialization.repository.BentoVuidRepositoryImpl

/**
 * Sent unchanged as the Api-Version header.
 */
private const val API_VERSION = "2020-04-01"

class AuthSuiteCommonHeadersFactory(
    context: Context,
    deviceType: DeviceType,
    locale: AuthSuiteLocale,
    clientInfo: ClientInfo
) {

    /**
     * Created at construction, so a locale with a null language or country code fails here rather
     * than on a request.
     */
    private val httpLanguageTagProvider: HttpLanguageTagProvider = ConstantValueHttpLanguageTagProvider(locale)
    private val clientDescriptionBuilder = createClientDescriptionBuilder(context, deviceType, clientInfo)

    private fun createClientDescriptionBuilder(
        context: Context,
        deviceType: DeviceType,
        clientInfo: ClientInfo
    ): DynamicClientDescriptionBuilder {
        // Device details come from deviceType; the vuid repository is bound to the given context.
        val descriptionBuilder = DeviceInfoProviderImpl(deviceType).let { ClientDescriptionBuilder(it) }
        val bentoVuidRepository = BentoVuidRepositoryImpl(context)
        return DynamicClientDescriptionBuilder(
            internalBuilder = descriptionBuilder,
            bentoVuidRepository = bentoVuidRepository,
            clientVersion = clientInfo.clientVersion
        )
    }

    /**
     * The values are lambdas, not strings, so each request evaluates them again. Only
     * Client-Description can change between calls.
     */
    fun createHeaders(): List<Pair<String, () -> String>> =
        listOf(
            "Accept-Language" to { httpLanguageTagProvider.getLanguageTag() },
            "Client-Description" to { clientDescriptionBuilder.generateClientDescription() },
            "Api-Version" to { API_VERSION }
        )

    /**
     * Client description changes due to [BentoVuid] changing.
     * This wrapper ensures that it is not cached throughout
     * application lifetime.
     */
    private class DynamicClientDescriptionBuilder(
        private val internalBuilder: ClientDescriptionBuilder,
        private val bentoVuidRepository: BentoVuidRepository,
        private val clientVersion: String,
    ) {
        // The vuid is read on every call, so the next request carries its current value.
        fun generateClientDescription(): String {
            val bentoVuid = bentoVuidRepository.getBentoVuid()
            return internalBuilder.createClientDescription(
                clientVersion,
                bentoVuid
            )
        }
    }
}
