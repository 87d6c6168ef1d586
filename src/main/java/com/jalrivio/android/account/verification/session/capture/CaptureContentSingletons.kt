/*
 * Defines a white back-arrow icon with no content description, the same icon that
 * ovalBackIconLambda draws, wrapped in a lambda property for no-argument composable slots.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalrivio.android.R

internal val backIconLambda: (@Composable () -> Unit)
    get() = { backIconContent() }
@Composable
private fun backIconContent() = Icon(
    painter = painterResource(R.drawable.ic_back),
    contentDescription = null,
    tint = Color.White,
)
