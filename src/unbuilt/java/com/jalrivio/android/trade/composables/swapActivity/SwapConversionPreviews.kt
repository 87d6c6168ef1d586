/*
 * Previews SwapConversion with source and target crypto definitions taken from mockSwapConvert and
 * a fixed amount string. Each of the two functions carries both a day and a night @Preview in the
 * "component" group, so the tool shows four renders. Because the bodies and annotations of the two
 * functions match, they produce the same pair twice. An edit to mockSwapConvert changes all four
 * renders.
 */
package com.jalrivio.android.trade.composables.swapActivity

import android.content.res.Configuration
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.DepositColor
import com.jalrivio.android.design.theme.SwapGrayText
import com.jalrivio.shared.domain.payments.Crypto

/**
 * The expression body returns whatever PreviewTheme returns. Both crypto definitions are read from
 * mockSwapConvert, so the preview follows that mock's source and target.
 */
@Composable
@Preview(name = "NightMode.NO", group = "component")
@Preview(name = "NightMode.YES", uiMode = Configuration.UI_MODE_NIGHT_YES, group = "component")
private fun SwapConversionPreview() =
    PreviewTheme { SwapConversion(sourceCrypto = mockSwapConvert.source.crypto.definition, targetCrypto = mockSwapConvert.target.crypto.definition, amount = "0.00412") }

/**
 * The annotations and body are identical to SwapConversionPreview, so this function adds a second
 * copy of the same day and night renders.
 */
@Composable
@Preview(name = "NightMode.NO", group = "component")
@Preview(name = "NightMode.YES", uiMode = Configuration.UI_MODE_NIGHT_YES, group = "component")
private fun SwapConversionPreviewDark() =
    PreviewTheme { SwapConversion(sourceCrypto = mockSwapConvert.source.crypto.definition, targetCrypto = mockSwapConvert.target.crypto.definition, amount = "0.00412") }
