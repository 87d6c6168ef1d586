/*
 * Holds a fee option's id, title and message as plain strings.
 */
package com.jalrivio.shared.domain.listings

data class Fee(
	val id: String,
	val title: String,
	val message: String,
)
