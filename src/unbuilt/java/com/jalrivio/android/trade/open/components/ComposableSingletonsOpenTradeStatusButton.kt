/*
 * Holds two composable lambdas that each lay out the same seven OpenTradeStatusButton samples in a
 * full-width column: one on the default surface and one on a White background. Each lambda calls a
 * column builder, which calls the per-state functions in a fixed order: in progress, escrowed,
 * paid, paid with countdown, canceled, under dispute, completed. Every sample after the first puts
 * an 8.dp Spacer before its button, so the gaps fall between items rather than above the first
 * one. All buttons get empty lists and no-op click handlers.
 */
package com.jalrivio.android.trade.open.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.theme.White
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.trades.OpenTradeStatus

@Suppress("ktlint")
object ComposableSingletonsOpenTradeStatusButton {
  @JvmField
  var statusesLambda: @Composable () -> Unit = @Composable {
    previewStatusesColumn()}

  @Composable
  fun previewStatusesColumn(){
		// The 16.dp padding insets every sample from the column edges; with no background set
		// here, the samples sit on whatever surface hosts the column.
		Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
    previewInProgressStatus()
    previewEscrowedStatus()
    previewPaidStatus()
    previewPaidCountdownStatus()
    previewCanceledStatus()
    previewUnderDisputeStatus()
    previewCompletedStatus()}
	}

  @Composable
  fun previewInProgressStatus(){
		OpenTradeStatusButton(Modifier.fillMaxWidth(), OpenTradeStatus(TradeState.IN_PROGRESS, "The trade has started. Waiting for exampleseller to escrow the funds.", emptyList()), {}) 
	}

  @Composable
  fun previewEscrowedStatus(){
		Spacer(Modifier.height(8.dp))
		OpenTradeStatusButton(Modifier.fillMaxWidth(), OpenTradeStatus(TradeState.IN_PROGRESS_ESCROWED, "When time is up, the seller has the right to cancel the trade.", emptyList()), {}) 
	}

  @Composable
  fun previewPaidStatus(){
		Spacer(Modifier.height(8.dp))
		OpenTradeStatusButton(Modifier.fillMaxWidth(), OpenTradeStatus(TradeState.IN_PROGRESS_PAID, "Waiting for exampleseller to release the funds.", emptyList()), {}) 
	}

  @Composable
  fun previewPaidCountdownStatus(){
		Spacer(Modifier.height(8.dp))
		// Same IN_PROGRESS_PAID state as previewPaidStatus, but with an empty message and a
		// countdown passed by name, so these two samples differ only in those two fields.
		OpenTradeStatusButton(Modifier.fillMaxWidth(), OpenTradeStatus(TradeState.IN_PROGRESS_PAID, "", emptyList(), countdown = "01:56:21"), {}) 
	}

  @Composable
  fun previewCanceledStatus(){
		Spacer(Modifier.height(8.dp))
		OpenTradeStatusButton(Modifier.fillMaxWidth(), OpenTradeStatus(TradeState.CANCELED, "The trade has been cancelled by you, 7 min ago.", emptyList()), {}) 
	}

  @Composable
  fun previewUnderDisputeStatus(){
		Spacer(Modifier.height(8.dp))
		// This sample and the countdown one are the only ones with an empty message, and this one
		// also has no countdown.
		OpenTradeStatusButton(Modifier.fillMaxWidth(), OpenTradeStatus(TradeState.UNDER_DISPUTE, "", emptyList()), {}) 
	}

  @Composable
  fun previewCompletedStatus(){
		Spacer(Modifier.height(8.dp))
		OpenTradeStatusButton(Modifier.fillMaxWidth(), OpenTradeStatus(TradeState.COMPLETED, "exampleseller released the funds. Trade has been completed.", emptyList()), {}) 
	}

  /**
   * Counterpart of statusesLambda for the White-background column, with the same static field
   * shape and a single forwarding call.
   */
  @JvmField
  var statusesOnWhiteLambda: @Composable () -> Unit = @Composable {
    previewStatusesOnWhiteColumn()}

  @Composable
  fun previewStatusesOnWhiteColumn(){
		// background comes before padding, so the White also fills the 16.dp padding, not only the
		// inner area.
		Column(modifier = Modifier.fillMaxWidth().background(White).padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
    previewInProgressStatusOnWhite()
    previewEscrowedStatusOnWhite()
    previewPaidStatusOnWhite()
    previewPaidCountdownStatusOnWhite()
    previewCanceledStatusOnWhite()
    previewUnderDisputeStatusOnWhite()
    previewCompletedStatusOnWhite()}
	}

  /**
   * Each OnWhite function builds the same OpenTradeStatus as its plain counterpart above, so a
   * change to one sample's data needs the same change in its twin to keep the two columns
   * comparable.
   */
  @Composable
  fun previewInProgressStatusOnWhite(){
		OpenTradeStatusButton(Modifier.fillMaxWidth(), OpenTradeStatus(TradeState.IN_PROGRESS, "The trade has started. Waiting for exampleseller to escrow the funds.", emptyList()), {}) 
	}

  @Composable
  fun previewEscrowedStatusOnWhite(){
		Spacer(Modifier.height(8.dp))
		OpenTradeStatusButton(Modifier.fillMaxWidth(), OpenTradeStatus(TradeState.IN_PROGRESS_ESCROWED, "When time is up, the seller has the right to cancel the trade.", emptyList()), {}) 
	}

  @Composable
  fun previewPaidStatusOnWhite(){
		Spacer(Modifier.height(8.dp))
		OpenTradeStatusButton(Modifier.fillMaxWidth(), OpenTradeStatus(TradeState.IN_PROGRESS_PAID, "Waiting for exampleseller to release the funds.", emptyList()), {}) 
	}

  @Composable
  fun previewPaidCountdownStatusOnWhite(){
		Spacer(Modifier.height(8.dp))
		OpenTradeStatusButton(Modifier.fillMaxWidth(), OpenTradeStatus(TradeState.IN_PROGRESS_PAID, "", emptyList(), countdown = "01:56:21"), {}) 
	}

  @Composable
  fun previewCanceledStatusOnWhite(){
		Spacer(Modifier.height(8.dp))
		OpenTradeStatusButton(Modifier.fillMaxWidth(), OpenTradeStatus(TradeState.CANCELED, "The trade has been cancelled by you, 7 min ago.", emptyList()), {}) 
	}

  @Composable
  fun previewUnderDisputeStatusOnWhite(){
		Spacer(Modifier.height(8.dp))
		OpenTradeStatusButton(Modifier.fillMaxWidth(), OpenTradeStatus(TradeState.UNDER_DISPUTE, "", emptyList()), {}) 
	}

  @Composable
  fun previewCompletedStatusOnWhite(){
		Spacer(Modifier.height(8.dp))
		// Last item, so nothing follows it; a new sample added after it needs its own leading 8.dp
		// Spacer and a call from previewStatusesOnWhiteColumn.
		OpenTradeStatusButton(Modifier.fillMaxWidth(), OpenTradeStatus(TradeState.COMPLETED, "exampleseller released the funds. Trade has been completed.", emptyList()), {}) 
	}
}
