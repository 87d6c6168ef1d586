package com.jalrivio.shared.domain.integrations.interactors

class GetTelegramTokenUseCase(private val repository: IntegrationsRepositoryContract) {
	/**
	 * Passes the repository's nullable result through unchanged, so callers must handle null.
	 */
	suspend operator fun invoke() = repository.getTelegramIntegration()
}
