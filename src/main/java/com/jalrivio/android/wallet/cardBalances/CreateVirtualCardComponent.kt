/*
 * Draws a tappable placeholder card with a dashed silver border, a centered plus icon with a
 * "create card" label, and a faded Visa logo in the bottom-end corner. The caller supplies the
 * outer modifier and one callback. Both the card surface and the plus icon invoke that callback,
 * so a tap on either leads to the same create action. Two previews render the card in light and
 * dark mode.
 */
package com.jalrivio.android.wallet.cardBalances

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.ListingDividerColor
import com.jalrivio.android.design.theme.VirtualCardSilver
import com.jalrivio.android.extensions.dashedBorder

/**
 * The card sets no size of its own. Its dimensions come from the caller's modifier or, if that
 * sets none, from its content plus the 16dp inner padding.
 */
@Composable
fun CreateVirtualCardComponent(
    modifier: Modifier,
    onCreateVirtualCardClick: () -> Unit
) {

    // Padding comes before clickable, so the 8dp horizontal margin lies outside both the touch
    // target and the dashed border. Only the area inside that margin reacts to taps.
    val boxModifier = modifier
        .padding(horizontal = 8.dp)
        .clickable {
            onCreateVirtualCardClick()
        }

    Box(
        modifier = boxModifier
            .dashedBorder(
                color = VirtualCardSilver,
                shape = RoundedCornerShape(6.dp),
            )
            .padding(16.dp)
    ) {

        // The row is centered in the Box independently of the logo, so the icon and label stay in
        // the middle whatever the card's size.
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon gets its own onClick wired to the same callback as the card, so tapping the
            // icon has the same effect as tapping the card.
            CircleIcon(
                modifier = Modifier.size(36.dp),
                iconModifier = Modifier.size(13.dp),
                iconTint = ListingDividerColor,
                iconRes = R.drawable.ic_add,
                backgroundColor = VirtualCardSilver,
                onClick = {
                    onCreateVirtualCardClick()
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
            M3Text(
                text = stringResource(R.string.create_card),
                color = VirtualCardSilver,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // Box draws its children in order, so the logo is layered over the row's area rather than
        // pushing the row aside. Half alpha keeps the logo subdued next to the label.
        Image(
            painter = painterResource(id = R.drawable.ic_visa_dark),
            contentDescription = "Visa logo",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .alpha(0.5f)
        )
    }
}

@Preview
@Composable
private fun CreateVirtualCardComponentPreview() {
    PreviewTheme {
        CreateVirtualCardComponent(modifier = Modifier, onCreateVirtualCardClick = {})
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun CreateVirtualCardComponentPreviewDark() {
    PreviewTheme {
        // This is the same as the light preview but in night mode, to check the theme colors in
        // dark mode.
        CreateVirtualCardComponent(modifier = Modifier, onCreateVirtualCardClick = {})
    }
}
