/*
 * Serializable wire form of a tag, mapped field for field into the domain Tag.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.payments.Tag
import kotlinx.serialization.Serializable

@Serializable
data class TagRaw(
    val id: String,
    val name: String,
    val description: String,
    val collides: List<String>
) {
    /**
     * Keeps the argument order the Tag constructor expects.
     */
    fun toTag() = Tag(id, name, description, collides)
}
