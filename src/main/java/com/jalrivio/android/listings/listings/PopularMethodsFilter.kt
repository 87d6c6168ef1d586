/*
 * Renders a country's popular payment methods as a block of tappable tiles with a trailing "show
 * all" tile, and supplies the icon and tint lookups those tiles use. PopularMethodsFilterBox trims
 * the incoming list and lays it out in one or two rows. Each entry becomes a
 * PopularPaymentMethodItem, whose drawable comes from getPaymentMethodIcon and whose tint comes
 * from getPopularPaymentMethodIconColor, both keyed by the category string through
 * PaymentMethodCategory.fromCategory. No state is held here: highlighting comes from each item's
 * isSelected, and taps leave through the caller's callbacks.
 */
package com.jalrivio.android.listings.listings

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.AthensGray
import com.jalrivio.android.design.theme.BankTransfersColor
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.CashColor
import com.jalrivio.android.design.theme.DebitCreditCardsColor
import com.jalrivio.android.design.theme.DigitalWalletColor
import com.jalrivio.android.design.theme.GiftCardsColor
import com.jalrivio.android.design.theme.MobileMoneyColor
import com.jalrivio.android.design.theme.RemittanceServicesColor
import com.jalrivio.shared.domain.listings.PaymentMethodCategory
import com.jalrivio.shared.domain.payments.PopularPaymentMethod
import java.util.Locale

/**
 * Stateless layout: to change which tile is highlighted, the caller must recompose it with updated
 * isSelected values, and both callbacks are passed straight through to the tiles.
 */
