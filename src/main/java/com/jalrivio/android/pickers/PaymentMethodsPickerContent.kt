package com.jalrivio.android.pickers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.black_White_6Opacity
import com.jalrivio.android.design.theme.black_op87
import com.jalrivio.android.design.theme.buttonCyprus
import com.jalrivio.android.design.theme.loginButtonText
import app.core.s_2

// Header shown above the payment method categories
internal val chooseCategoryItem: @Composable LazyItemScope.() -> Unit = {
    M3Text(
        text = stringResource(R.string.payment_method_picker_choose_category),
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        color = buttonCyprus,
        fontSize = 10.sp,
        fontWeight = s_2.A,
    )
}

// Header shown above the payment methods
internal val chooseMethodItem: @Composable LazyItemScope.() -> Unit = {
    M3Text(
        text = stringResource(R.string.payment_method_picker_choose_method),
        modifier = Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 8.dp),
        color = buttonCyprus,
        fontSize = 10.sp,
        fontWeight = s_2.A,
    )
}

/**
 * Slot content for a button row; the label takes the loginButtonText color.
 */
internal val seeOffersButtonContent: @Composable RowScope.() -> Unit = {
    M3Text(
        text = stringResource(R.string.see_offers),
        color = loginButtonText,
    )
}

/**
 * A null content description marks the icon as decorative, so accessibility services skip it.
 */
internal val cancelIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_cancel),
        contentDescription = null,
        tint = black_op87,
    )
}

/**
 * Kept as a top-level value so callers pass the same lambda instance on every recomposition.
 */
internal val searchIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_search),
        contentDescription = "",
        tint = black_White_6Opacity,
    )
}

/**
 * Draws nothing; fills a button content slot that must be supplied but should stay blank.
 */
internal val emptyButtonContent: @Composable RowScope.() -> Unit = {
}
