/*
 * Builds the single-choice picker row for a payment method: a PickerItem showing the method's
 * name, with empty leading content.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jalrivio.android.pickers.PickerItem
import com.jalrivio.shared.domain.payments.PaymentMethod

/**
 * Emits nothing, so the leading slot of the row takes no width.
 */
@Composable
fun RowScope.renderPaymentMethodEmptyContent() {}

@Composable
fun renderPaymentMethodItem(
    item: PaymentMethod,
    isSelected: Boolean,
    onPick: () -> Unit,
) = PickerItem(
    text = item.name,
    selected = isSelected,
    onSelected = onPick,
    leadingContent = { renderPaymentMethodEmptyContent() }
)
