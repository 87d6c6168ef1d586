/*
 * Supplies button and icon slot contents plus two previews for BlockUserContent. The block label
 * is white and the cancel label is Black_op87. Both are semibold 16sp text read from string
 * resources. The loading piece only delegates to LoadingContent. Each preview passes false as the
 * first argument and three separate no-op references, so the content renders without any action
 * having an effect.
 */
package com.jalrivio.android.profile.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.White
import androidx.compose.ui.text.font.FontWeight

@Composable
private fun RowScope.blockButtonText() {
    M3Text(
        text = stringResource(id = R.string.block),
        fontSize = 16.sp,
        color = White,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
private fun RowScope.loadingButtonContent() {
    LoadingContent()
}

/**
 * A null contentDescription marks the close icon as decorative for accessibility services.
 */
@Composable
private fun closeIconContent() {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        tint = Black_op87
    )
}

/**
 * Differs from the block label only in its string resource and in using Black_op87 instead of
 * White.
 */
@Composable
private fun RowScope.cancelButtonText() {
    M3Text(
        text = stringResource(id = R.string.cancel),
        fontSize = 16.sp,
        color = Black_op87,
        fontWeight = FontWeight.SemiBold
    )
}

private fun emptyCallbackOne() {}

private fun emptyCallbackTwo() {}

private fun emptyActionOne() {}

private fun emptyActionTwo() {}

private fun emptyActionThree() {}
private fun emptyActionFour() {}

/**
 * Both previews pass the same false flag, so they render identical output and differ only in which
 * no-op references they bind.
 */
@Preview
@Composable
private fun previewBlockUserContent() {

    BlockUserContent(
        false,
        ::emptyCallbackOne,
        ::emptyCallbackTwo,
        ::emptyActionOne
    )

}

@Preview
@Composable
private fun previewBlockUserSheet() {

    BlockUserContent(
        false,
        ::emptyActionTwo,
        ::emptyActionThree,
        ::emptyActionFour
    )

}
