/*
 * Draws a square filter toggle button: a centred icon that changes with the expanded flag, plus a
 * small circular count badge that appears only while collapsed and at least one filter is applied.
 * The button keeps no state of its own. The caller passes `isExpanded` and the filter count, and
 * is expected to flip the flag from `onToggle`. The preview functions that follow call the button
 * with fixed values for collapsed-with-no-filters, collapsed-with-two and expanded.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.Geyser
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White

@Composable
fun ExpandFilterButton(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    filters: Int,
    onToggle: () -> Unit
) {
    // Clamps negative counts to zero (for example, -3 becomes 0), so a bad count hides the badge
    // instead of showing a negative number.
    val safeCount = if (filters < 0) 0 else filters
    // Zero content padding lets the constraint layout span the whole 48dp square rather than an
    // inset area.
    Button(
        onClick = onToggle,
        modifier = modifier.size(48.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Geyser),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Filling the button matters because the badge's percent sizes and edge margins are
        // measured against this layout's bounds.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (icon, badge) = createRefs()
            Icon(
                painter = if (isExpanded) {
                    painterResource(R.drawable.ic_chevron_up)
                } else {
                    painterResource(R.drawable.ic_filters)
                },
                contentDescription = null,
                modifier = Modifier.constrainAs(icon) {
                    // Linking both pairs of opposite edges with wrap-content size centres the icon
                    // horizontally and vertically.
                    linkTo(parent.start, parent.end)
                    linkTo(parent.top, parent.bottom)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                },
                tint = if (isExpanded) Black_op87 else ButtonCyprus
            )
            // Badge with the number of applied filters, only while collapsed
            if (!isExpanded && safeCount > 0) {
                // Only shown when collapsed with a positive count, so expanding hides the badge
                // even if filters are applied (the expanded preview passes 2 and shows none).
                Box(
                    modifier = Modifier
                        .constrainAs(badge) {
                            // Pinned to the top-end corner, 8dp in from the end and 10dp down from
                            // the top, overlapping the icon's area.
                            end.linkTo(parent.end, margin = 8.dp)
                            top.linkTo(parent.top, margin = 10.dp)
                            // Scaled to 37% of the parent's width and height; with the 48dp button
                            // from `size()` this is about 17.8dp on each side.
                            width = Dimension.percent(0.37f)
                            height = Dimension.percent(0.37f)
                        }
                        .background(Emperor, CircleShape)
                        .border(1.dp, Geyser, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Renders the clamped count as plain digits (for example, 2 becomes "2") at
                    // 10sp bold, centred in the circle.
                    M3Text(
                        text = safeCount.toString(),
                        color = White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * Collapsed with zero filters, so only the filters icon appears and no badge.
 */
@Composable
fun ExpandFilterButtonCollapsedNonAppliedFiltersPreview() {
    PreviewTheme {
        ExpandFilterButton(
            isExpanded = false,
            filters = 0,
            onToggle = {}
        )
    }
}

@Composable
fun ExpandFilterButtonCollapsedNonAppliedFiltersPreviewDark() {
    PreviewTheme {
        ExpandFilterButton(
            isExpanded = false,
            filters = 0,
            onToggle = {}
        )
    }
}

/**
 * Collapsed with two filters, which shows the badge with "2".
 */
@Composable
fun ExpandFilterButtonCollapsedAppliedFiltersPreview() {
    PreviewTheme {
        ExpandFilterButton(
            isExpanded = false,
            filters = 2,
            onToggle = {}
        )
    }
}

@Composable
fun ExpandFilterButtonCollapsedAppliedFiltersPreviewDark() {
    PreviewTheme {
        ExpandFilterButton(
            isExpanded = false,
            filters = 2,
            onToggle = {}
        )
    }
}

/**
 * Expanded state shows the chevron, and the badge is suppressed even though the count is 2.
 */
@Composable
fun ExpandFilterButtonExpandedPreview() {
    PreviewTheme {
        ExpandFilterButton(
            isExpanded = true,
            filters = 2,
            onToggle = {}
        )
    }
}

@Composable
fun ExpandFilterButtonExpandedPreviewDark() {
    PreviewTheme {
        ExpandFilterButton(
            isExpanded = true,
            filters = 2,
            onToggle = {}
        )
    }
}
