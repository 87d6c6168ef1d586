/*
 * Tracks a four-step onboarding flow as immutable snapshots. Each select or shown call returns a
 * copy with one field filled and isMovingForward true, and back returns a copy with the previous
 * step's field cleared and isMovingForward false. The step itself is never stored but derived from
 * which fields are set.
 */
package com.jalrivio.shared.features.listings.ui.listings

import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.PaymentMethod

data class OnBoardingState(
  val isVisible: Boolean,
  val welcomeScreenShown: Boolean = false,
  val listingType: ListingType? = null,
  val significantCryptos: List<Crypto> = emptyList(),
  val selectedCrypto: Crypto? = null,
  val significantPaymentMethods: List<PaymentMethod> = emptyList(),
  val selectedPaymentMethod: PaymentMethod? = null,
  val isMovingForward: Boolean = true
) {

  enum class Step { WELCOME, TYPE, CRYPTO, PAYMENT }

  /**
   * Checks the fields in flow order, so the first unset one decides the step; once all are set it
   * falls back to WELCOME.
   */
  val currentStep: Step
    get() = when {
      !welcomeScreenShown -> Step.WELCOME
      listingType == null -> Step.TYPE
      selectedCrypto == null -> Step.CRYPTO
      selectedPaymentMethod == null -> Step.PAYMENT
      else -> Step.WELCOME
    }

  /**
   * Divides the ordinal by the four entries: TYPE gives 0.25 and PAYMENT 0.75, so the value never
   * reaches 1.
   */
  val progress: Float
    get() = currentStep.ordinal / Step.entries.size.toFloat()

  /**
   * Returns null whenever the derived step is WELCOME, including the fully completed state.
   */
  fun back(): OnBoardingState? =
    when (currentStep) {
      Step.WELCOME -> null
      Step.TYPE -> copy(welcomeScreenShown = false, isMovingForward = false)
      Step.CRYPTO -> copy(listingType = null, isMovingForward = false)
      Step.PAYMENT -> copy(selectedCrypto = null, isMovingForward = false)
    }

  fun onWelcomeShown(): OnBoardingState = copy(welcomeScreenShown = true, isMovingForward = true)

  fun selectCrypto(crypto: Crypto): OnBoardingState =
    copy(selectedCrypto = crypto, isMovingForward = true)

  fun selectListingType(listingType: ListingType): OnBoardingState =
    copy(listingType = listingType, isMovingForward = true)

  fun selectPayment(payment: PaymentMethod): OnBoardingState =
    copy(selectedPaymentMethod = payment, isMovingForward = true)

}
