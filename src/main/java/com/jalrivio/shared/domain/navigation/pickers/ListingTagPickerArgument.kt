/*
 * Serializable picker argument holding one Tag, which may be null.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.payments.Tag

import kotlinx.serialization.Serializable

@Serializable
data class ListingTagPickerArgument(
    val tag: Tag?
)
