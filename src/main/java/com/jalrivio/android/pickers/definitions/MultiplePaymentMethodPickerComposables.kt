/*
 * Builds the row for the multiple payment method picker, showing the method's name through
 * PaymentMethodPickerItem with an icon slot that draws nothing.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jalrivio.android.pickers.PaymentMethodPickerItem
import com.jalrivio.shared.domain.payments.PaymentMethod

@Composable
fun renderMultiplePaymentMethodItem(
    item: PaymentMethod,
    isSelected: Boolean,
    onPick: () -> Unit,
) = PaymentMethodPickerItem(
    text = item.name,
    selected = isSelected,
    onSelected = onPick,
    icon = { renderMultiplePaymentMethodEmptyContent() }
)

/**
 * Emits no content, so the icon slot adds no width of its own.
 */
@Composable
fun RowScope.renderMultiplePaymentMethodEmptyContent() {}