@Composable
fun PopularMethodsFilterBox(
    modifier: Modifier = Modifier,
    popularPaymentMethods: List<PopularPaymentMethod>,
    popularCountry: String,
    popularPaymentMethodClicked: (PopularPaymentMethod) -> Unit,
    showAllPaymentMethodsClicked: () -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Upper-cases only the first character with locale-independent title case, so "greece"
        // becomes "Greece", while "GREECE" stays unchanged and an empty string stays empty.
        val countryWithProperCase = popularCountry.replaceFirstChar { 
            if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
        }
        
        // The adjusted country is the format argument of the string resource, and it is resolved
        // on every composition even when the header is then skipped.
        val title = stringResource(R.string.pouplar_payment_methods, countryWithProperCase)
        
        // An empty country hides the header, so the tile rows start at the top of the column.
        if (popularCountry.isNotEmpty()) {
            M3Text(
                title.toString(),
                Modifier.padding(bottom = 8.dp),
                ButtonCyprus,
                12.sp,
                fontWeight = FontWeight.Bold
            )
        }
        
        // Only lists longer than three get the two-row layout, capped at five items, while shorter
        // lists are cut to two. For example, 3 methods show 2, 4 show 4, 7 show 5 and 0 show none.
        val displayItems = if (popularPaymentMethods.size > 3) {
            popularPaymentMethods.take(5)
        } else {
            popularPaymentMethods.take(2)
        }
        
        // After trimming, the size is 4 or 5 here only when the input had more than three entries,
        // so the else branch always receives between 0 and 2 items.
        if (displayItems.size > 3) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The first row always holds exactly three method tiles, spread edge to edge by
                // SpaceBetween.
                displayItems.take(3).forEach { popularPaymentMethod ->
                    PopularPaymentMethodItem(
                        popularPaymentMethod,
                        onClick = popularPaymentMethodClicked
                    )
                }
            }

            Spacer(Modifier.height(8.dp))
            
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // This row holds the remaining one or two methods. With four methods it has one
                // method tile plus show all, so SpaceBetween places those two at the row's start
                // and end.
                displayItems.drop(3).forEach { popularPaymentMethod ->
                    PopularPaymentMethodItem(
                        popularPaymentMethod,
                        onClick = popularPaymentMethodClicked
                    )
                }
                // "Show all" takes the third slot of the second row, which with five methods keeps
                // that row at three tiles like the first.
                PopularPaymentMethodShowAllItem(onShowAllClick = showAllPaymentMethodsClicked)
            }
        } else {
            // A single row of up to two method tiles followed by show all; with an empty list, the
            // row holds only the show all tile.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                displayItems.take(2).forEach { popularPaymentMethod ->
                    PopularPaymentMethodItem(
                        popularPaymentMethod,
                        onClick = popularPaymentMethodClicked
                    )
                }
                // Show all is appended after the methods in both layouts, so the full list stays
                // reachable however few popular methods there are.
                PopularPaymentMethodShowAllItem(onShowAllClick = showAllPaymentMethodsClicked)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PopularMethodsFilterBoxPreview_3_items() {
    PreviewTheme {
        // These three methods are not more than three, so only methods 1 and 2 render, followed by
        // show all, and method 3 is dropped.
        PopularMethodsFilterBox(
            popularPaymentMethods = listOf(
                PopularPaymentMethod(
                    name = "Payment Method 1",
                    fullName = "CREDIT_CARD",
                    category = "DEBIT_CREDIT_CARDS",
                    isSelected = true
                ),
                PopularPaymentMethod(
                    name = "Payment Method 2",
                    fullName = "DEBIT_CARD",
                    category = "DIGITAL_WALLETS"
                ),
                PopularPaymentMethod(
                    name = "Payment Method 3",
                    fullName = "WALLET",
                    category = "GIFT_CARDS"
                )
            ),
            popularCountry = "Greece",
            popularPaymentMethodClicked = {},
            showAllPaymentMethodsClicked = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PopularMethodsFilterBoxPreview_3_itemsNight() {
    PreviewTheme {
        PopularMethodsFilterBox(
            popularPaymentMethods = listOf(
                PopularPaymentMethod(
                    name = "Payment Method 1",
                    fullName = "CREDIT_CARD",
                    category = "DEBIT_CREDIT_CARDS",
                    isSelected = true
                ),
                PopularPaymentMethod(
                    name = "Payment Method 2",
                    fullName = "DEBIT_CARD",
                    category = "DIGITAL_WALLETS"
                ),
                PopularPaymentMethod(
                    name = "Payment Method 3",
                    fullName = "WALLET",
                    category = "GIFT_CARDS"
                )
            ),
            popularCountry = "Greece",
            popularPaymentMethodClicked = {},
            showAllPaymentMethodsClicked = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PopularMethodsFilterBoxPreview_5_items() {
    PreviewTheme {
        // Five methods take the two-row path: methods 1 to 3 fill the first row, and methods 4 and
        // 5 plus show all fill the second.
        PopularMethodsFilterBox(
            popularPaymentMethods = listOf(
                PopularPaymentMethod(
                    name = "Payment Method 1",
                    fullName = "CREDIT_CARD",
                    category = "DEBIT_CREDIT_CARDS",
                    isSelected = true
                ),
                PopularPaymentMethod(
                    name = "Payment Method 2",
                    fullName = "DEBIT_CARD",
                    category = "DIGITAL_WALLETS"
                ),
                PopularPaymentMethod(
                    name = "Payment Method 3",
                    fullName = "WALLET",
                    category = "GIFT_CARDS"
                ),
                PopularPaymentMethod(
                    name = "Payment Method 4",
                    fullName = "CASH",
                    category = "CASH"
                ),
                PopularPaymentMethod(
                    name = "Payment Method 5",
                    fullName = "WALLET",
                    category = "REMMITANCE_SERVICES"
                )
            ),
            popularCountry = "Greece",
            popularPaymentMethodClicked = {},
            showAllPaymentMethodsClicked = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PopularMethodsFilterBoxPreview_5_itemsNight() {
    PreviewTheme {
        PopularMethodsFilterBox(
            popularPaymentMethods = listOf(
                PopularPaymentMethod(
                    name = "Payment Method 1",
                    fullName = "CREDIT_CARD",
                    category = "DEBIT_CREDIT_CARDS",
                    isSelected = true
                ),
                PopularPaymentMethod(
                    name = "Payment Method 2",
                    fullName = "DEBIT_CARD",
                    category = "DIGITAL_WALLETS"
                ),
                PopularPaymentMethod(
                    name = "Payment Method 3",
                    fullName = "WALLET",
                    category = "GIFT_CARDS"
                ),
                PopularPaymentMethod(
                    name = "Payment Method 4",
                    fullName = "CASH",
                    category = "CASH"
                ),
                PopularPaymentMethod(
                    name = "Payment Method 5",
                    fullName = "WALLET",
                    category = "REMMITANCE_SERVICES"
                )
            ),
            popularCountry = "Greece",
            popularPaymentMethodClicked = {},
            showAllPaymentMethodsClicked = {}
        )
    }
}

/**
 * Draws a fixed 96 by 85 dp tile for one method and hands the same PopularPaymentMethod instance
 * back through onClick when tapped.
 */
@Composable
fun PopularPaymentMethodItem(
    popularPaymentMethod: PopularPaymentMethod,
    onClick: (PopularPaymentMethod) -> Unit
) {
    // Selection changes only this background and the icon tint below; the label keeps Black_op87
    // either way.
    val backgroundColor = if (popularPaymentMethod.isSelected) AthensGray else Color.White
    
    // The background comes before the padding, so the rounded fill covers the whole tile while the
    // icon and label are inset.
    Column(
        modifier = Modifier
            .width(96.dp)
            .height(85.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(
                top = 8.dp,
                bottom = 4.dp
            )
            .padding(horizontal = 4.dp)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) {
                // The indication is null, so a tap shows no ripple; the only visual response is
                // the selected background, once the caller recomposes with updated isSelected.
                onClick(popularPaymentMethod)
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both the drawable and the tint are derived from the category string, and the tint uses
        // the category color only when the tile is selected.
        Icon(
            painter = painterResource(getPaymentMethodIcon(popularPaymentMethod.category)),
            contentDescription = "Payment method icon",
            modifier = Modifier.size(24.dp),
            tint = getPopularPaymentMethodIconColor(
                popularPaymentMethod.category,
                popularPaymentMethod.isSelected
            )
        )

        // Equal-weight spacers above and below the label split the leftover height, so the name
        // sits vertically centred between the icon and the bottom padding.
        Spacer(Modifier.weight(1f))
        
        M3Text(
            popularPaymentMethod.name,
            color = Black_op87,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.weight(1f))
    }
}

/**
 * Matches the method tiles' 96 by 85 dp footprint so it lines up in the same row, but it draws no
 * background of its own.
 */
@Composable
fun PopularPaymentMethodShowAllItem(onShowAllClick: () -> Unit) {
    Column(
        modifier = Modifier
            .width(96.dp)
            .height(85.dp)
            .padding(top = 8.dp, bottom = 4.dp)
            .clickable {
                // Unlike the method tiles, this uses the default clickable, so a tap shows the
                // theme's ripple.
                onShowAllClick()
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 28 dp gray circle holding a 14 dp chevron fills the icon slot that the method tiles
        // use for their 24 dp icon.
        Box(
            modifier = Modifier
                .size(28.dp)
                .background(color = AthensGray, shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = "Show all icon",
                modifier = Modifier.size(14.dp),
                tint = Black_op87
            )
        }

        // Uses the same weighted spacers as the method tile, so the "show all" label sits at the
        // same height as the method names beside it.
        Spacer(Modifier.weight(1f))
        
        M3Text(
            stringResource(R.string.show_all),
            color = Black_op87,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.weight(1f))
    }
}

@Preview(showBackground = true)
@Composable
private fun PopularPaymentMethodShowAllItemPreview() {
    PreviewTheme {
        PopularPaymentMethodShowAllItem(onShowAllClick = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun PopularPaymentMethodItemPreview() {
    PreviewTheme {
        // The method is not selected, so this preview shows the white background and the
        // Black_op87 icon tint.
        PopularPaymentMethodItem(
            popularPaymentMethod = PopularPaymentMethod(
                name = "Payment Method 1",
                fullName = "CREDIT_CARD",
                category = "DEBIT_CREDIT_CARDS"
            ),
            onClick = {}
        )
    }
}

/**
 * Parses the category string with PaymentMethodCategory.fromCategory and maps the result to a
 * drawable; how unrecognised strings are treated is decided by fromCategory.
 */
@Composable
fun getPaymentMethodIcon(paymentMethod: String): Int {
    // The when has no else branch and is the return value, so it must cover every
    // PaymentMethodCategory entry. Adding an entry stops compilation until a drawable is chosen
    // here and a color is chosen in getPopularPaymentMethodIconColor.
    return when (PaymentMethodCategory.fromCategory(paymentMethod)) {
        PaymentMethodCategory.DIGITAL_WALLETS -> R.drawable.ic_method_walltet
        PaymentMethodCategory.BANK_TRANSFERS -> R.drawable.ic_method_building
        PaymentMethodCategory.CASH -> R.drawable.ic_method_cash
        PaymentMethodCategory.DEBIT_CREDIT_CARDS -> R.drawable.ic_method_credit
        PaymentMethodCategory.GIFT_CARDS -> R.drawable.ic_method_gift
        PaymentMethodCategory.MOBILE_MONEY -> R.drawable.ic_method_mobile
        PaymentMethodCategory.REMMITANCE_SERVICES -> R.drawable.ic_method_remmitance
    }
}

@Composable
fun getPopularPaymentMethodIconColor(category: String, selected: Boolean): Color {
    // Unselected tiles return the neutral tint before the category is parsed, so fromCategory runs
    // here only for selected items.
    if (!selected) return Black_op87
    
    // Each category has its own accent color; for example, a selected CASH method gets CashColor
    // and a selected GIFT_CARDS method gets GiftCardsColor.
    return when (PaymentMethodCategory.fromCategory(category)) {
        PaymentMethodCategory.DIGITAL_WALLETS -> DigitalWalletColor
        PaymentMethodCategory.BANK_TRANSFERS -> BankTransfersColor
        PaymentMethodCategory.CASH -> CashColor
        PaymentMethodCategory.DEBIT_CREDIT_CARDS -> DebitCreditCardsColor
        PaymentMethodCategory.GIFT_CARDS -> GiftCardsColor
        PaymentMethodCategory.MOBILE_MONEY -> MobileMoneyColor
        PaymentMethodCategory.REMMITANCE_SERVICES -> RemittanceServicesColor
    }
}
