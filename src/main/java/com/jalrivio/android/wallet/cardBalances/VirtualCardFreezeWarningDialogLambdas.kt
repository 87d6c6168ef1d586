/*
 * Keeps composable lambdas for the card-freeze warning dialog as object vals, so the same
 * instances can be handed out as content. Two show the dialog with false and no-op callbacks.
 * Three fill RowScope slots: a bold white freeze label, a padded semibold cancel label and a
 * loading indicator.
 */
package com.jalrivio.android.wallet.cardBalances

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.White
import androidx.compose.ui.text.font.FontWeight

object VirtualCardFreezeWarningDialogLambdas {
    
    val renderFreezeWarningDialog: @Composable () -> Unit = {
        VirtualCardFreezeWarningDialog(
            false,
            {},
            {}
        )
    }
    
    /**
     * Passes the same arguments as renderFreezeWarningDialog, so both render identically.
     */
    val renderFreezeWarningDialogAlt: @Composable () -> Unit = {
        VirtualCardFreezeWarningDialog(
            false,
            {},
            {}
        )
    }
    
    val renderFreezeCardLabel: @Composable (RowScope.() -> Unit) = {
        M3Text(
            text = stringResource(id = R.string.virtual_card_freeze_card),
            color = White,
            fontWeight = FontWeight.Bold
        )
    }
    
    /**
     * Unlike the freeze label, this one sets its own 25 by 8 dp padding and a 14 sp size, in
     * Cyprus_White rather than White.
     */
    val renderCancelButtonLabel: @Composable (RowScope.() -> Unit) = {
        M3Text(
            text = stringResource(id = R.string.cancel),
            modifier = Modifier.padding(horizontal = 25.dp, vertical = 8.dp),
            color = Cyprus_White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
    
    val renderFreezeLoadingButton: @Composable (RowScope.() -> Unit) = {
        LoadingContent()
    }
}
