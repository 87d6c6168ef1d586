/*
 * Shows TypingField holding a sample draft message, so the field is previewed filled rather than
 * empty. Each preview builds a default OpenTradeContract.State and copies it with only
 * typedMessage changed. Every other field keeps its default, so a change to those defaults also
 * changes these renders. onEvent is a no-op, so any event the field raises is discarded. Because
 * state is a fixed value here, the shown text never changes in interactive mode.
 */
package com.jalrivio.android.trade.open.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Concrete
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.android.trade.share.SharedFileThumbnail
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract.Event

@Preview
@Composable
private fun Preview() {
    PreviewTheme {
        // copy() on a fresh default State replaces only typedMessage. The rest of the state the
        // field reads comes from the defaults.
        TypingField(
            state = OpenTradeContract.State().copy(
                typedMessage = "Hi, when are you thinking of sending the fiat?"
            ),
            onEvent = { }
        )
    }
}

/**
 * This annotation sets no uiMode, so the preview renders in the same configuration as Preview.
 * Only the function name differs.
 */
@Preview
@Composable
private fun PreviewDark() {
    PreviewTheme {
        // This uses the same sample message and no-op handler as the light preview.
        TypingField(
            state = OpenTradeContract.State().copy(
                typedMessage = "Hi, when are you thinking of sending the fiat?"
            ),
            onEvent = { }
        )
    }
}
