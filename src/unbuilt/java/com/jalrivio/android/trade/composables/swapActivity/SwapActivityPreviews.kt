/*
 * Sets up two previews that draw prebuilt content inside PreviewTheme. One uses @PreviewLightDark
 * and the other uses @PreviewDynamicColors. Neither body builds any UI of its own. What appears is
 * decided entirely by lightPreviewContent() and darkPreviewContent(), so visual changes belong in
 * those builders. The annotations decide only the configurations in which that content is
 * rendered.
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
import com.jalrivio.android.design.theme.getBlack_White_TextColor
import com.jalrivio.android.design.theme.getSwapGrayText
import com.jalrivio.android.design.theme.getWhiteGrayBg
import com.jalrivio.android.extensions.toFormattedDate
import com.jalrivio.android.extensions.toFormattedTime
import com.jalrivio.shared.domain.swap.SwapStatus
import com.jalrivio.shared.domain.swap.SwapTransaction

/**
 * PREVIEWS
 */

@PreviewLightDark
@Composable
private fun SwapTransactionItemPreview() {
  // The annotation renders this preview in both light and dark mode.
  PreviewTheme {
    // Both mode renders of this preview share this one content builder, so any difference between
    // them comes from the mode alone.
    lightPreviewContent()
  }
}

@PreviewDynamicColors
@Composable
private fun SwapTransactionItemPreviewDark() {
  // Each dynamic color preview uses the dark-backdrop content.
  PreviewTheme {
    darkPreviewContent()
  }
}
