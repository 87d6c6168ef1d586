/*
 * Passes the received shared file, which may be null, unchanged to the repository's
 * onSharingFileReceived.
 */
package com.jalrivio.shared.domain.trades.interactors.share

import com.jalrivio.shared.domain.trades.SharedFile

class OnSharingFileReceivedUseCase(
    private val repository: SharingFileRepositoryContract
) {
    operator fun invoke(sharedFile: SharedFile?) {
        repository.onSharingFileReceived(sharedFile)
    }
}
