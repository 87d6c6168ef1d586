/*
 * Draws a PaymentMethodFilterPillItem for the payment method at a lazy list index. When the pill
 * is deleted, it sends an OnFilterClearPaymentMethod event to onEvent.
 */
package com.jalrivio.android.listings.listings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract

class ListingsContentPaymentMethodItem(
    private val items: List<PaymentMethod>,
    private val onEvent: (ListingsContract.Event) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The scope receiver is not used. An index outside items throws.
        val paymentMethod = items[index]
        PaymentMethodFilterPillItem(
            paymentMethod = paymentMethod,
            onDelete = {
                onEvent(
                    ListingsContract.Event.OnFilterClearPaymentMethod(
                        paymentMethod = it
                    )
                )
            }
        )
    }
}
