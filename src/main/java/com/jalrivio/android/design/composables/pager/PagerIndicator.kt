/*
 * Draws dot indicators for a Compose pager and offsets a tab-row underline so it follows pager
 * scrolling. Both indicator composables lay out one inactive dot per page in a Row, then overlay a
 * single active dot whose x offset comes from currentPage plus currentPageOffsetFraction, so it
 * slides during a swipe. The tab modifier matches the pager's current and target pages to
 * TabPosition entries and interpolates the underline's left edge and width between them.
 */
package com.jalrivio.android.design.composables.pager

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import com.jalrivio.android.design.theme.Silver
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.max

/**
 * Draws one inactive dot per page with one active dot above them; horizontalPadding and
 * verticalPadding are a dot's width and height, and spacing is the gap between dots.
 */
@Composable
fun HorizontalPagerIndicator2(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color = LocalContentColor.current,
    inactiveColor: Color = Silver,
    horizontalPadding: Dp = 8.dp,
    verticalPadding: Dp = horizontalPadding,
    spacing: Dp = horizontalPadding,
    shape: Shape = CircleShape
) {
    Box(modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Box children draw in order, so these dots sit under the active dot declared after
            // the Row.
            repeat(pagerState.pageCount) {
                Box(modifier = Modifier.size(width = horizontalPadding, height = verticalPadding).background(color = inactiveColor, shape = shape))
            }
        }

        // Dot width plus spacing is the distance between the starts of neighbouring dots; with 8dp
        // each at density 2 that is 32px per page.
        val pagerCenterOffsetPx = LocalDensity.current.run { spacing.roundToPx() }
        val indicatorWidthPx = LocalDensity.current.run { horizontalPadding.roundToPx() }
        Box(
            modifier = Modifier
                .offset {
                    // Moves the active dot along with the pager's scroll position
                    val scrollOffsetInt =
                        pagerState.currentPage + pagerState.currentPageOffsetFraction
                    // Clamping to 0..pageCount-1 keeps the dot on the row during overscroll, and
                    // coerceAtLeast(0) stops the upper bound going below the lower one when there
                    // are no pages. Example: page 1 with fraction 0.5 gives 32 * 1.5 = 48px.
                    IntOffset(
                        x = (((indicatorWidthPx + pagerCenterOffsetPx) * scrollOffsetInt.coerceIn(
                            0f, (pagerState.pageCount - 1).coerceAtLeast(0).toFloat()
                        )).toInt()),
                        y = 0
                    )
                }
                .size(width = horizontalPadding, height = verticalPadding)
                .background(color = activeColor, shape = shape)
        )
    }
}

/**
 * Defaults give 8dp circular dots with 8dp gaps; verticalPadding and spacing follow
 * horizontalPadding unless passed.
 */
@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color = LocalContentColor.current,
    inactiveColor: Color = Silver,
    horizontalPadding: Dp = 8.dp,
    verticalPadding: Dp = horizontalPadding,
    spacing: Dp = horizontalPadding,
    shape: Shape = CircleShape,
) {
    Box(
        modifier = modifier
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(spacing), verticalAlignment = Alignment.CenterVertically) {
            repeat(pagerState.pageCount) { iteration ->
                Box(
                    modifier = Modifier.size(width = horizontalPadding, height = verticalPadding)
                        .background(color = inactiveColor, shape = shape)
                )
            }
        }
        val pagerCenterOffsetPx = LocalDensity.current.run { spacing.roundToPx() }
        val indicatorWidthPx = LocalDensity.current.run { horizontalPadding.roundToPx() }
        // Pager state is read inside the offset lambda, so scrolling moves the dot at layout time
        // without recomposing.
        Box(
            modifier = Modifier
                .offset {
                    // Moves the active dot along with the pager's scroll position
                    val scrollOffsetInt = pagerState.currentPage + pagerState.currentPageOffsetFraction
                    IntOffset(
                        x = (((indicatorWidthPx + pagerCenterOffsetPx) * scrollOffsetInt
                            .coerceIn(0f, (pagerState.pageCount - 1).coerceAtLeast(0).toFloat()))
                            .toInt()),
                        y = 0
                    )
                }
                .size(width = horizontalPadding, height = verticalPadding)
                .background(color = activeColor, shape = shape)
        )
    }
}

@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.pagerTabIndicatorOffset(
    pagerState: PagerState,
    tabPositions: List<TabPosition>,
): Modifier = composed {
    // With no pages the modifier adds no offset or width.
    if (pagerState.pageCount == 0) {
        this
    } else {
        // minOf keeps the index in range when there are fewer tabs than pages.
        val currentTabPosition = tabPositions[minOf(tabPositions.lastIndex, pagerState.currentPage)]
        // Null when the target page has no tab, which leaves the underline on the current tab.
        val nextTabPosition = tabPositions.getOrNull(pagerState.targetPage)

        val indicatorWidth: Dp
        val indicatorOffset: Dp
        if (nextTabPosition != null) {
            val difference = abs(pagerState.targetPage - pagerState.currentPage)
            // Dividing by the page distance spreads one swipe fraction across a multi-page jump,
            // and max(difference, 1) avoids dividing by zero when target equals current. Example:
            // fraction 0.4 toward a page two away gives 0.2. abs makes it direction-free, since
            // lerp already runs from current toward target.
            val rawOffset = abs(pagerState.currentPageOffsetFraction / max(difference, 1))
            indicatorOffset =
                lerp(currentTabPosition.left, nextTabPosition.left, rawOffset)
            indicatorWidth =
                lerp(currentTabPosition.width, nextTabPosition.width, rawOffset).absoluteValue
        } else {
            indicatorOffset = currentTabPosition.left
            indicatorWidth = currentTabPosition.width
        }
        // The indicator is pinned to the bottom start of the full-width tab row, then shifted by
        // the interpolated left edge and given the interpolated width.
        fillMaxWidth()
            .wrapContentSize(Alignment.Companion.BottomStart)
            .offset(
                indicatorOffset
            )
            .width(
                indicatorWidth
            )
    }
}

/**
 * Returns a Dp's magnitude as a Dp, used on the interpolated width.
 */
private val Dp.absoluteValue: Dp
    get() = value.absoluteValue.dp
