/*
 * Holds fixed composable lambdas for the action dialog: two button contents and six blocks that
 * each build a sample OpenTradeActionState.Active from an OpenTradeAction, a matching
 * OpenTradeActionRequest and false. Each block then renders that state through
 * ActionDialogContent, with the user name "sampleuser" and an empty callback. The six blocks form
 * three pairs with the same data, covering the RELEASE, CANCEL and FEEDBACK action types. No block
 * reads outside state, so each one draws the same dialog every time it runs.
 */
package com.jalrivio.android.trade.open.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.shared.domain.trades.OpenTradeAction
import com.jalrivio.shared.domain.trades.OpenTradeActionRequest
import com.jalrivio.shared.domain.trades.OpenTradeActionType
import com.jalrivio.shared.domain.trades.TradeActionConfirmation
import com.jalrivio.shared.features.trade.ui.open.OpenTradeActionState
import com.jalrivio.android.design.stringResource

/**
 * Kept as vals of a singleton object, so each lambda instance is created once, when the object is
 * first used, and shared by every caller instead of being allocated on each composition.
 */
internal object `ComposableSingletons$ActionDialogKt` {
  // Content of the confirm button while the action is in progress.
  internal val `lambda$1605480303`: @Composable RowScope.() -> Unit = {
      LoadingContent()
  }

  // Label of the dismiss button.
  internal val `lambda$1708977060`: @Composable RowScope.() -> Unit = {
      M3Text(stringResource(R.string.cancel), color = ButtonCyprus)
  }

  /**
   * Release sample: only the RELEASE blocks give TradeActionConfirmation a third text, and
   * PerformRelease is constructed fresh with no arguments.
   */
  internal val `lambda$-1522984374`: @Composable () -> Unit = {
      val release = OpenTradeActionRequest.PerformRelease()
      val action = OpenTradeAction(
          OpenTradeActionType.RELEASE,
          "Release",
          true,
          TradeActionConfirmation(
              "Release the funds?",
              "Remember to release only once you have received the payment.",
              "SMS Verification Code"
          )
      )
      val state = OpenTradeActionState.Active(action, release, false)
      val user = "sampleuser"
      ActionDialogContent(state, user, {})
  }

  /**
   * Cancel sample: the type is CANCEL while the title and confirmation texts are the same as in
   * the feedback blocks; PerformCancel is referenced as an object, not constructed.
   */
  internal val `lambda$-117849330`: @Composable () -> Unit = {
      val tradeUser = "sampleuser"
      val action = OpenTradeAction(
          OpenTradeActionType.CANCEL,
          "Leave feedback",
          true,
          TradeActionConfirmation(
              "Rate your experience with samplepartner",
              "Your review will be posted in the user\u2019s profile."
          )
      )
      val request = OpenTradeActionRequest.PerformCancel
      val state = OpenTradeActionState.Active(action, request, false)
      ActionDialogContent(state, tradeUser, {})
  }

  /**
   * Feedback sample: PerformFeedback is the only request here built with data, 4 and an empty
   * string, while the release and cancel requests take none.
   */
  internal val `lambda$-1403000977`: @Composable () -> Unit = {
      val tradeUser = "sampleuser"
      val action = OpenTradeAction(
          OpenTradeActionType.FEEDBACK,
          "Leave feedback",
          true,
          TradeActionConfirmation(
              "Rate your experience with samplepartner",
              "Your review will be posted in the user\u2019s profile."
          )
      )
      val request = OpenTradeActionRequest.PerformFeedback(4, "")
      val state = OpenTradeActionState.Active(action, request, false)
      ActionDialogContent(state, tradeUser, {})
  }

  /**
   * Same values as the first cancel block, declared in a different order, so both render an
   * identical dialog.
   */
  internal val `lambda$332600206`: @Composable () -> Unit = {
      val request = OpenTradeActionRequest.PerformCancel
      val action = OpenTradeAction(
          OpenTradeActionType.CANCEL,
          "Leave feedback",
          true,
          TradeActionConfirmation(
              "Rate your experience with samplepartner",
              "Your review will be posted in the user\u2019s profile."
          )
      )
      val state = OpenTradeActionState.Active(action, request, false)
      val user = "sampleuser"
      ActionDialogContent(state, user, {})
  }

  /**
   * Matches the first feedback block value for value; only the order of the local declarations
   * differs.
   */
  internal val `lambda$2464153`: @Composable () -> Unit = {
      val request = OpenTradeActionRequest.PerformFeedback(4, "")
      val action = OpenTradeAction(
          OpenTradeActionType.FEEDBACK,
          "Leave feedback",
          true,
          TradeActionConfirmation(
              "Rate your experience with samplepartner",
              "Your review will be posted in the user\u2019s profile."
          )
      )
      val state = OpenTradeActionState.Active(action, request, false)
      val user = "sampleuser"
      ActionDialogContent(state, user, {})
  }

  /**
   * Matches the first release block; the PerformRelease request is passed inline instead of
   * through a local.
   */
  internal val `lambda$-1323047180`: @Composable () -> Unit = {
      val action = OpenTradeAction(
          OpenTradeActionType.RELEASE,
          "Release",
          true,
          TradeActionConfirmation(
              "Release the funds?",
              "Remember to release only once you have received the payment.",
              "SMS Verification Code"
          )
      )
      val state = OpenTradeActionState.Active(action, OpenTradeActionRequest.PerformRelease(), false)
      val user = "sampleuser"
      ActionDialogContent(state, user, {})
  }
}
