/*
 * Registers two previews, and each one runs swapDetailsInfoPreview() inside PreviewTheme. Neither
 * @Preview sets a uiMode, so both render under the same configuration and differ only in function
 * name.
 */
package com.jalrivio.android.trade.composables.swapForm

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.getBlack_White
import com.jalrivio.android.design.theme.getButtonCyprus
import com.jalrivio.android.design.theme.getGray
import com.jalrivio.shared.features.swap.ui.SwapDetails

@Preview
@Composable
private fun SwapFormPreview() {
    PreviewTheme {
        // All drawn content comes from swapDetailsInfoPreview(). This function adds only the theme
        // wrapper around it.
        swapDetailsInfoPreview()
    }
}

/**
 * This annotation sets no uiMode, so the Dark suffix does not switch this preview to night mode.
 */
@Preview
@Composable
private fun SwapFormPreviewDark() {
    PreviewTheme {
        swapDetailsInfoPreview()
    }
}
