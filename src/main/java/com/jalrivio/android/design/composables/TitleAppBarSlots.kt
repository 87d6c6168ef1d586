/*
 * Builds title bars with fixed placeholder content for TitleAppBar. Both bar functions pass a text
 * slot into the actions lambda and send back clicks to an empty handler, so they show static text
 * and respond to nothing.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black_White_TextColor

/**
 * This is declared on RowScope, so it can only be called from a row-scoped lambda such as
 * TitleAppBar's actions. It is identical to actionsTextSlot.
 */
@Composable
fun RowScope.titleTextSlot() {
    M3Text(text = "Text", color = Black_White_TextColor)
}

@Composable
fun RowScope.actionsTextSlot() {
    M3Text(text = "Text", color = Black_White_TextColor)
}

@Composable
fun backIconSlot() {
    // A null contentDescription makes accessibility services treat the icon as decorative.
    Icon(painter = painterResource(R.drawable.ic_back), contentDescription = null)
}

fun noOpBackAction() {
    //no-op
}

@Composable
fun titleBarWithTrailingText() {
    TitleAppBar(
        title = "title",
        onBackClicked = {
            noOpClickAction()
        },
        actions = {
            actionsTextSlot()
        })
}

fun noOpClickAction() {
    //no-op
}

@Composable
fun titleBarWithLeadingText() {
    TitleAppBar(
        title = "title",
        onBackClicked = {
            noOpBackAction()
        },
        actions = {
            titleTextSlot()
        })
}
