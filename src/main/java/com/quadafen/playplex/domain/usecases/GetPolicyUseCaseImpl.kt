package com.quadafen.playplex.domain.usecases

import com.quadafen.playplex.domain.Repository
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyInfo
import com.quadafen.playplex.domain.model.PolicyType
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetPolicyUseCase
import io.reactivex.Observable
import javax.inject.Inject

/**
 * GetPolicyUseCaseImpl is an implementation of the GetPolicyUseCase
 * interface. This class is responsible for retrieving the [Policy] from the repository.
 *
 * @param repository responsible for [Policy] data
 */
class GetPolicyUseCaseImpl @Inject constructor(private val repository: Repository) : GetPolicyUseCase {

    /**
     * execute retrieves the [Observable]<[Policy]> from the repository.
     *
     * @param param param is responsible for selecting what policy endpoint to execute.
     *
     * @return the [Observable]<[Policy]>
     */
    override fun execute(param: PolicyType): Observable<Policy> =
        repository.getCachedConfiguration()
                .map { configuration -> configuration.policyInfo }
                .map { policyInfo -> getEndpointForPolicy(policyInfo, param) }
                .flatMapObservable(repository::getPolicy)

    /**
     * getEndpointForPolicy calculates the policy endpoint given a specific policy type.
     *
     * @param policyInfo is the policy info url's contained for each policy endpoint.
     *
     * @param policyType represents what policy endpoint to execute.
     *
     * @return String which represents the url of the specific policy endpoint
     */
    private fun getEndpointForPolicy(policyInfo: PolicyInfo, policyType: PolicyType) = when (policyType) {
        // Because this when is used as an expression, it must cover every PolicyType. A new
        // constant will not compile until it has a branch here.
        PolicyType.PRIVACY_POLICY -> policyInfo.privacyPolicyUrl
        PolicyType.TERMS_CONDITIONS -> policyInfo.termsOfServiceUrl
        PolicyType.CLOSED_CAPTIONS -> policyInfo.closedCaptionSupportUrl
        PolicyType.PRIVACY_POLICY_CHANGES -> policyInfo.privacyPolicyChangesUrl
        PolicyType.PRIVACY_POLICY_FAQ -> policyInfo.privacyPolicyFaqsUrl
        PolicyType.AD_CHOICES_DISCLOSURE -> policyInfo.adChoicesDisclosureUrl
        PolicyType.TV_RATINGS -> policyInfo.tvRatingsUrl
        PolicyType.COPYRIGHT_NOTICE -> policyInfo.copyrightNoticeUrl
        PolicyType.REFUND_FAQ -> policyInfo.refundFaqUrl
        // This throws inside map, so RxJava delivers it as an error on the returned Observable
        // instead of throwing to the caller of execute.
        PolicyType.UNKNOWN -> throw RuntimeException("Unsupported Policy endpoint selected")
    }
}
