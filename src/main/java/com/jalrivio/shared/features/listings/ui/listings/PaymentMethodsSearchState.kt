/*
 * Holds the payment-method search term, which starts empty.
 */
package com.jalrivio.shared.features.listings.ui.listings

data class PaymentMethodsSearchState(val searchTerm: String = "")
