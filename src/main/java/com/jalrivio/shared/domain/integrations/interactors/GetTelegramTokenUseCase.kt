package com.jalrivio.shared.domain.integrations.interactors

class GetTelegramTokenUseCase(private val repository: IntegrationsRepositoryContract) {
	/**
	 * Passes the repository's result through unchanged.
	 */
	suspend operator fun invoke() = repository.getTelegramIntegration()
}
