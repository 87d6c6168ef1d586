/*
 * Composables draw the back and more icons from drawable resources, tinted Black_op87. None of
 * them carries @Preview.
 */
package com.jalrivio.android.profile.profile.content

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.Black_op87

@Composable
fun emptyAppBarPreview() {
}

/**
 * A null contentDescription means accessibility services skip this icon.
 */
@Composable
fun backIconPreview() = Icon(
    painter = painterResource(R.drawable.ic_back),
    contentDescription = null,
    tint = Black_op87
)

/**
 * Same as backIconPreview except for the ic_more drawable.
 */
@Composable
fun moreIconPreview() = Icon(
    painter = painterResource(R.drawable.ic_more),
    contentDescription = null,
    tint = Black_op87
)
