/*
 * Previews UserStatusTime and UserStatus with lastSeen set to the current instant from
 * kotlinx.datetime's Clock.System, so what is shown depends on when the preview runs. The
 * UserStatus previews also pass a fixed sample name and a TraderBadge with all three flags set, at
 * a fixed 500dp width.
 */
package com.jalrivio.android.design.composables.status

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalrivio.shared.domain.payments.TraderBadge
import kotlinx.datetime.Clock

@Preview(name = "User Status Time Alt", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun userStatusTimeAltPreview() {
    // Clock.System.now() is called in the composable body without remember, so each recomposition
    // reads a new instant.
    UserStatusTime(
        lastSeen = Clock.System.now()
    )
}

@Preview(name = "User Status Time", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun userStatusTimePreview() {
    UserStatusTime(
        lastSeen = Clock.System.now()
    )
}

@Preview(name = "User Status Badge", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun userStatusBadgePreview() {
    val lastSeen = Clock.System.now()
    // Every flag is true, so this preview covers the case where all badge options are on at once.
    val status = TraderBadge(
        showGoldenCoin = true,
        showVerifiedCheckmark = true,
        isVerified = true
    )
    // A fixed width of 500dp keeps the layout the same no matter how wide the preview pane is.
    UserStatus(
        modifier = Modifier.width(500.dp),
        displayName = "Alex Sample",
        status = status,
        lastSeen = lastSeen
    )
}

@Preview(name = "User Status", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun userStatusPreview() {
    val lastSeen = Clock.System.now()
    val status = TraderBadge(
        showGoldenCoin = true,
        showVerifiedCheckmark = true,
        isVerified = true
    )
    UserStatus(
        modifier = Modifier.width(500.dp),
        displayName = "Alex Sample",
        status = status,
        lastSeen = lastSeen
    )
}
