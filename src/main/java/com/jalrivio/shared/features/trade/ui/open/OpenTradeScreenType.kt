/*
 * Names the three open-trade screens whose changes trigger screen-view analytics.
 */
package com.jalrivio.shared.features.trade.ui.open

enum class OpenTradeScreenType {
    CHAT, DETAILS, STATES
}
