/*
 * Shows a horizontal pager over a colour gradient, with a page indicator, and keeps it in sync
 * with a page index held by the caller. Swipes reach the caller through onPageSelected, and a new
 * selectedPage from the caller animates the pager. Each page is drawn with its distance from the
 * current scroll position, so content can react to how centred it is.
 */
package com.jalrivio.android.wallet.balances

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.composables.pager.HorizontalPagerIndicator
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Silver
import kotlin.math.absoluteValue

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FlexiblePager(
    modifier: Modifier = Modifier,
    color: ULong,
    indicatorAlpha: Float,
    pageCount: Int,
    selectedPage: Int,
    onPageSelected: (Int) -> Unit,
    pageContent: @Composable (Int, Float) -> Unit
) {
    // initialPage applies only when the state is first created; later selectedPage changes are
    // handled by the effect below. The lambda supplies the page count.
    val pagerState = rememberPagerState(initialPage = selectedPage) {
        pageCount
    }

    // Keyed on pagerState, so the collector lives as long as the state. snapshotFlow emits the
    // starting page and then each change of currentPage.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect {
            onPageSelected(it)
        }
    }

    LaunchedEffect(selectedPage) {
        // After a swipe, the caller's selectedPage already equals currentPage, so this check
        // avoids a redundant scroll.
        if (pagerState.currentPage != selectedPage) {
            pagerState.animateScrollToPage(selectedPage)
        }
    }

    // The gradient stays the solid colour down to 90% of the height and then fades to transparent
    // at the bottom. The ULong is passed to Color as a packed colour value.
    Column(
        modifier = modifier.background(
            brush =
            Brush.verticalGradient(
                0.0f to Color(color),
                0.9f to Color(color),
                1.0f to Color.Transparent
            )
        ).padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 32.dp)
        ) { page ->
            val pageOffset = pagerState.calculatePageOffset(page).absoluteValue
            // pageOffset is 0 for the settled current page and grows by 1 per page of distance.
            pageContent(page, pageOffset)
        }

        // indicatorAlpha lets the caller fade the indicator independently of the pages.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .alpha(indicatorAlpha)
                .padding(top = 16.dp, bottom = 16.dp),
            activeColor = ButtonCyprus,
            inactiveColor = Silver,
            6.dp,
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
fun PagerState.calculatePageOffset(page: Int): Float {
    // Example: with currentPage 2 and a fraction of 0.25, page 3 gives (2 − 3) + 0.25 = −0.75,
    // which the caller turns into 0.75. Page 2 gives 0.25.
    return ((currentPage - page) + currentPageOffsetFraction)
}
