/*
 * Supplies slot contents and two previews for UnBlockUserContent. The unblock label is white and
 * the cancel label is Black_op87, both semibold 16sp from string resources. The loading piece
 * delegates to LoadingContent, and the close icon is ic_close tinted Black_op87. Each preview
 * passes false and three distinct no-op references, so the content renders with no action taking
 * effect.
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
private fun RowScope.unblockButtonText() {
    M3Text(
        text = stringResource(id = R.string.unblock),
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
 * A null contentDescription makes accessibility services skip the icon.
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
 * Matches the unblock label in size and weight but uses Black_op87 instead of White.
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

private fun emptyActionOne() {}

private fun emptyActionTwo() {}
private fun emptyActionThree() {}
private fun emptyActionFour() {}
private fun emptyActionFive() {}
private fun emptyActionSix() {}

/**
 * Both previews use the same false flag, so their output is identical and only the bound no-op
 * references differ.
 */
@Preview
@Composable
private fun previewUnBlockUserContentAlt() {

    UnBlockUserContent(
        false,
        ::emptyActionOne,
        ::emptyActionTwo,
        ::emptyActionThree
    )

}

@Preview
@Composable
private fun previewUnBlockUserContent() {

    UnBlockUserContent(
        false,
        ::emptyActionFour,
        ::emptyActionFive,
        ::emptyActionSix
    )

}
