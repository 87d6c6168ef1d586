/*
 * Backs a single payment-method picker. It loads the payment methods on start, filters them by a
 * normalized term and returns the pick through navigation. Each item decides for itself whether it
 * matches, through containsSearchTerm, rather than by a name check.
 */
package com.jalrivio.shared.features.pickers.definitions

import com.jalrivio.shared.domain.navigation.pickers.GoToPaymentMethodPickerResult
import com.jalrivio.shared.domain.navigation.pickers.PaymentMethodPickerArgument
import com.jalrivio.shared.domain.payments.GetPaymentMethodsUseCase
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.features.pickers.PickerViewModel

class PaymentMethodPickerViewModel(
    selectedPaymentMethod: PaymentMethod?,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase
) : PickerViewModel<PaymentMethod>(selectedItem = selectedPaymentMethod, type = "payments") {

    override suspend fun handleStartEvent() {
        val result = getPaymentMethodsUseCase()
        // A failed load sets no state and its error is dropped without being thrown.
        if (result.isSuccess) {
            val items = result.getOrThrow()
            setState {
                copy(
                    dataItems = items,
                    items = items,
                    isSearchAllowed = true
                )
            }
        }
    }

    override fun search(dataItems: List<PaymentMethod>, term: String): List<PaymentMethod> {
        // Collapse runs of whitespace to a single space before matching
        val searchTerm = term.replace("\\s+".toRegex(), " ").trim()
        // The term arrives already collapsed and trimmed, so "  bank   transfer " reaches
        // containsSearchTerm as "bank transfer".
        return dataItems.filter { listItem -> listItem.containsSearchTerm(searchTerm) }
    }

    override fun select(item: PaymentMethod?) {
        // A null item is forwarded as the argument, which clears the pick.
        navigate(GoToPaymentMethodPickerResult(PaymentMethodPickerArgument(item)))
    }

    /**
     * Deselection is allowed here, which fits the null item that select can forward.
     */
    override fun isDeselectionAllowed(): Boolean = true
}
