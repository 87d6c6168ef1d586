/*
 * Renders the typing field in light and dark modes from the same sample state, with a no-op event
 * handler so any input goes nowhere.
 */
package com.jalrivio.android.trade.open.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.jalrivio.shared.features.trade.previews.OpenTradePreviews

@PreviewLightDark
@Composable
private fun PreviewTypingFieldAlt() =
    TypingField(state = OpenTradePreviews.openTradeStatesState(), onEvent = {})

@PreviewLightDark
@Composable
private fun PreviewTypingField() =
    TypingField(state = OpenTradePreviews.openTradeStatesState(), onEvent = {})
