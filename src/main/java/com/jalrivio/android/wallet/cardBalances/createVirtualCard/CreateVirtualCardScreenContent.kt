/*
 * Holds composable pieces for the create-virtual-card screen. Two previews render
 * CreateVirtualCardContent with an empty balance list and a no-op handler. The other three
 * functions supply button contents for loading, previous and back.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract
import androidx.compose.foundation.layout.width

/**
 * An empty balances list shows the content with nothing to list, and the handler ignores every
 * event.
 */
@Composable
fun previewScreen() = CreateVirtualCardContent(
    CreateVirtualCardContract.State(balances = emptyList()),
    {},
)

@Composable
fun previewScreenWithDefaultHandler() = CreateVirtualCardContent(
    CreateVirtualCardContract.State(balances = emptyList()),
    {},
)

/**
 * The RowScope receiver means it can only be called inside a Row-scoped slot, such as a button's
 * content lambda.
 */
@Composable
fun RowScope.loadingButtonContent() {
    LoadingContent()
}

/**
 * Shows a left chevron and the localized "previous" label, both in ButtonCyprus, with a 12dp gap
 * between them.
 */
@Composable
fun RowScope.previousButtonContent() {
    Icon(painterResource(R.drawable.ic_chevron_left), null, tint = ButtonCyprus)
    Spacer(Modifier.width(12.dp))
    Text(
        stringResource(R.string.previous),
        color = ButtonCyprus,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
fun backIconContent() {
    // The content description is null, so accessibility services treat the icon as decorative.
    Icon(painterResource(R.drawable.ic_back), null, tint = Emperor)
}
