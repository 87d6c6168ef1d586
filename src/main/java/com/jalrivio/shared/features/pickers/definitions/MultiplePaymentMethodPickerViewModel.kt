/*
 * Drives a picker for several payment methods. It is built on the core view model rather than the
 * single-item picker base. The initial state carries the already chosen methods, which may be
 * null. On start the payment methods are fetched and, on success, stored as both the full data set
 * and the shown list, with search turned on. A close event sends the user back.
 */
package com.jalrivio.shared.features.pickers.definitions

import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.payments.GetPaymentMethodsUseCase
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.features.pickers.PaymentMethodsPickerContract
import com.jalrivio.shared.viewmodel.CoreViewModel

class MultiplePaymentMethodPickerViewModel(
    selectedPaymentMethods: List<PaymentMethod>?,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase
) : CoreViewModel<PaymentMethodsPickerContract.Event, PaymentMethodsPickerContract.State>(
    PaymentMethodsPickerContract.State(selectedItems = selectedPaymentMethods)
) {

    override suspend fun handleStartEvent() {
        val result = getPaymentMethodsUseCase()
        // Only a successful fetch updates state; a failed one leaves the initial state as it was
        // and drops the error.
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

    override suspend fun handleEvent(event: PaymentMethodsPickerContract.Event) {
        when (event) {
            is PaymentMethodsPickerContract.Event.OnCategorySelected -> {
            }

            is PaymentMethodsPickerContract.Event.OnCloseClicked -> {
                // Closing navigates back without returning any selection.
                navigate(GoToBack)
            }

            is PaymentMethodsPickerContract.Event.OnItemSelected -> {
            }

            is PaymentMethodsPickerContract.Event.OnSearchTermDeleted,
            is PaymentMethodsPickerContract.Event.OnSearchTermTyped -> {
            }
        }
    }
}
