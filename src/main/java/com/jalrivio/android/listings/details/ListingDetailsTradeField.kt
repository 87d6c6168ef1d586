/*
 * Draws an editable trade amount field with an uppercased label, a large numeric text field with a
 * faint placeholder over it, the currency code and a round gradient icon on the right, and an info
 * row below. The caller owns the text: the field shows `value` and passes each edit to
 * `onValueTyped`, so typed characters appear only if the caller feeds the new string back in. The
 * info row shows one message, chosen as error first, then limits, then rate. It adds a small
 * spinner while a known rate refreshes. The preview functions render this field with fiat, crypto,
 * error and dark-mode inputs.
 */
package com.jalrivio.android.listings.details

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.composables.labels.LabelText
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.MineShaft
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Text_Smith_Green
import com.jalrivio.android.design.theme.lighten
import com.jalrivio.android.extensions.mainColor
import com.jalrivio.shared.domain.extensions.uppercaseLocalized
import com.jalrivio.shared.domain.listings.Limits
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.Definition
import com.jalrivio.shared.domain.payments.currencyIso

/**
 * ConstraintLayout for when a user can actually type into this field. It looks like this:
 *
 * ---------------------------------------------------
 * | SEND                                     VALUE  |
 * | ______________________                     BTC  |
 * |                                                 |
 * |                                                 |
 * ---------------------------------------------------
 *
 * @param modifier Modifier for the composable container.
 * @param labelText The label text. Will always be displayed, uppercased.
 * @param definition Trade definition.
 * @param value The value (number text) to display in large type.
 * @param onValueTyped Callback when a value is typed (char-by-char).
 * @param defaultValue If [value] is blank, display this value as a placeholder instead.
 * @param limits If known, the minimum and maximum limits, in the particular definition.
 * @param rate Optional rate.
 * @param isRefreshingRate If the rate is being refreshed. For the spinner.
 * @param errorText An error text, overrides limits if present.
 * @param isFocusedWhenShown If true, will request focus on the text field when it is displayed.
 */
@Composable
fun TradeField(
    modifier: Modifier = Modifier,
    labelText: String,
    definition: Definition,
    value: String,
    onValueTyped: (String) -> Unit,
    defaultValue: String,
    limits: Limits? = null,
    rate: String? = null,
    isRefreshingRate: Boolean,
    errorText: String? = null,
    isFocusedWhenShown: Boolean = false,
) {
    // Children are placed only by the constraints below. Their call order sets drawing order, so
    // the placeholder, composed after the text field, is drawn on top of it.
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // The six references exist before any child is placed, so the text field can link to
        // `currency` even though that child is composed later.
        val (label, placeholder, amount, info, currency, icon) = createRefs()

        LabelText(
            modifier = Modifier.constrainAs(label) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            },
            text = labelText.uppercaseLocalized(),
            color = Text_Smith_Green,
        )

        // `isBlank` is also true for whitespace-only input such as "  ". In that case the
        // placeholder is drawn over the spaces the user typed.
        val showDefault = value.isBlank()
        // `remember` keeps one requester across recompositions. A new instance on every pass would
        // no longer match the one attached to the field's modifier.
        val focusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current

        if (isFocusedWhenShown) {
            // The constant key runs the effect once when it enters composition. Later
            // recompositions do not request focus again. If the flag turns true later, the effect
            // enters then and runs once.
            LaunchedEffect("show_keyboard") {
                focusRequester.requestFocus()
            }
        }

        // Edits are forwarded unfiltered. `KeyboardType.Number` only selects the keyboard layout,
        // so pasted or hardware-typed text can still contain any characters.
        BasicTextField(
            value = value,
            onValueChange = onValueTyped,
            modifier = Modifier
                .focusRequester(focusRequester)
                .constrainAs(amount) {
                    start.linkTo(label.start)
                    top.linkTo(label.bottom)
                    end.linkTo(currency.start, margin = 8.dp)
                    // Filling from the label start to 8dp before the currency code makes a long
                    // number wrap, up to `maxLines`, instead of running under the code and icon.
                    width = Dimension.fillToConstraints
                },
            textStyle = TextStyle(
                color = MineShaft,
                fontSize = 28.sp,
                fontWeight = FontWeight.Medium,
            ),
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() }
            ),
            maxLines = 2,
            cursorBrush = SolidColor(MineShaft),
        )

        // Placeholder shown over the text field while no value has been typed.
        M3Text(
            text = if (showDefault) defaultValue else "",
            modifier = Modifier.constrainAs(placeholder) {
                start.linkTo(amount.start)
                end.linkTo(amount.end)
                top.linkTo(amount.top)
                bottom.linkTo(amount.bottom)
                // Pinning all four edges to the text field gives the placeholder the same box. It
                // also uses the same size and weight, so the placeholder sits where typed digits
                // would. When a value is present the text is emptied rather than removed, so the
                // reference stays laid out.
                width = Dimension.fillToConstraints
            },
            color = Black_White.copy(alpha = 0.25f),
            fontSize = 28.sp,
            fontWeight = FontWeight.Medium,
        )

        M3Text(
            text = definition.currencyIso,
            modifier = Modifier.constrainAs(currency) {
                // The code is centred vertically on the icon and sits 8dp to its left. The icon's
                // top follows the text field, so the code follows it too.
                end.linkTo(icon.start, margin = 8.dp)
                top.linkTo(icon.top)
                bottom.linkTo(icon.bottom)
            },
            color = OsloGray,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )

        Row(
            modifier = Modifier.constrainAs(info) {
                // The row wraps its content and is linked at both ends with the default bias, so a
                // short message is centred between the label start and the currency code rather
                // than left-aligned.
                linkTo(start = label.start, end = currency.start)
                top.linkTo(amount.bottom, margin = 2.dp)
            },
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Display an error, minimum/maximum limits, or an exchange rate, depending on what is
            // known.
            val infoText = if (errorText != null) {
                // Example: with `errorText` "x" and limits set, "x" is shown; with limits and a
                // rate, only the limits show; with neither, the rate shows, or an empty string.
                errorText
            } else if (limits != null) {
                // Both bounds are formatted with `toFormattedString(true)` into the format string,
                // so the shown limits are whatever the `Limits` amounts hold, regardless of
                // `definition`.
                stringResource(
                    R.string.format_min_max_limit,
                    limits.min.toFormattedString(true),
                    limits.max.toFormattedString(true),
                )
            } else {
                rate ?: ""
            }

            M3Text(
                text = infoText,
                color = if (errorText != null) Orange else OsloGray,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )

            // The spinner depends on the rate and the refresh flag, not on which text is shown.
            // Example: limits set, `rate` "1.00 = 0.000001 BTC", refreshing true gives the limits
            // text plus a spinner.
            if (rate != null && isRefreshingRate) {
                CircularProgressIndicator(
                    modifier = Modifier.size(12.dp),
                    strokeWidth = 2.dp,
                )
            }
        }

        // Compose resolves the infinite offsets to the drawing bounds, so the gradient spans the
        // icon at whatever size it gets.
        val mainColor = definition.mainColor()
        // Diagonal gradient from the bottom-left to the top-right corner.
        val brush = Brush.linearGradient(
            colors = listOf(mainColor, mainColor.lighten(0.2f)),
            start = Offset(0f, Float.POSITIVE_INFINITY),
            end = Offset(Float.POSITIVE_INFINITY, 0f),
        )

        DefinitionIcon(
            Modifier
                .constrainAs(icon) {
                    // The icon's top is aligned with the text field's top, not the label's, so it
                    // sits level with the first line of the amount.
                    top.linkTo(amount.top)
                    end.linkTo(parent.end)
                    // A fixed 33dp height combined with `aspectRatio(1f,
                    // matchHeightConstraintsFirst = true)` gives a 33dp width. The icon is square,
                    // and the shadow is drawn in a circle shape.
                    height = Dimension.value(33.dp)
                }
                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                .shadow(4.dp, CircleShape),
            definition,
            brush,
            FontWeight.Bold,
        )
    }
}

