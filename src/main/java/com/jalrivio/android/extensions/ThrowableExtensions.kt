/*
 * Turns an error into user-facing text during composition. A displayable error shows its own
 * message, or the generic string when that message is blank. A network error gets the network
 * string, and any other error gets the generic string.
 */
package com.jalrivio.android.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalrivio.android.R
import com.jalrivio.shared.domain.errors.DisplayableException
import com.jalrivio.shared.domain.errors.NetworkException

@Composable
fun Throwable.asText() = when(this) {
    is DisplayableException -> { this.displayableMessage.orDefault() }
    is NetworkException -> { stringResource(R.string.error_network) }
    else -> { stringResource(R.string.error_occurred) }
}

@Composable
private fun String.orDefault(): String =
    if (this.isBlank()) stringResource(R.string.error_occurred) else this
