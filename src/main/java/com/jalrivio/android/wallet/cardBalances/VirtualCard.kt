/*
 * Draws one wallet virtual card in Compose from a CardBalance, with the colour, labels and
 * sensitive fields driven by the balance's status and its showCardDetails flag. VirtualCard builds
 * a diagonal gradient from CardBalance.mainColor, then stacks a header, the card name and number,
 * and a bottom area. That bottom area overlays the expiry/CVV row with a status footer chosen by
 * CardDetailsLayoutText. Sensitive text goes through BlurText, blurred whenever showCardDetails is
 * false, and copy buttons appear only when it is true. Pending cards show a "creating" message in
 * place of the number and skip the name, expiry and CVV. No state lives here: taps only hand the
 * CardBalance or a copied string back through the callbacks.
 */
package com.jalrivio.android.wallet.cardBalances

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BlurText
import com.jalrivio.android.design.theme.Black
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.VirtualCardAlabaster
import com.jalrivio.android.design.theme.VirtualCardFrozenColor
import com.jalrivio.android.design.theme.VirtualCardTerminatedColor
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.lighten
import com.jalrivio.android.extensions.mainColor
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.domain.wallet.CardBalanceStatus
import com.jalrivio.shared.domain.wallet.VirtualCardType

/**
 * Public height constant for the card; VirtualCard itself takes its size from the modifier it
 * receives, because its inner column fills the available space.
 */
val VIRTUAL_CARD_HEIGHT = 174.dp

/**
 * Picks the footer shown while details are hidden: active cards get a tappable "show details"
 * control, terminated cards get a label, and frozen or pending cards get nothing. The when covers
 * every status, so adding a status forces a choice here.
 */
@Composable
private fun CardDetailsLayoutText(
    balance: CardBalance,
    onClick: (CardBalance) -> Unit
) {
    when (balance.status) {
        CardBalanceStatus.ACTIVE -> VirtualCardActiveLayoutText(balance, onClick)
        CardBalanceStatus.FROZEN -> Unit
        CardBalanceStatus.TERMINATED -> VirtualCardTerminatedLayoutText()
        CardBalanceStatus.PENDING -> Unit
    }
}

/**
 * Round icon button. The graphicsLayer clips to CircleShape before the background is drawn, so the
 * rectangular background ends up a circle and the shadow follows the same outline. The 2dp padding
 * is applied first, leaving room inside the given size for that shadow. When onClick is null the
 * box is still clickable but the tap does nothing.
 */
@Composable
fun CircleIcon(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    iconRes: Int,
    iconTint: Color = White,
    onClick: (() -> Unit)?
) {
    Box(
        modifier = modifier
            .padding(2.dp)
            .graphicsLayer {
                // shadowElevation is in pixels inside the layer block, so the 2dp value is
                // converted with the current density.
                shadowElevation = 2.dp.toPx()
                shape = CircleShape
                // Without clip the shape would only shape the shadow and the background would stay
                // square.
                clip = true
            }
            .background(backgroundColor, RectangleShape)
            .clickable { onClick?.invoke() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = iconModifier,
            tint = iconTint
        )
    }
}

/**
 * Entry point for one card. Every visible field is read straight from virtualCardBalance, so
 * toggling showCardDetails or changing the status upstream re-renders the blur, the copy buttons
 * and the footer together. onVirtualCardShowDetails is only reached through the active footer, and
 * onVirtualCardCopyText receives either the full card number or the CVV.
 */
