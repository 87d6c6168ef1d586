/*
 * Renders one offer as a list card showing the trade direction, enabled status, crypto icon,
 * formatted rate, margin, payment method and an optional row of tags. OfferItem keeps two local
 * flags, one for the actions dropdown and one for the delete confirmation dialog. Taps set these
 * flags, and the parent sees only the callbacks it passed in. Deleting takes two steps: the trash
 * icon opens the dialog, and only its confirm button calls onDeleteOfferClicked, after which the
 * flag is cleared. The preview functions wrap these composables in PreviewTheme and feed them the
 * fixed sample offer from previewOffer.
 */
package com.jalrivio.android.listings.offers

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.BtvButtonDefaults
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.composables.status.ListingStatus
import com.jalrivio.android.design.composables.tags.TagRow
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Alabaster_White10Opacity
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.MineShaft
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_Card_Background
import com.jalrivio.android.extensions.words
import com.jalrivio.android.listings.MarginView
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.Offer
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.trades.TradeType

/**
 * A confirmation dialog for deleting an offer. Confirm hands the same offer it received back to
 * onConfirmClicked, but the dialog never hides itself, so the caller must stop composing it.
 * OfferItem does this by clearing showDeleteDialog in both callbacks.
 */
@Composable
fun DeleteOffersConfirmationDialog(offer: Offer,
                                   onConfirmClicked: (Offer) -> Unit,
                                   onDismissClicked: () -> Unit) {

    // A back press or a tap outside the dialog takes the same path as the Cancel button, so the
    // caller needs only one handler to close it.
    Dialog(onDismissRequest = { onDismissClicked() }) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(Alabaster, RoundedCornerShape(4.dp))
            .padding(24.dp),
               horizontalAlignment = Alignment.CenterHorizontally) {
            M3Text(text = stringResource(R.string.delete_offer_confirmation),
                   modifier = Modifier.fillMaxWidth(),
                   color = MineShaft,
                   textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(32.dp))
            // The enabled and loading flags are fixed, so confirm is always tappable and never
            // shows a progress state while the caller handles the delete.
            RoundedButton(modifier = Modifier.fillMaxWidth(),
                          onClick = { onConfirmClicked( offer ) },
                          enabled = true,
                          loading = false,
                          elevation = BtvButtonDefaults.noElevationM3(),
                          normalContent = {
                              Icon(painter = painterResource(R.drawable.ic_delete_trash),
                                   contentDescription = null)
                              M3Text(text = stringResource(android.R.string.ok))
                          })
            Spacer(modifier = Modifier.height(12.dp))
            TextButton(onClick = { onDismissClicked() },
                       modifier = Modifier.fillMaxWidth()) {
                M3Text(text = stringResource(R.string.cancel),
                       color = MineShaft)
            }
        }
    }
}

@Preview
@Composable
fun DeleteOffersConfirmationDialogPreview() {
    PreviewTheme {
        DeleteOffersConfirmationDialog(offer = previewOffer(),
                                       onConfirmClicked = {},
                                       onDismissClicked = {},)
    }
}

@Preview
@Composable
fun DeleteOffersConfirmationDialogPreviewDark() {
    PreviewTheme {
        DeleteOffersConfirmationDialog(offer = previewOffer(),
                                       onConfirmClicked = {},
                                       onDismissClicked = {},)
    }
}


/**
 * A menu whose visibility depends entirely on expanded, which the caller owns. Each item runs its
 * action and then onDismiss, so any choice also closes the menu. The status item only reports the
 * tap through onChangeStatusClicked, and flipping isEnabled is left to the caller.
 */
@Composable
private fun OfferActionsDropDown(modifier: Modifier = Modifier,
                                 expanded: Boolean,
                                 offer: Offer,
                                 onEditClicked: () -> Unit,
                                 onChangeStatusClicked: () -> Unit,
                                 onDismiss: () -> Unit) {

    DropdownMenu(expanded = expanded,
                 onDismissRequest = onDismiss,
                 modifier = modifier,
                 shape = RoundedCornerShape(6.dp),
                 containerColor = Alabaster_White10Opacity,
                 shadowElevation = 4.dp) {

        DropdownMenuItem(text = {
                             M3Text(text = stringResource(R.string.edit),
                                    color = Black_White_TextColor)
                         },
                         onClick = {
                             onEditClicked()
                             onDismiss()
                         })
        // The label shows the opposite of the current state: an enabled offer offers "disable",
        // and a disabled one offers "enable".
        DropdownMenuItem(text = {
                             M3Text(text = stringResource(if (offer.isEnabled) R.string.disable else R.string.enable),
                                    color = Black_White_TextColor)
                         },
                         onClick = {
                             onChangeStatusClicked()
                             onDismiss()
                         })
    }
}


/**
 * The whole card forwards taps to onClick. The edit and status actions are reached only through
 * the dropdown. onDeleteOfferClicked fires only after the user confirms in the dialog, and it
 * receives the offer.
 */
