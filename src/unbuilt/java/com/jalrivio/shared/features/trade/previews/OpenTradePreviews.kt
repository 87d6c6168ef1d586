/*
 * Builds fixed sample trade data for previews of the open-trade screens. openTrade joins
 * openTradeDetails and openTradeStatus. The three state builders each wrap that trade in an
 * OpenTradeContract.State, and they differ only in currentScreen. trade builds a separate
 * list-level Trade with its own sample values. Every call constructs new objects, and timestamps
 * come from now(), so the results depend on when a builder runs.
 */
package com.jalrivio.shared.features.trade.previews

import amounts.CryptoAmount

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.payments.TraderBadge
import com.jalrivio.shared.domain.trader.IPDetails
import com.jalrivio.shared.domain.trader.Trader
import com.jalrivio.shared.domain.trader.VerificationDetails
import com.jalrivio.shared.domain.trader.VerificationDetailsDocument
import com.jalrivio.shared.domain.trades.MessagingUpdates
import com.jalrivio.shared.domain.trades.OpenTrade
import com.jalrivio.shared.domain.trades.OpenTradeAction
import com.jalrivio.shared.domain.trades.OpenTradeActionType
import com.jalrivio.shared.domain.trades.OpenTradeDetails
import com.jalrivio.shared.domain.trades.OpenTradeStatus
import com.jalrivio.shared.domain.trades.Trade
import com.jalrivio.shared.domain.trades.TradeActionConfirmation
import com.jalrivio.shared.domain.trades.TradeType
import com.jalrivio.shared.features.trade.ui.open.DetailsState
import com.jalrivio.shared.features.trade.ui.open.LinkWarningModalState
import com.jalrivio.shared.features.trade.ui.open.MessageActionModalState
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract
import com.jalrivio.shared.features.trade.ui.open.OpenTradeScreenType

/**
 * Holds no state, so the builders can be called in any order and any number of times.
 */
object OpenTradePreviews {
    fun openTrade(): OpenTrade {
        // Details and status are rebuilt on each call, so every returned trade gets a fresh
        // createdAt and lastSeen.
        return OpenTrade(
            details = openTradeDetails(),
            status = openTradeStatus(),
        )
    }

    fun openTradeDetails(): OpenTradeDetails {
        // The fiat amount of 100 lies between min 50 and max 150, and limit repeats the crypto
        // amount of 0.0016. The trader mixes states: both IP records are marked blocked, the
        // country-code and phone flags are null while details and documents are verified, and all
        // three badges are set.
        return OpenTradeDetails(
            id = "14156",
            type = TradeType.BUYING,
            cryptoAmount = CryptoAmount.fromDouble(0.0016, null),
            fiatAmount = CryptoAmount.fromInt(100),
            coin = Crypto.bitcoin,
            paymentMethod = PaymentMethod(id = "PayPal", name = "PayPal"),
            currency = Currency.USD,
            limit = CryptoAmount.fromDouble(0.0016, null),
            min = CryptoAmount.fromInt(50),
            max = CryptoAmount.fromInt(150),
            message = "Hello",
            raw = null,
            createdAt = now(),
            trader = Trader(
                username = "preview_trader",
                rating = 4.8f,
                lastSeen = now(),
                fromIP = IPDetails(
                    country = Country(
                        name = "Germany",
                        code = "de",
                        flag = "",
                    ),
                    isBlocked = true
                ),
                currentIP = IPDetails(
                    country = Country(
                        name = "Germany",
                        code = "de",
                        flag = "",
                    ),
                    isBlocked = true,
                ),
                verificationDetails = VerificationDetails(
                    isCountryCodeVerified = null,
                    isPhoneNumberVerified = null,
                    areDetailsVerified = true,
                    areDocumentsVerified = true,
                    document = VerificationDetailsDocument(
                        type = "Driving Licence",
                        countryCode = Country(
                            name = "Germany",
                            code = "de",
                            flag = "",
                        )
                    )
                ),
                badges = TraderBadge(true, true, true),
            )
        )
    }