@Composable
fun VirtualCard(
    virtualCardBalance: CardBalance,
    onVirtualCardShowDetails: (CardBalance) -> Unit,
    onVirtualCardCopyText: (String) -> Unit,
    onVirtualCardClick: (CardBalance) -> Unit,
    modifier: Modifier = Modifier
) {
    // The colour depends on status, so frozen and terminated cards get their own backgrounds while
    // active and pending share one.
    val mainColor = virtualCardBalance.mainColor()
    val gradient = listOf(mainColor, mainColor.lighten(0.5f))

    // The whole card reports taps through onVirtualCardClick; the null indication and interaction
    // source mean no ripple is drawn.
    Card(
        modifier = modifier
            .padding(horizontal = 8.dp)
            .clickable(interactionSource = null, indication = null) {
                onVirtualCardClick(virtualCardBalance)
            },
        shape = RoundedCornerShape(6.dp)
    ) {
        // Infinite offsets in a linear gradient resolve to the drawn width or height. The gradient
        // therefore runs from bottom-left (main colour) to top-right (lightened colour), whatever
        // size the card is given.
        Column(
            Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        colors = gradient,
                        start = Offset(0f, Float.POSITIVE_INFINITY),
                        end = Offset(Float.POSITIVE_INFINITY, 0f)
                    )
                )
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(R.drawable.ic_logo),
                            contentDescription = "app logo",
                            modifier = Modifier.size(20.dp)
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = stringResource(R.string.jalrivio),
                            color = White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    Spacer(Modifier.height(6.dp))
                    M3Text(
                        text = virtualCardBalance.getCardTypeText(),
                        color = White.copy(alpha = 0.9f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // The weighted spacer pushes the balance to the right edge of the header row.
                Spacer(Modifier.weight(1f, fill = true))

                // The balance is formatted to two decimals in the default locale before being
                // inserted into the usd_balance string, e.g. 12.5 becomes "12.50" (or "12,50"
                // where a comma is the decimal mark).
                Text(
                    text = stringResource(R.string.usd_balance, "%.2f".format(virtualCardBalance.cardBalance)),
                    color = White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // This weighted spacer absorbs all spare height, so the header stays at the top and
            // everything below is pinned to the bottom of the card.
            Spacer(Modifier.weight(1f, fill = true))
            Column {
                // The name row and its spacer are left out entirely for pending cards.
                if (!virtualCardBalance.isCardPending()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // blur is the inverse of showCardDetails, while enabled comes from
                        // shouldShowCardDetailsTextAndroidBelow11 below.
                        BlurText(
                            text = virtualCardBalance.cardName,
                            fontSize = 12.sp,
                            style = FontWeight.Bold,
                            color = White.copy(alpha = 0.7f),
                            blur = !virtualCardBalance.showCardDetails,
                            enabled = virtualCardBalance.shouldShowCardDetailsTextAndroidBelow11()
                        )
                    }
                    Spacer(Modifier.height(4.dp))
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The Box puts the pending message in the same slot as the card number, so a
                    // pending card shows "creating" where the number would be.
                    Box {
                        if (!virtualCardBalance.isCardPending()) {
                            BlurText(
                                text = virtualCardBalance.cardNumber,
                                fontSize = 14.sp,
                                style = FontWeight.Bold,
                                color = White,
                                blur = !virtualCardBalance.showCardDetails,
                                enabled = virtualCardBalance.shouldShowCardDetailsTextAndroidBelow11()
                            )

                        }
                        if (virtualCardBalance.isCardPending()) {
                            VirtualCardPendingLayoutText()
                        }
                    }
                    // While details are hidden, lastDigits sits beside the blurred number so the
                    // card stays identifiable.
                    if (!virtualCardBalance.isCardPending() && !virtualCardBalance.showCardDetails) {
                        Spacer(Modifier.width(4.dp))
                        M3Text(
                            text = virtualCardBalance.lastDigits,
                            color = White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // The copy button exists only while details are shown and copies the full
                    // cardNumber string, not lastDigits.
                    if (virtualCardBalance.showCardDetails) {
                        Spacer(Modifier.width(4.dp))
                        CircleIcon(
                            modifier =
                                Modifier
                                    .size(18.dp),
                            iconModifier = Modifier.size(6.dp),
                            backgroundColor = Black.copy(alpha = 0.2f),
                            iconRes = R.drawable.ic_copy_filled,
                            onClick = {
                                onVirtualCardCopyText(virtualCardBalance.cardNumber)
                            }
                        )
                    }
                }
            }

            Spacer(Modifier.height(16.dp))

            // Both children of this Box start at its top-start corner. When details are hidden,
            // the status footer is drawn over the same area as the blurred expiry/CVV row, offset
            // down by 4dp.
            Box {
                if (!virtualCardBalance.showCardDetails) {
                    Column {
                        Spacer(Modifier.height(4.dp))
                        CardDetailsLayoutText(virtualCardBalance, onVirtualCardShowDetails)
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // For pending cards the expiry column is omitted, but the 16dp spacer that
                    // follows still renders before the logo is pushed right.
                    if (!virtualCardBalance.isCardPending()) {
                        Column {
                            BlurText(
                                text = stringResource(R.string.card_exp),
                                fontSize = 12.sp,
                                style = FontWeight.Bold,
                                color = White.copy(alpha = 0.7f),
                                blur = !virtualCardBalance.showCardDetails
                            )

                            Spacer(Modifier.height(4.dp))

                            BlurText(
                                text = virtualCardBalance.cardExpiration,
                                fontSize = 14.sp,
                                style = FontWeight.Bold,
                                color = White,
                                blur = !virtualCardBalance.showCardDetails
                            )
                        }
                    }
                    Spacer(Modifier.width(16.dp))
                    // The CVV column follows the same pending rule as the expiry column.
                    if (!virtualCardBalance.isCardPending()) {
                        Column {
                            BlurText(
                                text = stringResource(R.string.card_cvv),
                                fontSize = 12.sp,
                                style = FontWeight.Bold,
                                color = White.copy(alpha = 0.7f),
                                blur = !virtualCardBalance.showCardDetails
                            )

                            Spacer(Modifier.height(4.dp))

                            Row(verticalAlignment = Alignment.CenterVertically) {
                                BlurText(
                                    text = virtualCardBalance.cardCode,
                                    fontSize = 14.sp,
                                    style = FontWeight.Bold,
                                    color = White,
                                    blur = !virtualCardBalance.showCardDetails
                                )
                                // The copy button beside the CVV hands over cardCode and, like the
                                // one beside the number, is shown only with details visible.
                                if (virtualCardBalance.showCardDetails) {
                                    Spacer(Modifier.width(4.dp))
                                    CircleIcon(
                                        modifier =
                                            Modifier
                                            .size(18.dp),
                                        iconModifier = Modifier.size(6.dp),
                                        backgroundColor = Black.copy(alpha = 0.2f),
                                        iconRes = R.drawable.ic_copy_filled,
                                        onClick = {
                                            onVirtualCardCopyText(virtualCardBalance.cardCode)
                                        }
                                    )
                                }
                            }
                        }
                    }

                    // The weighted spacer pushes the network logo to the right end, whether or not
                    // the expiry and CVV columns are present.
                    Spacer(Modifier.weight(1f, fill = true))

                    Image(
                        painter = painterResource(id = R.drawable.ic_visa_dark),
                        contentDescription = "visa logo",
                        modifier = Modifier.alpha(0.5f)
                    )
                }
            }
        }
    }
}

/**
 * Both the row and the chevron icon call onClick with the same balance. A tap on the icon is
 * handled by the icon's own clickable, and a tap elsewhere on the row by the row's.
 */
@Composable
private fun VirtualCardActiveLayoutText(balance: CardBalance, onClick: (CardBalance) -> Unit) {
    Row(
        modifier = Modifier
            .clickable {
                onClick(balance)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        M3Text(
            text = stringResource(R.string.show_details),
            color = White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.width(4.dp))
        CircleIcon(
            modifier = Modifier
                .size(20.dp),
            iconModifier = Modifier.size(6.dp),
            backgroundColor = VirtualCardAlabaster,
            iconRes = R.drawable.ic_chevron_right,
            iconTint = White,
            onClick = {
                onClick(balance)
            }
        )
    }
}

/**
 * Two-line message shown in place of the card number while the card is pending.
 */
@Composable
private fun VirtualCardPendingLayoutText() {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        M3Text(
            text = stringResource(R.string.creating),
            color = White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        M3Text(
            text = stringResource(R.string.few_minutes),
            color = White.copy(alpha = 0.8f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Single label shown as the footer for terminated cards.
 */
@Composable
private fun VirtualCardTerminatedLayoutText() {
    M3Text(
        text = stringResource(R.string.terminated),
        color = White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Maps the card type to a localized label. It must be composable because stringResource reads from
 * the composition, and because the when is exhaustive, a new card type must be added here.
 */
@Composable
private fun CardBalance.getCardTypeText(): String =
    when (cardType) {
        VirtualCardType.LITE -> stringResource(R.string.virtual_card_type_lite)
        VirtualCardType.PREMIUM -> stringResource(R.string.virtual_card_type_premium)
    }

/**
 * The preview renders only the pending message inside PreviewTheme, not a full card.
 */
@Composable
@Preview
private fun VirtualCardPreview() {
    PreviewTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            VirtualCardPendingLayoutText()
        }
    }
}

/**
 * Same content as the other preview, also wrapped in PreviewTheme.
 */
@Composable
@Preview
private fun VirtualCardPreviewDark() {
    PreviewTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            VirtualCardPendingLayoutText()
        }
    }
}

/**
 * Value passed as BlurText's enabled flag. showCardDetails wins first, then a frozen card yields
 * true, and pending, active and any other status (such as terminated) yield false. For example, a
 * frozen card with details hidden gives true, while an active card with details hidden gives
 * false.
 */
@Composable
private fun CardBalance.shouldShowCardDetailsTextAndroidBelow11(): Boolean =
    when {
        showCardDetails -> true
        isCardFrozen() -> true
        isCardPending() -> false
        isCardActive() -> false
        else -> false
    }

/**
 * Status colour used for the card gradient. Active and pending share the Crypto.Jalrivio colour,
 * while frozen and terminated use theme colours. Being composable, it can only be called during
 * composition.
 */
@Composable
fun CardBalance.mainColor(): Color =
    when (status) {
        CardBalanceStatus.ACTIVE -> Crypto.Jalrivio.mainColor()
        CardBalanceStatus.FROZEN -> VirtualCardFrozenColor
        CardBalanceStatus.TERMINATED -> VirtualCardTerminatedColor
        CardBalanceStatus.PENDING -> Crypto.Jalrivio.mainColor()
    }