/**
 * Fiat preview with limits and no error, so the info row shows the min/max text in grey.
 */
@Preview
@Composable
fun FiatTradeField() {
    PreviewTheme {
        TradeField(
            labelText = "send",
            definition = Currency.USD,
            value = "0.00",
            onValueTyped = {},
            defaultValue = "0.00",
            limits = Limits(Amount(BigDecimal.fromLong(100000), Currency.USD), Amount(BigDecimal.fromLong(100000000), Currency.USD)),
            isRefreshingRate = false,
            isFocusedWhenShown = false,
        )
    }
}

@Preview
@Composable
fun FiatTradeWithErrorField() {
    PreviewTheme {
        // `Long.MAX_VALUE` as the value is a long digit string, which exercises wrapping beside
        // the orange error text.
        TradeField(
            labelText = "send",
            definition = Currency.USD,
            value = "${Long.MAX_VALUE}",
            onValueTyped = {},
            defaultValue = "0.00",
            isRefreshingRate = false,
            errorText = "Requested amount exceeds Bitrefill limit",
            isFocusedWhenShown = false,
        )
    }
}

@Preview
@Composable
fun CryptoTradeField() {
    PreviewTheme {
        // The limits here are USD amounts while the definition is Bitcoin, so the limits text
        // shows USD figures. The rate is set but not refreshing, so no spinner appears.
        TradeField(
            labelText = "Send",
            definition = Crypto.Bitcoin,
            value = "0.00032",
            onValueTyped = {},
            defaultValue = "0",
            limits = Limits(
                min = Amount(BigDecimal.fromLong(1000), Currency.USD),
                max = Amount(BigDecimal.fromLong(1500000), Currency.USD)
            ),
            rate = "1.00 = 0.000001 BTC",
            isRefreshingRate = false,
            isFocusedWhenShown = false,
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun FiatTradeFieldDark() {
    PreviewTheme {
        // This and the next dark previews pass no limits or rate, so their info row shows an empty
        // string.
        TradeField(
            labelText = "Send",
            definition = Currency.USD,
            value = "0.00",
            onValueTyped = {},
            defaultValue = "0.00",
            isRefreshingRate = false,
            isFocusedWhenShown = false,
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CryptoTradeFieldDark() {
    PreviewTheme {
        TradeField(
            labelText = "Send",
            definition = Crypto.Bitcoin,
            value = "0.00000123",
            onValueTyped = {},
            defaultValue = "0",
            isRefreshingRate = false,
            isFocusedWhenShown = false,
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun FiatTradeWithErrorFieldDark() {
    PreviewTheme {
        // Dark-mode counterpart of the error preview: same long value and error text under the
        // night UI mode.
        TradeField(
            labelText = "Send",
            definition = Currency.USD,
            value = "${Long.MAX_VALUE}",
            onValueTyped = {},
            defaultValue = "0.00",
            isRefreshingRate = false,
            errorText = "Requested amount exceeds Bitrefill limit",
            isFocusedWhenShown = false,
        )
    }
}
