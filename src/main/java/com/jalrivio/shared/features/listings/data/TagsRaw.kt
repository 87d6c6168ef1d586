/*
 * Response body holding raw tags, converted into domain Tag objects.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
data class TagsRaw(
    val tags: List<TagRaw>
) : JalriVioResponseRaw() {
    /**
     * Keeps the list order; an empty tags list yields an empty list.
     */
    fun toTags(): List<Tag> = tags.map { it.toTag() }
}
