/*
 * Supplies small slot contents and two Compose previews for BlockResultContent. The RowScope
 * pieces render either LoadingContent or the localized close label in white, semibold, 16sp text,
 * and the icon piece draws ic_close tinted Black_op87. Both previews pass the fixed name "Jordan"
 * and a no-op function reference, so the result content renders with sample data and no side
 * effects.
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
private fun RowScope.loadingButtonContent() {
    LoadingContent()
}

/**
 * The RowScope receiver limits calls to Row content, such as a button's content lambda.
 */
@Composable
private fun RowScope.closeButtonText() {
    M3Text(
        text = stringResource(id = R.string.close),
        fontSize = 16.sp,
        color = White,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * A null contentDescription makes accessibility services treat the icon as decorative.
 */
@Composable
private fun closeIconContent() {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        tint = Black_op87
    )
}

private fun emptyAction() {}

private fun emptyCallback() {}

@Preview
@Composable
private fun previewBlockResultContent() {

    val state = "Jordan"

    BlockResultContent(state, ::emptyAction)
}

@Preview
@Composable
private fun previewBlockResultContentDefault() {

    val state = "Jordan"

    BlockResultContent(state, ::emptyCallback)
}
