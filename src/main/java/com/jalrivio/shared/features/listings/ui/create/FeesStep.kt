/*
 * Holds the fee-choice step as an immutable value: the fee load state and the chosen fee id. Fee
 * results arrive through onFeesReceived or onFeesReceiveError, and each method returns a copy the
 * caller must keep.
 */
package com.jalrivio.shared.features.listings.ui.create

import com.jalrivio.shared.domain.listings.Fee

data class FeesStep(
    val feesState: ListingFeesState = ListingFeesState.Loading,
    val selectedFeeId: String? = null,
) {

    val visibleFees: List<Fee>
        get() {
            return (feesState as? ListingFeesState.Success)?.fees ?: listOf()
        }

    val isFeesLoading: Boolean
        get() {
            return feesState is ListingFeesState.Loading
        }

    val isNoFeesApplicable: Boolean
        get() {
            return feesState is ListingFeesState.Success && feesState.fees.isEmpty()
        }

    /**
     * True when fees have loaded and one is chosen, or when the loaded list is empty; while
     * loading or after an error it is false.
     */
    fun isNextAllowed(): Boolean {
        return feesState is ListingFeesState.Success && (selectedFeeId != null && !isNoFeesApplicable) || isNoFeesApplicable
    }

    fun onFeesLoading(): FeesStep {
        return copy(
            feesState = ListingFeesState.Loading,
        )
    }

    fun resetFees(): FeesStep {
        return copy(
            feesState = ListingFeesState.Loading,
            selectedFeeId = null,
        )
    }

    fun onFeesReceiveError(error: Throwable): FeesStep {
        return copy(
            feesState = ListingFeesState.Error(
                throwable = error
            ),
        )
    }

    fun onFeesReceived(
        fees: List<Fee>
    ): FeesStep {
        // An earlier selection is kept; otherwise the first fee is chosen, so with fees [x, y] and
        // nothing selected, x becomes selected.
        return copy(
            feesState = ListingFeesState.Success(
                fees = fees
            ),
            selectedFeeId = selectedFeeId ?: fees.firstOrNull()?.id,
        )
    }

    fun onFeeSelected(
        fee: Fee
    ): FeesStep {
        return copy(
            selectedFeeId = fee.id
        )
    }

    companion object {
        const val STEP_ID = 2
    }

}
