/*
 * Two message-carrying result variants; being sealed, a when over them needs no else.
 */
package com.jalrivio.shared.domain.account

sealed class ExtraStepVerificationResponse {
    data class ExtraStepVerificationResponse201(val msg: String) : ExtraStepVerificationResponse()
    data class ExtraStepVerificationResponseOK(val msg: String) : ExtraStepVerificationResponse()
}
