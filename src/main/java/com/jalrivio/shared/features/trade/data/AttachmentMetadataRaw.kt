package com.jalrivio.shared.features.trade.data

import kotlinx.serialization.Serializable

// Serializable model for JSON
@Serializable data class AttachmentMetadataRaw(
    val name: String,
    val type: String,
    val size: Long,
)
