/*
 * Defines what the share use cases need from a repository: two notification calls, and a Flow that
 * emits shared files or null.
 */
package com.jalrivio.shared.domain.trades.interactors.share

import com.jalrivio.shared.domain.trades.SharedFile

import kotlinx.coroutines.flow.Flow

interface SharingFileRepositoryContract {
    fun onSharingFileConsumed()

    fun onSharingFileReceived(sharedFile: SharedFile?)

    fun sharingFile(): Flow<SharedFile?>
}
