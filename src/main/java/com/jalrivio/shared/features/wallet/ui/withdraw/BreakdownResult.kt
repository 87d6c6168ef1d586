/*
 * Lists the three withdrawal breakdown outcomes: proceed with the amount, offer a capped maximum,
 * or nothing possible.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw

import com.jalrivio.shared.domain.payments.Amount

sealed class BreakdownResult {
    data class OfferAlternative(val maxAmount: Amount) : BreakdownResult()
    data class Success(val amount: Amount) : BreakdownResult()
    data object NoOperation : BreakdownResult()
}
