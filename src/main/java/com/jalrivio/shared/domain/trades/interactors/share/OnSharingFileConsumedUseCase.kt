/*
 * Forwards the consumed-file notification straight to the sharing-file repository.
 */
package com.jalrivio.shared.domain.trades.interactors.share

class OnSharingFileConsumedUseCase(private val repository: SharingFileRepositoryContract) {
    operator fun invoke() {
        repository.onSharingFileConsumed()
    }
}
