/*
 * Steps of a selfie video prompt sequence, each variant carrying its own message string.
 */
package com.jalrivio.shared.features.account.ui.verification.session

sealed class SelfieVideoTimeState(open val message: String = "") {

    /**
     * Each variant overrides message, so readers get the variant's value, never the base
     * constructor's empty default.
     */
    data class Smile(override val message: String = "") : SelfieVideoTimeState()
    data class TurnRight(override val message: String = "") : SelfieVideoTimeState()
    data class TurnLeft(override val message: String = "") : SelfieVideoTimeState()
    data class None(override val message: String = "") : SelfieVideoTimeState()
    data class Selfie(override val message: String = "") : SelfieVideoTimeState()

}
