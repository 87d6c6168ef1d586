/*
 * Provides a white back-arrow icon with no content description, exposed through a lambda property
 * so it can be passed as no-argument composable slot content.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalrivio.android.R

internal val ovalBackIconLambda: (@Composable () -> Unit)
    get() = { ovalBackIconContent() }

@Composable
private fun ovalBackIconContent() = Icon(
    painter = painterResource(R.drawable.ic_back),
    contentDescription = null,
    tint = Color.White,
)
