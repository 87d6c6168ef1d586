/*
 * Models each action a user can request on an open trade as a sealed hierarchy, so a `when` over
 * it can cover every case. Each variant carries a `name` string. The two variants that need user
 * input expose `isSubmitEnabled` to gate submission.
 */
package com.jalrivio.shared.domain.trades

sealed class OpenTradeActionRequest {

  abstract val name: String

  object PerformCancel : OpenTradeActionRequest() {
    override val name = "cancel"
  }

  object PerformDispute : OpenTradeActionRequest() {
    override val name = "dispute"
  }

  object PerformEscrow : OpenTradeActionRequest() {
    override val name = "escrow"
  }

  data class PerformFeedback(
    val rating: Int,
    val description: String
  ) : OpenTradeActionRequest() {
    override val name = "feedback"
    /**
     * Feedback can be submitted only with a positive rating, so the default rating of 0 keeps it
     * disabled.
     */
    val isSubmitEnabled: Boolean get() = rating > 0
  }

  object PerformPaid : OpenTradeActionRequest() {
    override val name = "paid"
  }

  data class PerformRelease(
    val extraStepVerificationEnabled: Boolean = false,
    val extraStepVerificationCode: String = ""
  ) : OpenTradeActionRequest() {
    override val name = "release"
    val isSubmitEnabled: Boolean
      get() = if (extraStepVerificationEnabled) {
        // Only the length is checked, not the characters: "12345" disables submission and "123456"
        // enables it.
        extraStepVerificationCode.length == 6
      } else {
        // Without the extra step, release is always submittable, even with the default empty code.
        true
      }
  }
}
