/*
 * Returns the repository's Flow of shared files, or nulls, without transforming it.
 */
package com.jalrivio.shared.domain.trades.interactors.share

class SharingFileUseCase(
    private val repository: SharingFileRepositoryContract,
) {
    operator fun invoke()
    = repository.sharingFile()
}
