/*
 * Lists the trade feature's navigation routes, which hold only an OpenTradeRoute.
 */
package com.jalrivio.android.trade

import com.jalrivio.android.trade.open.OpenTradeRoute

val tradeRoutes =
	listOf(OpenTradeRoute())
