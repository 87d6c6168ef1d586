/*
 * Pairs a shared file with a local URI kept as a string.
 */
package com.jalrivio.shared.domain.trades

data class SavedFile(
    val shared: SharedFile,
    val localUri: String,
)
