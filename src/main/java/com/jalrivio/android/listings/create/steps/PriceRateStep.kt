/*
 * Renders the price-and-rate step of the listing creation form as one scrollable column that draws
 * everything from a CreateListingContract.State and reports every edit through callbacks. The
 * composable holds no form values of its own, only scroll state and focus requesters, so typed
 * text appears only after the caller feeds an updated state back in. Five text fields are chained
 * by the keyboard's Next action through one shared list of focus requesters, and Done on the last
 * field hides the keyboard. The margin/rate field takes its label, suffix and result line from
 * MarginRateSelector through three small helpers, and MarginDisclaimer summarises the listing for
 * ListingRateBox.
 */
package com.jalrivio.android.listings.create.steps

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.TextFieldErrorState
import com.jalrivio.android.design.composables.TrailingText
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster_Black
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.listings.MarginRateSelector
import com.jalrivio.shared.domain.listings.Percent
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract
import com.jalrivio.shared.features.listings.ui.create.Mode

/**
 * This is an info box with an icon, the calculated amount on top and the action line below. Its
 * background is a light overlay in dark theme and a faint Cyprus tint otherwise.
 */
@Composable
fun ListingRateBox(
    modifier: Modifier = Modifier,
    calculatedAmount: String,
    actionFromListingType: AnnotatedString,
) {
    Row(
        modifier = modifier
            .background(
                color = if (isSystemInDarkTheme()) White_10Opacity else Cyprus.copy(alpha = 0.08f),
                shape = RoundedCornerShape(6.dp),
            )
            .border(
                1.dp,
                ButtonCyprus.copy(alpha = 0.25f),
                RoundedCornerShape(6.dp)
            )
            .padding(
                horizontal = 12.dp,
                vertical = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content description is null, so accessibility services skip the icon and read only
        // the two text lines beside it.
        Icon(
            painterResource(R.drawable.ic_info),
            null,
            Modifier.size(16.dp),
            tint = Emperor
        )
        Spacer(modifier = Modifier.width(12.dp))

        Column(
            verticalArrangement = Arrangement.Center
        ) {
            M3Text(
                text = calculatedAmount,
                color = Emperor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // fillMaxWidth makes this line take the full width the column is given, so long
                // action text wraps inside the box.
                M3Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = actionFromListingType,
                    color = Emperor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}

@Composable
private fun MarginDisclaimer(state: CreateListingContract.State) {
    // The when covers every Percent case. Above and Below pass the formatted margin as the string
    // argument, while Equals uses a fixed string with no number. For example, Percent.Above with
    // marginFormatted "2.5%" gives the above resource with "2.5%" filled in.
    val margin: String = when (state.priceRateStep.marginToMarketPrice) {
        is Percent.Above -> stringResource(R.string.above, state.priceRateStep.marginFormatted)
        is Percent.Below -> stringResource(R.string.below, state.priceRateStep.marginFormatted)
        is Percent.Equals -> stringResource(R.string.equal_to)
    }
    // The when lists every ListingType, so adding a type without a branch here stops the build.
    val action = when (state.priceRateStep.listingType) {
        ListingType.BUY -> stringResource(R.string.you_are_buying)
        ListingType.SELL -> stringResource(R.string.you_are_selling)
    }

    ListingRateBox(
        modifier = Modifier.fillMaxWidth(),
        calculatedAmount = "1 ${state.chooseCoinStep.crypto?.id} = ${state.calculatedCryptoAmount}",
        actionFromListingType = buildAnnotatedString {
            append(action)
            append(" ")
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Medium,
                )
            ) {
                append(margin)
            }
            append(" ")
            append(stringResource(R.string.market_price))
        }
    )
}

/**
 * Stateless step screen. Each on*Typed callback receives the raw field text,
 * onUpdatePriceAutomaticallyChecked receives the wanted switch value and onMarginRateSwapClick
 * asks the caller to flip MarginRateSelector.
 */
@Composable
fun PriceRateStep(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    state: CreateListingContract.State,
    onMarginTyped: (String) -> Unit,
    onUpdatePriceAutomaticallyChecked: (Boolean) -> Unit,
    onMinTyped: (String) -> Unit,
    onMaxTyped: (String) -> Unit,
    onPaymentWindowTyped: (String) -> Unit,
    onMarginRateSwapClick: () -> Unit,
) {
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
            .fillMaxSize()
    ) {
        // One requester per field, in focus order: rate, margin/rate, min, max, payment window
        val focusRequesters = remember { List(5) { FocusRequester() } }
        val keyboardController = LocalSoftwareKeyboardController.current
        // When no currency is chosen yet, the id falls back to an empty string, so the rate, min
        // and max suffixes show nothing rather than failing.
        val currencyId = state.chooseCoinStep.currency?.id.orEmpty()

        // The rate field is read-only and its onValueChange does nothing, so its text comes only
        // from state. It can still take focus, and Next moves on to the margin/rate field.
        LabeledOutlinedTextField(
            modifier = Modifier.focusRequester(focusRequesters[0]),
            label = stringResource(R.string.step_price_rate),
            labelColor = ButtonCyprus.copy(alpha = 0.7f),
            value = state.priceRateStep.rate,
            onValueChange = {},
            readOnly = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                unfocusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                disabledBorderColor = Delta,
                focusedTextColor = Black_White,
                unfocusedTextColor = Black_White,
                focusedContainerColor = Alabaster_Black,
                unfocusedContainerColor = Alabaster_Black,
                cursorColor = Black_op87,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusRequesters[1].requestFocus()
                }
            ),
            trailingIcon = {
                TrailingText(text = currencyId)
            },
        )

        Spacer(modifier = Modifier.height(8.dp))

        M3Text(
            text = stringResource(
                R.string.market_value,
                state.marketRateAmount.toFormattedString(true)
            ),
            color = OsloGray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Label, suffix and result line all follow marginRateSelector, but every edit goes to
        // onMarginTyped whichever mode is active. The caller must read the text as a margin or a
        // rate from its own selector.
        LabeledOutlinedTextField(
            modifier = Modifier.focusRequester(focusRequesters[1]),
            label = marginRateTitle(state.priceRateStep.marginRateSelector),
            labelColor = ButtonCyprus.copy(alpha = 0.7f),
            value = state.priceRateStep.marginRateValueFormatted,
            onValueChange = onMarginTyped,
            errorState = TextFieldErrorState.errorState(
                !state.priceRateStep.isMarginValid,
                stringResource(R.string.margin_below_limit, state.priceRateStep.marginMinimum.toString())
            ),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                unfocusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                disabledBorderColor = Delta,
                focusedTextColor = Black_White,
                unfocusedTextColor = Black_White,
                focusedContainerColor = Alabaster_Black,
                errorContainerColor = Alabaster_Black,
                unfocusedContainerColor = Alabaster_Black,
                cursorColor = Black_op87,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusRequesters[2].requestFocus()
                }
            ),
            trailingIcon = {
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TrailingText(
                        text = marginRateTrailingText(state.priceRateStep.marginRateSelector),
                        horizontalPadding = 0.dp
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The swap icon only calls onMarginRateSwapClick. The selector flip, and so
                    // the new label, suffix and value, arrives through state. A null
                    // interactionSource and indication mean a tap shows no ripple.
                    Icon(
                        painterResource(R.drawable.ic_swap_arrows_vertical),
                        "change currencies icon",
                        Modifier
                            .size(16.dp)
                            .clickable(
                                interactionSource = null,
                                indication = null,
                                onClick = { onMarginRateSwapClick() }
                            ),
                        tint = OsloGray
                    )
                }
            },
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The result line shows the other quantity: in MARGIN mode the resulting rate, in RATE
        // mode the resulting margin.
        M3Text(
            text = marginRateResultText(state.priceRateStep.marginRateSelector, state),
            color = OsloGray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )

        Spacer(modifier = Modifier.height(16.dp))

        MarginDisclaimer(state)

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The switch shows the value from state and asks for a change through the callback, so
            // it moves only once the caller updates isUpdatePriceAutomatically.
            Switch(
                checked = state.priceRateStep.isUpdatePriceAutomatically,
                onCheckedChange = onUpdatePriceAutomaticallyChecked,
                colors = SwitchDefaults.colors(
                    checkedTrackColor = ButtonCyprus,
                    checkedThumbColor = White
                )
            )
            M3Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .clickable {
                        // Tapping the label sends the negation of the current value, so it acts
                        // like the switch. For example, with false in state the callback receives
                        // true.
                        onUpdatePriceAutomaticallyChecked(!state.priceRateStep.isUpdatePriceAutomatically)
                    },
                text = stringResource(R.string.update_your_price_automatically),
                color = Emperor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                maxLines = 2
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The min field has no error state. The min/max check is shown on the max field instead,
        // through isMaxBelowMin.
        LabeledOutlinedTextField(
            modifier = Modifier.focusRequester(focusRequesters[2]),
            label = stringResource(R.string.min_amount),
            labelColor = ButtonCyprus.copy(alpha = 0.7f),
            value = state.priceRateStep.minAmount,
            onValueChange = onMinTyped,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                unfocusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                disabledBorderColor = Delta,
                focusedTextColor = Black_White,
                unfocusedTextColor = Black_White,
                focusedContainerColor = Alabaster_Black,
                unfocusedContainerColor = Alabaster_Black,
                cursorColor = Black_op87,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusRequesters[3].requestFocus()
                }
            ),
            trailingIcon = {
                TrailingText(text = currencyId)
            },
        )

        Spacer(modifier = Modifier.height(24.dp))

        LabeledOutlinedTextField(
            modifier = Modifier.focusRequester(focusRequesters[3]),
            label = stringResource(R.string.max_amount),
            labelColor = ButtonCyprus.copy(alpha = 0.7f),
            value = state.priceRateStep.maxAmount,
            onValueChange = onMaxTyped,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                unfocusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                disabledBorderColor = Delta,
                focusedTextColor = Black_White,
                unfocusedTextColor = Black_White,
                focusedContainerColor = Alabaster_Black,
                unfocusedContainerColor = Alabaster_Black,
                errorContainerColor = Alabaster_Black,
                cursorColor = Black_op87,
            ),
            errorState = TextFieldErrorState.errorState(
                state.priceRateStep.isMaxBelowMin,
                stringResource(R.string.max_limit_below_min)
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusRequesters[4].requestFocus()
                }
            ),
            trailingIcon = {
                TrailingText(text = currencyId)
            },
        )

        // The balance warning fades in and out with showBalanceLimitWarning. The flag is read from
        // state and not worked out here.
        AnimatedVisibility(visible = state.priceRateStep.showBalanceLimitWarning) {
            M3Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.offer_balance_adjust_warning),
                color = OsloGray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Last field in the focus chain. Its IME action is Done, and instead of moving focus it
        // hides the keyboard. The controller may be null, hence the safe call.
        LabeledOutlinedTextField(
            modifier = Modifier.focusRequester(focusRequesters[4]),
            label = stringResource(R.string.payment_window),
            labelColor = ButtonCyprus.copy(alpha = 0.7f),
            value = state.priceRateStep.paymentWindow,
            onValueChange = onPaymentWindowTyped,
            errorState = TextFieldErrorState.errorState(
                state.priceRateStep.isPaymentWindowBelowLimit,
                stringResource(R.string.minimum_window_error, state.priceRateStep.minimumPaymentWindow)
            ),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                unfocusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                disabledBorderColor = Delta,
                focusedTextColor = Black_White,
                unfocusedTextColor = Black_White,
                focusedContainerColor = Alabaster_Black,
                errorContainerColor = Alabaster_Black,
                unfocusedContainerColor = Alabaster_Black,
                cursorColor = Black_op87,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
            trailingIcon = {
                TrailingText(text = "mins.")
            },
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The minimum payment window hint always shows, whether or not the field is in error.
        M3Text(
            text = stringResource(R.string.minimum_payment_window, state.priceRateStep.minimumPaymentWindow),
            color = OsloGray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Picks the margin/rate field label. The when lists every MarginRateSelector value, so a new value
 * must be handled here, in marginRateTrailingText and in marginRateResultText.
 */
@Composable
fun marginRateTitle(marginRateSelector: MarginRateSelector): String {
    return when (marginRateSelector) {
        MarginRateSelector.MARGIN -> stringResource(R.string.margin)
        MarginRateSelector.RATE -> stringResource(R.string.rate)
    }
}

/**
 * MARGIN gives the percent suffix. RATE reuses R.string.rate, the same resource marginRateTitle
 * uses as the label in that mode.
 */
@Composable
fun marginRateTrailingText(marginRateSelector: MarginRateSelector): String {
    return when (marginRateSelector) {
        MarginRateSelector.MARGIN -> stringResource(R.string.percent)
        MarginRateSelector.RATE -> stringResource(R.string.rate)
    }
}

/**
 * Takes the selector separately from state, and formats state.resultRateAmount or
 * state.resultMarginAmount through the matching resource.
 */
@Composable
fun marginRateResultText(marginRateSelector: MarginRateSelector, state: CreateListingContract.State): String {
    return when (marginRateSelector) {
        MarginRateSelector.MARGIN -> stringResource(R.string.result_rate, state.resultRateAmount)
        MarginRateSelector.RATE -> stringResource(R.string.result_margin, state.resultMarginAmount)
    }
}


/**
 * Light preview built from a default State in Create mode. All callbacks do nothing, so fields
 * cannot change in the preview.
 */
@Preview
@Composable
private fun PriceRateStepPreview() {
    PreviewTheme {
        PriceRateStep(
            state = CreateListingContract.State(mode = Mode.Create),
            onMarginTyped = {},
            onUpdatePriceAutomaticallyChecked = {},
            onMinTyped = {},
            onMaxTyped = {},
            onPaymentWindowTyped = {},
            onMarginRateSwapClick = {}
        )
    }
}

/**
 * Night uiMode makes isSystemInDarkTheme true, so this preview shows ListingRateBox with its dark
 * overlay background.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PriceRateStepPreviewDark() {
    PreviewTheme {
        PriceRateStep(
            state = CreateListingContract.State(mode = Mode.Create),
            onMarginTyped = {},
            onUpdatePriceAutomaticallyChecked = {},
            onMinTyped = {},
            onMaxTyped = {},
            onPaymentWindowTyped = {},
            onMarginRateSwapClick = {}
        )
    }
}
