/*
 * Serializable provider definition whose search match is a case-insensitive substring check
 * against its name; the id is never compared.
 */
package com.jalrivio.shared.domain.payments

import com.jalrivio.shared.domain.search.Searchable
import kotlinx.serialization.Serializable

@Serializable
data class VaspProvider(
    override val id: String,
    override val name: String
): Definition, Searchable {
    override fun containsSearchTerm(term: String): Boolean {
        return name.contains(term, ignoreCase = true)
    }
}
