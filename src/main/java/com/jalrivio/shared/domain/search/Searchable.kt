package com.jalrivio.shared.domain.search

/**
 * Something a picker or a list can filter by a typed search term.
 */
interface Searchable {
    fun containsSearchTerm(term: String): Boolean
}
