/*
 * Renders the buy/sell choice of the listing form as two adjacent buttons that form one segmented
 * toggle. The current choice is read from the state's chooseCoinStep, and each tap is reported
 * through a callback. ListingTypeSection decides the draw order and which half is highlighted, and
 * ToggleButton shapes and places each half. The two private helpers pick border and fill colors
 * from the highlight flag, the Mode and the system dark theme. The buttons accept taps only while
 * the mode is Mode.Create.
 */
package com.jalrivio.android.listings.create.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.BtvButtonDefaults
import com.jalrivio.android.design.composables.labels.LabelText
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.Gallery
import com.jalrivio.android.design.theme.GrannySmith
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.Gray_Green
import com.jalrivio.android.design.theme.MineShaft
import com.jalrivio.android.design.theme.White
import com.jalrivio.shared.domain.extensions.uppercaseLocalized
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract
import com.jalrivio.shared.features.listings.ui.create.Mode

/**
 * Shows the caption, a 6dp gap, then the toggle; the highlight moves only once the caller updates
 * state in response to onListingTypeSelected.
 */
@Composable
fun ListingTypeSection(
    state: CreateListingContract.State,
    onListingTypeSelected: (ListingType) -> Unit
) {

    LabelText(
        text = stringResource(id = R.string.i_want_to),
        color = Gray_Green
    )

    Spacer(modifier = Modifier.height(6.dp))

    var selectedListingType = state.chooseCoinStep.listingType
    // Any type other than BUY, including SELL, takes the else branch and highlights sell.
    val isBuy = selectedListingType == ListingType.BUY
    val isCreate = state.mode is Mode.Create

    // The selected option is drawn last so that it overlaps the other one.
    Box(
        modifier = Modifier
            .width(155.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Buy is always the rounded-start half at the left edge and sell the rounded-end half at
        // the right; only the drawing order changes. The Box is 155dp and each button is 78dp, so
        // the halves overlap by 1dp and the later, highlighted button's border covers the shared
        // edge.
        if (isBuy) {
            ToggleButton(
                isLeft = false,
                label = stringResource(id = R.string.sell),
                isRound = false,
                isCreate = isCreate,
                mode = state.mode,
                onClick = { onListingTypeSelected(ListingType.SELL) }
            )

            // Here isLeft = true marks the highlighted button, not its position.
            ToggleButton(
                isLeft = true,
                label = stringResource(id = R.string.buy),
                isRound = true,
                isCreate = isCreate,
                mode = state.mode,
                onClick = { onListingTypeSelected(ListingType.BUY) }
            )
        } else {
            ToggleButton(
                isLeft = false,
                label = stringResource(id = R.string.buy),
                isRound = true,
                isCreate = isCreate,
                mode = state.mode,
                onClick = { onListingTypeSelected(ListingType.BUY) }
            )

            ToggleButton(
                isLeft = true,
                label = stringResource(id = R.string.sell),
                isRound = false,
                isCreate = isCreate,
                mode = state.mode,
                onClick = { onListingTypeSelected(ListingType.SELL) }
            )
        }
    }
}

/**
 * isRound fixes both the rounded side and the alignment inside the Box, while isLeft only reaches
 * the color helpers as their isCreate flag.
 */
@Composable
private fun BoxScope.ToggleButton(
    isLeft: Boolean,
    label: String,
    isRound: Boolean,
    isCreate: Boolean,
    mode: Mode,
    onClick: () -> Unit
) {
    // For example, isRound = true gives 8dp start corners and square end corners, so the two
    // halves together read as one pill.
    val leftRadius = if (isRound) 8.dp else 0.dp
    val rightRadius = if (isRound) 0.dp else 8.dp

    // Clickable only when isCreate, meaning the state's mode is Mode.Create.
    Button(
        onClick = onClick,
        modifier = Modifier
            .height(48.dp)
            .width(78.dp)
            .align(
                alignment = if (isRound) Alignment.CenterStart else Alignment.CenterEnd
            ),
        enabled = isCreate,
        shape = RoundedCornerShape(
            topEnd = rightRadius,
            bottomEnd = rightRadius,
            topStart = leftRadius,
            bottomStart = leftRadius
        ),
        colors = listingTypeButtonColors(
            mode = mode,
            isCreate = isLeft
        ),
        elevation = BtvButtonDefaults.noElevationM3(),
        border = listingTypeBorder(
            mode = mode,
            isCreate = isLeft
        )
    ) {
        M3Text(label)
    }
}

/**
 * The highlighted half uses ButtonCyprus; otherwise the border is Delta in Mode.Edit and
 * GrannySmith in any other mode.
 */
@Composable
private fun listingTypeBorder(mode: Mode, isCreate: Boolean): BorderStroke {
    val baseColor = if (isCreate) {
        ButtonCyprus
    } else if (mode is Mode.Edit) {
        Delta
    } else {
        GrannySmith
    }
    // In dark theme the same hue is drawn at 30% alpha.
    val color = if (isSystemInDarkTheme()) baseColor.copy(alpha = 0.3f) else baseColor

    return BorderStroke(1.dp, color)
}

@Composable
private fun listingTypeButtonColors(mode: Mode, isCreate: Boolean): ButtonColors {
    // The highlighted half gets an 8% ButtonCyprus tint. An unselected half in Mode.Create matches
    // the theme surface, black or White. In other modes it gets a 20% Gallery fill.
    val backgroundColor = if (isCreate) {
        ButtonCyprus.copy(alpha = 0.08f)
    } else if (mode is Mode.Create) {
        if (isSystemInDarkTheme()) Color.Black else White
    } else {
        Gallery.copy(alpha = 0.2f)
    }

    // Text follows the same three cases: MineShaft, Gray, then Delta.
    val contentColor = if (isCreate) {
        MineShaft
    } else if (mode is Mode.Create) {
        Gray
    } else {
        Delta
    }

    // Disabled colors equal the enabled ones, so outside Mode.Create the toggle looks unchanged
    // and only stops responding to taps.
    return ButtonDefaults.buttonColors(
        containerColor = backgroundColor,
        contentColor = contentColor,
        disabledContainerColor = backgroundColor,
        disabledContentColor = contentColor
    )
}
