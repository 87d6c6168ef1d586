/*
 * Shows a step where the user picks one of two virtual card types, each drawn as a bordered tile
 * with an image, a title and a subtitle. The step reads the current choice from the contract state
 * and reports taps as an OnVirtualCardTypeSelected event through onEvent. It keeps no state of its
 * own, so a tile's highlight changes only after the caller passes in an updated state. Private
 * composable extensions map each card type to its drawable and strings.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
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
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.shared.domain.wallet.VirtualCardType
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract

/**
 * Stateless step: the selection comes from state.selectVirtualCardTypeStep and goes back out only
 * through onEvent.
 */
@Composable
fun SelectVirtualCardTypeStep(
    state: CreateVirtualCardContract.State,
    onEvent: (CreateVirtualCardContract.Event) -> Unit,
    paddingValues: PaddingValues = PaddingValues(),
) {
    Column(modifier = Modifier.padding(paddingValues)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // A tile is highlighted when selectedType equals its type; if selectedType equals
            // neither LITE nor PREMIUM, both tiles keep the gray border.
            VirtualCardTypeItem(
                virtualCardType = VirtualCardType.LITE,
                isSelected = state.selectVirtualCardTypeStep.selectedType == VirtualCardType.LITE,
                onClick = { onEvent(CreateVirtualCardContract.Event.OnVirtualCardTypeSelected(it)) },
            )

            VirtualCardTypeItem(
                virtualCardType = VirtualCardType.PREMIUM,
                isSelected = state.selectVirtualCardTypeStep.selectedType == VirtualCardType.PREMIUM,
                onClick = { onEvent(CreateVirtualCardContract.Event.OnVirtualCardTypeSelected(it)) },
            )
        }
    }
}

@Composable
@Preview
private fun SelectVirtualCardTypeStepPreview() {
    PreviewTheme {
    }
}

@Composable
@Preview
private fun SelectVirtualCardTypeStepPreviewDark() {
    PreviewTheme {
    }
}

@Composable
fun VirtualCardTypeItem(
    modifier: Modifier = Modifier,
    virtualCardType: VirtualCardType,
    isSelected: Boolean = false,
    onClick: (VirtualCardType) -> Unit,
) {
    // Modifier order matters here: the border and the clickable area are applied before the
    // padding, so both cover the full 141 by 200 dp tile, and the padding only moves the content
    // inward.
    Column(
        modifier = Modifier
            .size(width = 141.dp, height = 200.dp)
            .border(
                width = 1.dp,
                color = if (isSelected) ButtonCyprus else Gray,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable { onClick(virtualCardType) }
            .padding(horizontal = 8.dp, vertical = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Image, title and subtitle all come from the type, so a tile needs only its
        // VirtualCardType to render.
        val cardImage = virtualCardType.getCardImage()

        Image(
            modifier = Modifier.size(width = 81.dp, height = 56.dp),
            painter = cardImage,
            contentDescription = ""
        )

        // The spacers set the vertical gaps: 21 dp between image and title, then 4 dp before the
        // subtitle.
        Spacer(modifier = Modifier.size(21.dp))

        M3Text(
            text = virtualCardType.getCardTitle(),
            color = ButtonCyprus,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.size(4.dp))

        M3Text(
            text = virtualCardType.getCardSubtitle(),
            color = Gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Because this when has no else branch, it must cover every VirtualCardType value, so adding a
 * type fails to compile here until it has a drawable.
 */
@Composable
private fun VirtualCardType.getCardImage(): Painter = when (this) {
    VirtualCardType.LITE -> painterResource(id = R.drawable.ic_virtual_card_light)
    VirtualCardType.PREMIUM -> painterResource(id = R.drawable.ic_virtual_card_dark)
}

/**
 * Composable because stringResource reads resources from the current composition.
 */
@Composable
private fun VirtualCardType.getCardSubtitle(): String = when (this) {
    VirtualCardType.LITE -> stringResource(R.string.virtual_card_kyc)
    VirtualCardType.PREMIUM -> stringResource(R.string.virtual_card_minute)
}

@Composable
private fun VirtualCardType.getCardTitle(): String = when (this) {
    VirtualCardType.LITE -> stringResource(R.string.virtual_card_one_time)
    VirtualCardType.PREMIUM -> stringResource(R.string.virtual_card_unlimited)
}