    fun openTradeStatus(): OpenTradeStatus {
        // CANCEL and MARK_PAID are loading while DISPUTE is not, so one status covers both button
        // states, and every action carries a confirmation.
        return OpenTradeStatus(
            state = TradeState.IN_PROGRESS,
            message = "",
            actions = listOf(
               OpenTradeAction(
                   id = OpenTradeActionType.CANCEL,
                   label = "Cancel",
                   isLoading = true,
                   confirmation = TradeActionConfirmation(title = "", body = ""),
               ),
                OpenTradeAction(
                    id = OpenTradeActionType.MARK_PAID,
                    label = "Mark as paid",
                    isLoading = true,
                    confirmation = TradeActionConfirmation(title = "", body = ""),
                ),
                OpenTradeAction(
                    id = OpenTradeActionType.DISPUTE,
                    label = "Dispute",
                    isLoading = false,
                    confirmation = TradeActionConfirmation(title = "", body = ""),
                ),
            )
        )
    }

    /**
     * Details-screen state with the unread flag set, MessagingUpdates at its defaults and every
     * modal and attachment state at None. Its id matches the one in openTradeDetails, so the
     * wrapped trade and the state agree.
     */
    fun openTradeDetailsState(): OpenTradeContract.State {
        return OpenTradeContract.State(
            id = "14156",
            trade = DetailsState.Details(
                openTrade()
            ),
            hasUserNotReadMessages = true,
            messages = MessagingUpdates(),
            message = "",
            isLinkWarningModalOpen = LinkWarningModalState.None,
            messageActionModal = MessageActionModalState.None,
            attachmentState = OpenTradeContract.State.AttachmentState.None,
            currentScreen = OpenTradeScreenType.DETAILS,
        )
    }

    /**
     * Identical to openTradeDetailsState except that currentScreen is CHAT. A change to one of
     * these three builders needs the same change in the other two to keep the previews consistent.
     */
    fun openTradeChatState(): OpenTradeContract.State {
        return OpenTradeContract.State(
            id = "14156",
            trade = DetailsState.Details(
                openTrade()
            ),
            hasUserNotReadMessages = true,
            messages = MessagingUpdates(),
            message = "",
            isLinkWarningModalOpen = LinkWarningModalState.None,
            messageActionModal = MessageActionModalState.None,
            attachmentState = OpenTradeContract.State.AttachmentState.None,
            currentScreen = OpenTradeScreenType.CHAT,
        )
    }

    /**
     * Identical to openTradeDetailsState except that currentScreen is STATES.
     */
    fun openTradeStatesState(): OpenTradeContract.State {
        return OpenTradeContract.State(
            id = "14156",
            trade = DetailsState.Details(
                openTrade()
            ),
            hasUserNotReadMessages = true,
            messages = MessagingUpdates(),
            message = "",
            isLinkWarningModalOpen = LinkWarningModalState.None,
            messageActionModal = MessageActionModalState.None,
            attachmentState = OpenTradeContract.State.AttachmentState.None,
            currentScreen = OpenTradeScreenType.STATES,
        )
    }

    /**
     * Unlike the open-trade builders, this returns a selling trade in EUR with the jalrivio coin,
     * SAMPLE amounts and a plain trader name, marked as read.
     */
    fun trade(): Trade {
        return Trade(
            id = "4459${(1..100).random()}",
            type = TradeType.SELLING,
            state = TradeState.IN_PROGRESS,
            coin = Crypto.jalrivio,
            paymentMethod = PaymentMethod(id = "PayPal", name = "PayPal"),
            cryptoAmount = CryptoAmount.SAMPLE_AMOUNT,
            fiatAmount = CryptoAmount.SAMPLE_AMOUNT,
            fiatCurrency = Currency(code = "EUR", name = "Euro", sign = "\u20ac"),
            limit = CryptoAmount.SAMPLE_LIMIT,
            createdAt = now(),
            trader = "demo_trader",
            isUnread = false
        )
    }
}
