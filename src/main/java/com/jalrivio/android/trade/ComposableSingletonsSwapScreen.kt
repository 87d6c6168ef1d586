/*
 * Renders the heading for the swap screen's latest-activity section with the shared M3Text
 * component. Its LazyItemScope receiver means it can only be called from inside a lazy list item
 * block.
 */
package com.jalrivio.android.trade

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black_White
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun LazyItemScope.LatestActivityItem()
{
	// Padding is applied in two steps: 18 dp above and 7 dp below, then 21 dp on each side. This
	// keeps the heading closer to the rows under it than to what sits above.
	M3Text(
		stringResource(R.string.swap_latest_activity),
		Modifier.padding(top = 18.dp, bottom = 7.dp).padding(horizontal = 21.dp),
		Black_White,
		18.sp,
		fontWeight = FontWeight.SemiBold
	)
}
