/*
 * Serializable tag definition that search looks up by id alone.
 */
package com.jalrivio.shared.domain.payments

import com.jalrivio.shared.domain.search.Searchable
import kotlinx.serialization.Serializable

@Serializable
data class Tag(
    override val id: String,
    override val name: String = "",
    val description: String,
    val collides: List<String>,
): Definition, Searchable {
    /**
     * Case-insensitive substring test on id only, so a term found only in name or description
     * gives false.
     */
    override fun containsSearchTerm(term: String) = id.contains(term, ignoreCase = true)
}
