/*
 * Draws a one-line summary of a swap inside a vertically centred Row: the source asset's icon, a
 * small gray forward arrow, the target asset's icon, and then the amount labelled with the
 * target's symbol.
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

@Composable
fun SwapConversion(sourceCrypto: Crypto, targetCrypto: Crypto, amount: String) {
    // Center alignment keeps the 24dp icons, the 12dp arrow and the 14sp text on a common middle
    // line despite their different heights.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before size, so the icon itself stays 24dp and the 4dp gap is added
        // outside it, giving 28dp of width.
        DefinitionIcon(Modifier.padding(end = 4.dp).size(24.dp), sourceCrypto)

        Icon(
            painter = painterResource(R.drawable.ic_arrow_forward),
            "arrow forward",
            modifier = Modifier.size(12.dp),
            tint = SwapGrayText
        )

        // The 4dp start gap mirrors the source icon's end gap around the arrow, and the 7dp end
        // gap separates the icon from the amount text, so the slot is 35dp wide.
        DefinitionIcon(Modifier.padding(start = 4.dp, end = 7.dp).size(24.dp), targetCrypto)

        // The amount is shown exactly as passed, with no formatting; for amount "0.25" and symbol
        // "ABC" the text reads "0.25 ABC".
        M3Text(text = "$amount ${targetCrypto.symbol}", color = DepositColor, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}

//
// Previews
//
