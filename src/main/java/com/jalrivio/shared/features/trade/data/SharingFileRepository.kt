/*
 * Holds at most one shared file in a state flow. Receiving a file replaces the held value,
 * consuming it resets the value to null, and collectors observe each change.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.trades.interactors.share.SharingFileRepositoryContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class SharingFileRepository : SharingFileRepositoryContract {

    private val sharingFile = MutableStateFlow<SharedFile?>(null)

    /**
     * The mutable state is exposed only as a read-only Flow.
     */
    override fun sharingFile() = sharingFile as Flow<SharedFile?>

    override fun onSharingFileReceived(sharedFile: SharedFile?) {
        sharingFile.value = sharedFile
    }

    override fun onSharingFileConsumed() {
        sharingFile.value = null
    }
}
