package com.jalrivio.shared.domain.payments

/**
 * Get if extra information is needed
 */
public class GetNeedExtraInfoUseCase(
    private val repository: DefinitionsRepositoryContract,
) {
    /**
     * Reads only the flag; the saved info text is not returned.
     */
    public suspend operator fun invoke(): Pair<Boolean, String> = repository.getNeedExtraInfo()
}
