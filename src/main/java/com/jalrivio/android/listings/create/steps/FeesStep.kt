/*
 * Renders the fees step of listing creation from the shared CreateListingContract.State, reading
 * only its feesStep slice and reporting a chosen fee through the onFeeSelected callback. FeesStep
 * picks between a spinner, a no-fees disclaimer and a radio list of fees, and FeeItem draws each
 * row of that list. Selection is held in state rather than here: a row looks selected only when
 * its fee id equals selectedFeeId, so the radio moves only after the caller updates state in
 * response to the callback. Load errors go to the snackbar host separately from the content area.
 */
package com.jalrivio.android.listings.create.steps

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.DisclaimerContent
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.animation.FadeVisibility
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.DeYork_ProgressGreen
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.shared.domain.listings.Fee
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract
import com.jalrivio.shared.features.listings.ui.create.ListingFeesState

/**
 * Content area for the fees step. Shows a loading indicator while fees load,
 * a disclaimer when no fees apply, and otherwise a selectable list of fees.
 *
 * @see CreateListingContract.State.feesStep
 */
@Composable
fun FeesStep(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(),
    snackbarHostState: SnackbarHostState,
    state: CreateListingContract.State,
    onFeeSelected: (Fee) -> Unit,
) {

    // surface errors from loading fees
    val feesState = state.feesStep.feesState
    // The error snackbar depends only on feesState, not on the loading flag, so it can appear on
    // top of whichever content branch is showing. Its Indefinite duration keeps it up until it is
    // dismissed or its retry action is used.
    if (feesState is ListingFeesState.Error) {
        DisplayErrorM3(
            error = feesState.throwable,
            snackbarHostState = snackbarHostState,
            actionLabel = stringResource(R.string.retry),
            duration = SnackbarDuration.Indefinite,
        )
    }

    Box(
        modifier = modifier
            .padding(paddingValues)
            .fillMaxSize(),
    ) {

        // The spinner and the content use opposite values of isFeesLoading, so one fades out while
        // the other fades in, and both can overlap briefly during the change. Only the spinner is
        // centred at the top; the content keeps the Box's default top-start placement.
        FadeVisibility(
            modifier = Modifier.align(Alignment.TopCenter),
            visible = state.feesStep.isFeesLoading,
        ) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        }

        FadeVisibility(
            visible = !state.feesStep.isFeesLoading,
        ) {
            // This flag is read only after loading ends. When it is true, the disclaimer replaces
            // the list even if visibleFees still holds entries, so the two never show together.
            if (state.feesStep.isNoFeesApplicable) {
                DisclaimerContent(
                    modifier = Modifier.fillMaxWidth(),
                    background = DeYork_ProgressGreen.copy(alpha = 0.2f),
                    color = White_10Opacity,
                    icon = {},
                    text = {
                        Column {
                            M3Text(
                                text = "No listing fees apply",
                                color = OuterSpace,
                                fontWeight = FontWeight.SemiBold,
                            )
                            M3Text(
                                text = "In-person payment methods do not incur listing fees. " +
                                    "Meetup-location–only listings are free to post.",
                                color = OuterSpace_White,
                            )
                        }
                    },
                )
            } else {
                // An empty visibleFees with isNoFeesApplicable false leaves this area blank. No
                // item keys are given, so rows are tracked by position.
                LazyColumn {
                    // A fee is marked selected by comparing ids. If selectedFeeId matches no
                    // visible fee, no row appears selected.
                    items(state.feesStep.visibleFees) { fee ->
                        FeeItem(
                            modifier = Modifier.padding(vertical = 8.dp),
                            fee = fee,
                            selected = fee.id == state.feesStep.selectedFeeId,
                            onClick = { onFeeSelected(fee) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one selectable fee row with a radio button, a bold title and a smaller message. Tapping an
 * unselected row calls onClick once. Tapping the row that is already selected does nothing, so the
 * caller is never asked to re-select the current fee.
 */
@Composable
private fun FeeItem(
    modifier: Modifier = Modifier,
    fee: Fee,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            // an already selected fee ignores further clicks
            .clickable { if (!selected) onClick() },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The RadioButton handles its own taps instead of passing them to the Row, so it repeats
        // the same !selected guard. Without it, tapping the selected radio would fire onClick
        // again.
        RadioButton(
            selected = selected,
            onClick = { if (!selected) onClick() },
            colors = RadioButtonDefaults.colors(selectedColor = ButtonCyprus),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            M3Text(
                text = fee.title,
                color = OuterSpace,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
            M3Text(
                text = fee.message,
                color = OuterSpace_White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}
