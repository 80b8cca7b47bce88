/*
 * Runs a SafetyNet attestation and emits whether the device looks rooted, wrapped as an operation
 * success. The API key comes from config, and the Play Services wrapper supplies the availability
 * check and the client. A fresh nonce goes into the attestation, and the returned JWS goes to the
 * parser. Missing configuration, unavailable services and attestation or parse failures all emit
 * false rather than an error.
 */
package com.ralleria.android.neutron.rootdetector.internal.safetynet

import com.ralleria.android.neutron.modulesapi.rootdetector.SafetyNetConfig
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

internal class SafetyNetRootCheckUseCase @Inject constructor(
    private val nonceGenerator: SafetyNetNonceGenerator,
    private val responseParser: SafetyNetResponseParser,
    private val safetyNetConfig: SafetyNetConfig,
    private val playServicesWrapper: SafetyNetPlayServicesWrapper
) {

    fun execute(): Single<OperationResult<Boolean, Unit>> =
        Single.create<Boolean> {
            val apiKey = safetyNetConfig.apiKey
            // A null or empty key skips attestation, so the single completes with false before any
            // Play Services call.
            if (apiKey.isNullOrEmpty()) {
                it.onSuccess(false)
                Timber.i("SafetyNet was not configured")
                return@create
            }

            if (playServicesWrapper.isGooglePlayServicesAvailable()) {
                val nonce = nonceGenerator.generate()
                val task = playServicesWrapper
                    .getSafetyNetClient()
                    .attest(nonce, apiKey)
                task.addOnSuccessListener { attestationResponse ->
                    try {
                        val responseJws = attestationResponse.jwsResult
                        val result = responseParser.parse(responseJws)

                        // Rooted only when both verdicts fail: ctsProfileMatch false with
                        // basicIntegrity true gives false.
                        val isDeviceRooted =
                            (!result.ctsProfileMatch && !result.basicIntegrity)

                        it.onSuccess(isDeviceRooted)
                    } catch (error: Exception) {
                        // A parser or response exception is reported as not rooted, so the stream
                        // still succeeds.
                        it.onSuccess(false)
                        Timber.w("SafetyNet error : $error")
                    }
                }

                // A failed attestation call also maps to false, matching the other fallbacks.
                task.addOnFailureListener { error ->
                    it.onSuccess(false)
                    Timber.w("SafetyNet error : $error")
                }
            } else {
                it.onSuccess(false)
                Timber.i("Google Play Services are not available")
            }
        }
            .doOnSuccess { Timber.d("SafetyNet root check result: $it") }
            .map { it.toOperationSuccess() }
}
