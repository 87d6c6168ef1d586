package com.jalrivio.shared.features.definitions.data

import com.jalrivio.shared.domain.payments.VaspProvider
import kotlinx.serialization.Serializable

/**
 * Serializable VASP entry, converted to [VaspProvider] by [toVasp].
 */
@Serializable
data class VaspRaw(
    val vaspName: String?,
    val vaspID: String?,
) {
    /**
     * A null ID or name becomes an empty string, and the ID is passed first.
     */
    fun toVasp(): VaspProvider = VaspProvider(
        vaspID ?: "",
        vaspName ?: ""
    )
}
