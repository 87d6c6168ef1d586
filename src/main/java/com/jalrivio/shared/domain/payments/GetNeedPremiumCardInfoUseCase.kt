/*
 * Combines two separate repository reads into one NeedPremiumCardKYCInfoCached value.
 */
package com.jalrivio.shared.domain.payments

/**
 * Query if the Premium card details are needed
 */
public class GetNeedPremiumCardInfoUseCase(
    private val repository: DefinitionsRepositoryContract,
) {
    public suspend operator fun invoke(): NeedPremiumCardKYCInfoCached {
        // The requirement is read first and the link second; neither read is wrapped in Result.
        val infoRequired = repository.getNeedsPremiumCardKYC()
        val infoLink = repository.getNeedsPremiumCardKYCLink()
        // Copies the Int requirement and the link string into the result unchanged.
        return NeedPremiumCardKYCInfoCached(
            needsPremiumCardKYC = infoRequired,
            needsPremiumCardKYCLink = infoLink,
        )
    }
}
