/*
 * Holds ready-made composable lambdas for the offer item: icons and a text label for its actions,
 * content for buttons showing yes, no or a loading state, and previews. Each value is built once,
 * the first time the object is used, and is then passed by reference, so every composition reuses
 * the same lambda instance. The previews draw OffersItem and DeleteOffersConfirmationDialog from
 * previewOffer(). Their empty callbacks are wrapped in remember, so each callback keeps one
 * identity across recompositions.
 */
package com.jalrivio.android.listings.offers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.White

/**
 * Composable lambdas shared by the offer item, its delete dialog and their previews.
 */
object ComposableSingletonsOfferItemKt {
  /**
   * The contentDescription is null, so the icon gives accessibility services no label of its own.
   * The explicit tint fixes the color at Black_op87 instead of the surrounding content color.
   */
  internal val deleteIcon: @Composable () -> Unit = { 
    Icon(painter = painterResource(id = R.drawable.ic_delete_trash), contentDescription = null, tint = Black_op87)
  }

  /**
   * Matches deleteIcon except for the drawable: same null description and fixed Black_op87 tint.
   */
  internal val moreIcon: @Composable () -> Unit = { 
    Icon(painter = painterResource(id = R.drawable.ic_more), contentDescription = null, tint = Black_op87)
  }

  /**
   * The string is resolved from resources at composition time, so it follows the current locale.
   */
  internal val editText: @Composable () -> Unit = { 
    M3Text(text = stringResource(id = R.string.edit), color = Black_White_TextColor)
  }

  /**
   * Each no-op callback is built inside remember, so it stays the same instance on recomposition
   * and is never seen as a changed parameter.
   */
  internal val deleteOffersDialogAltPreview: @Composable () -> Unit = { 
    DeleteOffersConfirmationDialog(offer = previewOffer(), onConfirmClicked = remember {
          { }
        }, onDismissClicked = remember {
          { }
        })
  }

  /**
   * All four callbacks of OfferItem are remembered no-ops, so taps in the preview do nothing.
   */
  internal val offerItemPreview: @Composable () -> Unit = { 
    OfferItem(offer = previewOffer(), onClick = remember {
          { }
        }, onEditClicked = remember {
          { }
        }, onChangeStatusClicked = remember {
          { }
        }, onDeleteOfferClicked = remember {
          { }
        })
  }

  /**
   * Identical content to deleteOffersDialogAltPreview.
   */
  internal val deleteOffersDialogPreview: @Composable () -> Unit = { 
    DeleteOffersConfirmationDialog(offer = previewOffer(), onConfirmClicked = remember {
          { }
        }, onDismissClicked = remember {
          { }
        })
  }

  /**
   * Identical content to offerItemPreview.
   */
  internal val offerItemAltPreview: @Composable () -> Unit = { 
    OfferItem(offer = previewOffer(), onClick = remember {
          { }
        }, onEditClicked = remember {
          { }
        }, onChangeStatusClicked = remember {
          { }
        }, onDeleteOfferClicked = remember {
          { }
        })
  }

  /**
   * The RowScope receiver lets this be passed directly as a button's content slot. The text is
   * white.
   */
  internal val yesButtonText: @Composable RowScope.() -> Unit = { 
    M3Text(text = stringResource(id = R.string.yes), color = White)
  }

  /**
   * Shows LoadingContent in place of a text label, in the same RowScope slot shape as the yes and
   * no texts.
   */
  internal val loadingButtonContent: @Composable RowScope.() -> Unit = { 
    LoadingContent()
  }

  /**
   * Colored ButtonCyprus, unlike the white yes text.
   */
  internal val noButtonText: @Composable RowScope.() -> Unit = { 
    M3Text(text = stringResource(id = R.string.no), color = ButtonCyprus)
  }
}
