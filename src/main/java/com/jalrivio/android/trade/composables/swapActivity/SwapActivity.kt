/*
 * Renders one swap transaction as a rounded card with a date and time header, a conversion row and
 * a status line. SwapTransactionItem takes the text it shows from the SwapTransaction it is given.
 * It hands the from and to crypto and the amount to SwapConversion. The private SwapStatus.text
 * extension turns the status into a localized label. No state is kept, so the card is rebuilt only
 * from its argument.
 */
package com.jalrivio.android.trade.composables.swapActivity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.SwapGrayText
import com.jalrivio.android.design.theme.WhiteGrayBg
import com.jalrivio.android.extensions.toFormattedDate
import com.jalrivio.android.extensions.toFormattedTime
import com.jalrivio.shared.domain.swap.SwapStatus
import com.jalrivio.shared.domain.swap.SwapTransaction

@Composable
fun SwapTransactionItem(
  swapTransaction: SwapTransaction,
  onClick: (SwapTransaction) -> Unit,
) {
  // Modifier order matters here: the first padding sits outside the WhiteGrayBg fill and spaces
  // the card from the edges and from neighbouring cards, while the second padding sits inside the
  // fill, around the content.
  Column(
    modifier = Modifier.fillMaxWidth()
      .padding(horizontal = 21.dp, vertical = 6.dp)
      .background(WhiteGrayBg, RoundedCornerShape(4.dp))
      .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // When timeInitiated is null, both the date and the time fall back to an empty string, so
      // the header row still lays out but shows no text.
      M3Text(
        text = swapTransaction.timeInitiated?.toFormattedDate() ?: "",
        color = Black_White_TextColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
      )

      Spacer(modifier = Modifier.width(6.dp))

      // Same size and weight as the date, but in SwapGrayText so the time reads as secondary.
      M3Text(
        text = swapTransaction.timeInitiated?.toFormattedTime() ?: "",
        color = SwapGrayText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
      )
    }

    Row(
      modifier = Modifier.padding(top = 20.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The amount arrives already formatted as a string, so this card does no number formatting.
      SwapConversion(
        sourceCrypto = swapTransaction.fromCrypto,
        targetCrypto = swapTransaction.toCrypto,
        amount = swapTransaction.swapAmountFormatted
      )
    }

    Row(
      modifier = Modifier.padding(top = 20.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The icon and its tint stay the same for every status; only the label beside it changes.
      Icon(
          painter = painterResource(id = R.drawable.ic_info),
          contentDescription = "swap status",
          modifier = Modifier.size(24.dp),
          tint = Black_White_TextColor
      )

      M3Text(
          modifier = Modifier.padding(horizontal = 10.dp),
          text = swapTransaction.swapStatus.text(),
          color = Black_White_TextColor,
          fontSize = 14.sp,
          fontWeight = FontWeight.Bold
      )
    }
  }
}

@Composable
private fun SwapStatus.text(): String {
  return when (this) {
    SwapStatus.FINALIZED -> stringResource(R.string.swap_status_finalized)
    SwapStatus.FAILED -> stringResource(R.string.swap_status_failed)
    SwapStatus.EXCHANGING -> stringResource(R.string.swap_status_exchanging)
    SwapStatus.PENDING -> stringResource(R.string.swap_status_pending)
  }
}