@Composable
fun OfferItem(modifier: Modifier = Modifier,
              offer: Offer,
              onClick: () -> Unit,
              onEditClicked: () -> Unit,
              onChangeStatusClicked: () -> Unit,
              onDeleteOfferClicked: (Offer) -> Unit) {

    // remember keeps these flags across recompositions, but they start again at false whenever the
    // item leaves and re-enters composition, so an open menu or dialog is not restored.
    var showDropMenu by remember { mutableStateOf( false ) }
    var showDeleteDialog by remember { mutableStateOf( false ) }

    Card(onClick = onClick,
         modifier = modifier.fillMaxWidth(),
         shape = MaterialTheme.shapes.small,
         elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(White_Card_Background, RectangleShape)) {
            Row(modifier = Modifier
                .fillMaxWidth().padding( start = 16.dp, top = 16.dp, end = 8.dp )) {
                // Any trade type other than BUYING shows the selling label.
                M3Text(text = if (offer.tradeType == TradeType.BUYING) {
                           stringResource(R.string.trade_buying)
                       } else {
                           stringResource(R.string.trade_selling)
                       },
                       modifier = Modifier.weight(1f),
                       color = Black_White_TextColor)
                ListingStatus(active = offer.isEnabled)
                Spacer(modifier = Modifier.width(12.dp))
                // The icon buttons sit in Boxes aligned by baseline so they line up with the
                // trade-type text instead of the top of the row.
                Box(modifier = Modifier.alignByBaseline()) {
                    IconButton(onClick = { showDeleteDialog = true },
                               modifier = Modifier.size(16.dp)) {
                        Icon(painter = painterResource(R.drawable.ic_delete_trash),
                             contentDescription = null)
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The dropdown is placed inside the same Box as the "more" button, so the menu is
                // anchored to that button. The Dialog opens in its own window, so its position
                // does not depend on this Box.
                Box(modifier = Modifier.alignByBaseline()) {
                    IconButton(onClick = { showDropMenu = true },
                               modifier = Modifier.size(22.dp)) {
                        Icon(painter = painterResource(R.drawable.ic_more),
                             contentDescription = null)
                    }
                    OfferActionsDropDown(expanded = showDropMenu,
                                         offer = offer,
                                         onEditClicked = onEditClicked,
                                         onChangeStatusClicked = onChangeStatusClicked,
                                         onDismiss = { showDropMenu = false })
                    // The dialog is composed only while the flag is true, and clearing the flag in
                    // either callback removes it.
                    if ( showDeleteDialog ) {
                        DeleteOffersConfirmationDialog(offer = offer,
                                                       onConfirmClicked = {
                                                           onDeleteOfferClicked( it )
                                                           showDeleteDialog = false
                                                       },
                                                       onDismissClicked = { showDeleteDialog = false })
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            // The bottom padding depends on the tags: 8dp when a TagRow follows, which adds its
            // own 12dp, and 12dp when there are no tags. Either way the card ends 12dp below its
            // last row.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp,
                         end = 16.dp,
                         bottom = if (offer.tags.isNotEmpty()) 8.dp else 12.dp),
                verticalAlignment = Alignment.CenterVertically) {
                DefinitionIcon(Modifier.size(24.dp), offer.crypto)
                Spacer(modifier = Modifier.width(12.dp))
                // Weights 1 and 0.5 share the width left after the 24dp icon and 12dp spacer. The
                // rate column gets two thirds of it and the payment method one third.
                Column(modifier = Modifier.weight(1f)) {
                    // The rate is formatted by toFormattedString with true passed as its argument.
                    // The margin is drawn below it by MarginView from offer.marginFormat.
                    M3Text(text = offer.rateAmount.toFormattedString(true),
                           color = ButtonCyprus,
                           fontSize = 14.sp,
                           fontWeight = FontWeight.SemiBold)
                    Spacer(modifier = Modifier.height(4.dp))
                    MarginView(type = offer.marginFormat)
                }
                // A single-word payment method stays on one line; longer names may wrap to two lines.
                val isSingleWord = offer.paymentMethod.name.words() == 1
                // With the preview's "PayPal", words() returns 1, so softWrap is off, maxLines is
                // 1 and a name too wide for its third of the row ends in an ellipsis. A two-word
                // name may wrap onto a second line, and any text beyond that is cut with an
                // ellipsis.
                M3Text(text = offer.paymentMethod.name,
                       modifier = Modifier.weight(0.5f),
                       color = OsloGray,
                       fontSize = 14.sp,
                       textAlign = TextAlign.End,
                       overflow = TextOverflow.Ellipsis,
                       softWrap = !isSingleWord,
                       maxLines = if (isSingleWord) 1 else 2)
            }
            // An empty tag list skips TagRow completely, which matches the smaller bottom padding
            // chosen above. TagRow gets the same 16dp side padding as the rows above it.
            if (offer.tags.isNotEmpty()) {
                TagRow(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                       offer.tags,
                       3)
            }
        }
    }
}


@Preview
@Composable
fun OfferItemPreview() {
    PreviewTheme {
        OfferItem(offer = previewOffer(),
                  onClick = {},
                  onEditClicked = {},
                  onChangeStatusClicked = {},
                  onDeleteOfferClicked = {})
    }
}

@Preview
@Composable
fun OfferItemPreviewDark() {
    PreviewTheme {
        OfferItem(offer = previewOffer(),
                  onClick = {},
                  onEditClicked = {},
                  onChangeStatusClicked = {},
                  onDeleteOfferClicked = {})
    }
}

/**
 * Builds a fixed sample selling offer with PayPal, US dollars and Greece for the previews. Offer
 * is built from positional arguments, so this list must follow the order of the Offer
 * constructor's parameters. Because both PaymentMethod strings are "PayPal", the payment name
 * shown is a single word.
 */
fun previewOffer(): Offer {
    return Offer( "1234",
                  TradeType.SELLING,
                  true,
                  Crypto.Jalrivio,
                  PaymentMethod("PayPal",
                                "PayPal"),
                  Currency("USD",
                           "United States Dollar",
                           "$"),
                  BigDecimal.TWO,
                  BigDecimal.fromDouble(20.0, null),
                  BigDecimal.fromDouble(20558.82, null),
                  4f,
                  Country.GREECE,
                  emptyList() )
}
