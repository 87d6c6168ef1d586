/*
 * Where a message sits within one chatter's run.
 */
package com.jalrivio.shared.features.trade.ui.open

enum class ChatMessagePlacement {
    TOP,
    MIDDLE,
    BOTTOM,
}
