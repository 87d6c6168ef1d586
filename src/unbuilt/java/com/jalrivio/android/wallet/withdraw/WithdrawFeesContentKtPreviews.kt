/*
 * Builds two previews of WithdrawFeesContent, each from a hand-written WithdrawContract.State for
 * a TON withdrawal to receiver "0x1234567890". The first sets fees to WithdrawFeesState.Loading
 * with a Success breakdown. The second supplies a full WithdrawFeesState.Fees list with an Error
 * breakdown, so together they cover the loading path and the loaded path. Both place the content
 * inside a Material 3 Scaffold and forward its padding. Both pass an onEvent lambda that drops
 * every event, so interaction cannot change the state shown.
 */
package com.jalrivio.android.wallet.withdraw

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.Disclaimer
import com.jalrivio.android.design.composables.buttons.RadioButton
import com.jalrivio.android.design.composables.labels.LabelText
import com.jalrivio.android.design.composables.tooltip.Tooltip
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.GrannySmith
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.design.theme.White
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.FiatCurrency
import com.jalrivio.shared.domain.wallet.ListOfWithdrawFees
import com.jalrivio.shared.domain.wallet.WithdrawFee
import com.jalrivio.shared.domain.wallet.WithdrawFeeType
import com.jalrivio.shared.features.wallet.ui.withdraw.Breakdown
import com.jalrivio.shared.features.wallet.ui.withdraw.BreakdownResult
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawFeesState

/**
 * Fees are Loading here, so this preview shows only the top spacer. The breakdown given is never
 * drawn.
 */
@Preview
@Composable
private fun Preview() {
    // Every Amount.Crypto in this state uses the value 10000000 in TON, and feeCryptoBalance is
    // null, so the withdraw balance, fee amount and requested amount in the breakdown are all
    // equal. The breakdown names feeType SLOW, but fees is Loading, so there is no fee list for
    // that type to match. The ERC-20 link flag is off, and the continue button is both disabled
    // and not loading.
    PreviewTheme {
        // Scaffold passes its inner PaddingValues to this lambda. Applying them through
        // Modifier.padding keeps WithdrawFeesContent inside the area Scaffold reserves, which
        // matters once any bar or inset is present.
        Scaffold { padding ->
            WithdrawFeesContent(
                modifier = Modifier.padding(padding),
                state = WithdrawContract.State(
                    receiver = "0x1234567890",
                    currency = Currency.TON,
                    fees = WithdrawFeesState.Loading,
                    breakdown = Breakdown(
                        result = BreakdownResult.Success,
                        feeCryptoBalance = null,
                        withdrawCryptoBalance = Amount.Crypto(
                            10000000,
                            Currency.TON
                        ),
                        withdrawFeeAmount = Amount.Crypto(
                            10000000,
                            Currency.TON
                        ),
                        requestedAmount = Amount.Crypto(
                            10000000,
                            Currency.TON
                        ),
                        feeType = WithdrawFeeType.SLOW
                    ),
                    isErc20LinkVisible = false,
                    isContinueButtonEnabled = false,
                    isContinueButtonLoading = false
                ),
                onEvent = { },
            )
        }
    }
}

/**
 * Fees are loaded here, so every section renders. FAST appears selected even though selectedIndex
 * is 0, because the checked mark follows selectedFee. The Error result shows the
 * not-enough-balance message with the TON name.
 */
@Preview
@Composable
private fun PreviewDark() {
    // The fee list holds three WithdrawFee entries, SLOW, NORMAL and FAST in that order, that
    // differ only in type and message. Each costs 10000000 TON and carries an Amount.Fiat in USD
    // of 0.015 with the string "10 USD". selectedFee is built as its own object with the same
    // field values as the list's FAST entry, and the breakdown's feeType is also FAST.
    // warningMessage is set, the ERC-20 link flag is on, and the continue button is enabled but
    // not loading. feeCryptoBalance stays null, as in the first preview.
    PreviewTheme {
        // This uses the same Scaffold wrapping as the first preview, so both fee states are laid
        // out within identical padding.
        Scaffold { padding ->
            WithdrawFeesContent(
                modifier = Modifier.padding(padding),
                state = WithdrawContract.State(
                    receiver = "0x1234567890",
                    currency = Currency.TON,
                    fees = WithdrawFeesState.Fees(
                        fees = ListOfWithdrawFees(
                            selectedIndex = 0,
                            warningMessage = "Warning message",
                            fees = listOf(
                                WithdrawFee(
                                    type = WithdrawFeeType.SLOW,
                                    amount = Amount.Crypto(
                                        10000000,
                                        Currency.TON
                                    ),
                                    amountFiat = Amount.Fiat(
                                        FiatCurrency.USD,
                                        0.015,
                                        "10 USD"
                                    ),
                                    message = "Slow fee message"
                                ),
                                WithdrawFee(
                                    type = WithdrawFeeType.NORMAL,
                                    amount = Amount.Crypto(
                                        10000000,
                                        Currency.TON
                                    ),
                                    amountFiat = Amount.Fiat(
                                        FiatCurrency.USD,
                                        0.015,
                                        "10 USD"
                                    ),
                                    message = "Normal fee message"
                                ),
                                WithdrawFee(
                                    type = WithdrawFeeType.FAST,
                                    amount = Amount.Crypto(
                                        10000000,
                                        Currency.TON
                                    ),
                                    amountFiat = Amount.Fiat(
                                        FiatCurrency.USD,
                                        0.015,
                                        "10 USD"
                                    ),
                                    message = "Fast fee message"
                                )
                            )
                        ),
                        selectedFee = WithdrawFee(
                            type = WithdrawFeeType.FAST,
                            amount = Amount.Crypto(
                                10000000,
                                Currency.TON
                            ),
                            amountFiat = Amount.Fiat(
                                FiatCurrency.USD,
                                0.015,
                                "10 USD"
                            ),
                            message = "Fast fee message"
                        )
                    ),
                    breakdown = Breakdown(
                        result = BreakdownResult.Error,
                        feeCryptoBalance = null,
                        withdrawCryptoBalance = Amount.Crypto(
                            10000000,
                            Currency.TON
                        ),
                        withdrawFeeAmount = Amount.Crypto(
                            10000000,
                            Currency.TON
                        ),
                        requestedAmount = Amount.Crypto(
                            10000000,
                            Currency.TON
                        ),
                        feeType = WithdrawFeeType.FAST
                    ),
                    isErc20LinkVisible = true,
                    isContinueButtonEnabled = true,
                    isContinueButtonLoading = false
                ),
                onEvent = { },
            )
        }
    }
}
