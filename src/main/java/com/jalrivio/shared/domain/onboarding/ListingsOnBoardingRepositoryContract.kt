package com.jalrivio.shared.domain.onboarding

/**
 * Stores whether listings on-boarding is done; ListingsOnBoardingUseCase delegates here.
 */
interface ListingsOnBoardingRepositoryContract {

    /** Returns whether user success on-boarded listings or not  */
    fun isListingsOnBoarded(): Boolean

    /** Set that listings were on-boarded  */
    fun onListingsOnBoarded()
}
