/*
 * Separates creating a listing from editing the one identified by listingId.
 */
package com.jalrivio.shared.domain.listings

sealed class ActionMode {
	object Create: ActionMode()
	/**
	 * isGettingDetails is true unless the caller passes false.
	 */
	data class Edit(val listingId: String, val isGettingDetails: Boolean = true) : ActionMode()
}
