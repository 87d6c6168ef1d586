/*
 * Supplies slot contents and two previews for ReportUserContent. The pieces are a white semibold
 * submit label, a LoadingContent wrapper, a decorative close icon and a hint label. Each preview
 * builds a TraderProfileContract.State from the literal "123" and ProfileState.None. It then
 * passes two no-op actions and a no-op String callback, so typing or tapping in the preview
 * changes nothing.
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
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.White
import com.jalrivio.shared.features.profile.ui.trader.ProfileState
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileContract
import androidx.compose.ui.text.font.FontWeight

@Composable
private fun RowScope.submitButtonText() {
    M3Text(
        text = stringResource(id = R.string.submit),
        fontSize = 16.sp,
        color = White,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
private fun RowScope.loadingButtonContent() {
    LoadingContent()
}

@Composable
private fun closeIconContent() {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        tint = Black_op87
    )
}

/**
 * Leaves font size and weight at the M3Text defaults, unlike the button labels, and uses
 * Black_White_TextColor.
 */
@Composable
private fun typeIssueHintText() {
    M3Text(
        text = stringResource(id = R.string.type_the_issue),
        color = Black_White_TextColor,
    )
}

/**
 * Takes a String so its reference fits the String-accepting fourth parameter of ReportUserContent;
 * the value is discarded.
 */
private fun emptyStringCallback(
    it: String
) {}

private fun emptyCallback() {}

private fun emptyStringCallbackAlt(
    it: String
) {}

private fun emptyCallbackAlt() {}

private fun emptyActionOne() {}

private fun emptyActionTwo() {}

@Preview
@Composable
private fun previewReportUserContent() {

    // Positional arguments: "123" first and ProfileState.None second. The preview always renders
    // this one fixed state.
    val state = TraderProfileContract.State(
        "123",
        ProfileState.None
    )

    ReportUserContent(
        state,
        ::emptyCallback,
        ::emptyActionOne,
        ::emptyStringCallback
    )

}

@Preview
@Composable
private fun previewReportUserContentAlt() {

    val state = TraderProfileContract.State(
        "123",
        ProfileState.None
    )

    ReportUserContent(
        state,
        ::emptyCallbackAlt,
        ::emptyActionTwo,
        ::emptyStringCallbackAlt
    )

}
