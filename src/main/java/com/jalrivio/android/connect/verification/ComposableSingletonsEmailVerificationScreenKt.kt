/*
 * Builds composable lambdas that each render EmailVerificationContent with one fixed State and a
 * no-op event handler. The three states shown are Loading, Success and Error wrapping
 * NetworkException. The second group of three lambdas repeats the first group with identical
 * content.
 */
package com.jalrivio.android.connect.verification

import androidx.compose.runtime.Composable
import com.jalrivio.shared.domain.errors.NetworkException
import com.jalrivio.shared.features.connect.ui.verification.EmailVerificationContract
import com.jalrivio.shared.features.connect.ui.verification.EmailVerificationState

// Preview content for each verification state; events are ignored.
object ComposableSingletonsEmailVerificationScreenKt {
    val loadingPreview: @Composable () -> Unit = {
        EmailVerificationContent(
            EmailVerificationContract.State("", EmailVerificationState.Loading)
        ) {}
    }

    val successPreview: @Composable () -> Unit = {
        EmailVerificationContent(
            EmailVerificationContract.State("", EmailVerificationState.Success)
        ) {}
    }

    /**
     * The error case is built with NetworkException as its cause, so this preview shows the Error
     * branch with that exception.
     */
    val errorPreview: @Composable () -> Unit = {
        EmailVerificationContent(
            EmailVerificationContract.State("", EmailVerificationState.Error(NetworkException))
        ) {}
    }

    /**
     * This lambda builds the same content as loadingPreview; secondSuccessPreview and
     * secondErrorPreview likewise match their first counterparts.
     */
    val secondLoadingPreview: @Composable () -> Unit = {
        EmailVerificationContent(
            EmailVerificationContract.State("", EmailVerificationState.Loading)
        ) {}
    }

    val secondSuccessPreview: @Composable () -> Unit = {
        EmailVerificationContent(
            EmailVerificationContract.State("", EmailVerificationState.Success)
        ) {}
    }

    val secondErrorPreview: @Composable () -> Unit = {
        EmailVerificationContent(
            EmailVerificationContract.State("", EmailVerificationState.Error(NetworkException))
        ) {}
    }
}
