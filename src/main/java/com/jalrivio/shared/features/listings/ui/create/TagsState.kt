/*
 * Tracks the loading of tags: in progress, loaded with the tag list, or failed with the thrown
 * error.
 */
package com.jalrivio.shared.features.listings.ui.create

import com.jalrivio.shared.domain.payments.Tag

sealed class TagsState {
    object Loading : TagsState()
    data class Success(val tags: List<Tag>) : TagsState()
    data class Error(val throwable: Throwable) : TagsState()
}
