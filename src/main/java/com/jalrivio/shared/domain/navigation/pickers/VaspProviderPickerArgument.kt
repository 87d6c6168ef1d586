/*
 * Serializable navigation argument for a picker, holding a VaspProvider that may be null.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.payments.VaspProvider
import kotlinx.serialization.Serializable

@Serializable
data class VaspProviderPickerArgument(
    val vaspProvider: VaspProvider?
)
