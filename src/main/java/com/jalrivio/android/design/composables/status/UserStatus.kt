/*
 * Draws a user's presence row: a colored status dot, then the name truncated to one line, then the
 * trader badge icons. A second layout shows a smaller dot beside a localized relative "last seen"
 * text. Both layouts hold the current time in remembered state and re-read it every minute. That
 * makes the dot color and the relative text refresh while the screen stays open. Color comes from
 * getUserStatusColor, which maps the status userStatus derives from lastSeen and that time to one
 * of three theme colors.
 */
package com.jalrivio.android.design.composables.status

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.ActiveColor
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.InactiveColor
import com.jalrivio.android.design.theme.PastelGreen
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.extensions.toRelativeTimeSpanFormat
import com.jalrivio.shared.domain.date.UserStatus
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.date.userStatus
import com.jalrivio.shared.domain.payments.TraderBadge
import kotlinx.coroutines.delay
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.minutes

@Composable
fun UserStatus(
    modifier: Modifier = Modifier,
    userName: String,
    traderBadge: TraderBadge,
    lastSeen: Instant,
) {
    // The clock state is keyed on lastSeen, so a new lastSeen value throws away the old time and
    // starts again from a fresh now().
    var nowTime by remember(lastSeen) {
        return@remember mutableStateOf(now())
    }

    // The effect is keyed on the value it writes. Each assignment after the 60 second delay
    // changes the key, which cancels this run and starts a new one. The result is a repeating
    // one-minute tick that stops when the composable leaves composition.
    LaunchedEffect(key1 = nowTime) {
        // For checking user online state, update now() periodically
        delay(60_000)
        nowTime = now()
    }

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Status dot of 8dp, recolored on every tick because its color reads nowTime.
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(
                    color = lastSeen.getUserStatusColor(nowTime),
                    shape = CircleShape
                )
        )

        Spacer(modifier = Modifier.width(10.dp))

        // The ConstraintLayout makes the name give up width before the badges do. Without it, a
        // long name could push the icons out of the row.
        ConstraintLayout(
            constraintSet = ConstraintSet {
                val text = createRefFor("text")
                val iconsRow = createRefFor("iconsRow")

                constrain(text) {
                    start.linkTo(parent.start)
                    end.linkTo(iconsRow.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)

                    // preferredWrapContent lets the text wrap to its own width but shrink to the
                    // space left before iconsRow. With that, the ellipsis cuts long names instead
                    // of overlapping the badges.
                    width = Dimension.preferredWrapContent
                    // Bias 0 keeps a short name against the start edge instead of centering it
                    // between the parent start and the badges.
                    horizontalBias = 0f
                }

                // The badge row sits directly after the text's end. This keeps the icons next to a
                // short name rather than pinned to the far edge.
                constrain(iconsRow) {
                    start.linkTo(text.end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            },
            modifier = Modifier.wrapContentWidth()
        ) {
            M3Text(
                modifier = Modifier.layoutId("text"),
                text = userName, color = Black_op87, fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis, maxLines = 1
            )

            Row(
                modifier = Modifier.layoutId("iconsRow")
            ) {
                TraderBadgesView(
                    traderBadge = traderBadge
                )
            }
        }
    }
}

@Composable
fun TraderBadgesView(
    modifier: Modifier = Modifier,
    traderBadge: TraderBadge,
) {

    // Each enabled flag adds a 4dp gap then a 16dp icon, so the gap also separates the first badge
    // from the name. With all flags false the row is empty and takes no width.
    Row(modifier = modifier) {

        if (traderBadge.trustedTrader) {
            Spacer(modifier = Modifier.width(4.dp))
            Image(painter = painterResource(R.drawable.ic_shield_light), contentDescription = "", modifier = Modifier.size(16.dp))
        }

        if (traderBadge.proTrader) {
            Spacer(modifier = Modifier.width(4.dp))
            Image(painter = painterResource(R.drawable.ic_circle_crown), contentDescription = "", modifier = Modifier.size(16.dp))
        }

        if (traderBadge.thunderTrader) {
            Spacer(modifier = Modifier.width(4.dp))
            Image(painter = painterResource(R.drawable.ic_comet), contentDescription = "", modifier = Modifier.size(16.dp))
        }
    }
}

@Composable
@Preview
fun UserStatusPreview() = PreviewTheme {
    // lastSeen is now(), so the dot shows whatever status userStatus gives for a zero gap.
    UserStatus(
        modifier = Modifier
            .padding(16.dp), userName = "Samsung S24",
        traderBadge = TraderBadge(false, true, true), lastSeen = now()
    )
}

@Composable
@Preview
@PreviewLightDark
fun UserStatusPreviewDark() = PreviewTheme {
    // Same input as UserStatusPreview. @PreviewLightDark adds light and dark theme renders of it.
    UserStatus(
        modifier = Modifier
            .padding(16.dp), userName = "Samsung S24",
        traderBadge = TraderBadge(false, true, true), lastSeen = now()
    )
}

@Composable
fun UserStatusTime(
    modifier: Modifier = Modifier,
    lastSeen: Instant,
    textStyle: TextStyle = LocalTextStyle.current.copy(fontSize = 12.sp, textAlign = TextAlign.End)
) {
    // Same clock as in UserStatus: reset when lastSeen changes and advanced once a minute by the
    // effect below.
    var nowTime by remember(lastSeen) {
        return@remember mutableStateOf(now())
    }

    LaunchedEffect(key1 = nowTime) {
        // For checking user online state, update now() periodically
        delay(60_000)
        nowTime = now()
    }

    ConstraintLayout(modifier = modifier) {
        val (icon, date) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(icon) {
                    start.linkTo(parent.start)
                    top.linkTo(date.top)
                    bottom.linkTo(date.bottom)
                    end.linkTo(date.start, 4.dp)

                    // Fixed 6dp square, which CircleShape clips into a round dot.
                    width = Dimension.value(6.dp)
                    height = Dimension.value(6.dp)
                }
                .background(
                    color = lastSeen.getUserStatusColor(nowTime),
                    shape = CircleShape
                )
        )

        M3Text(
            modifier = Modifier.constrainAs(date) {
                start.linkTo(icon.end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            text = stringResource(R.string.last_seen_time, lastSeen.toRelativeTimeSpanFormat(nowTime)),
            color = Black_White_TextColor, maxLines = 2, style = textStyle
        )
    }
}

@Preview
@Composable
fun UserStatusTimePreview() = PreviewTheme {
    // Previews a one-minute gap. The dark variant below uses five minutes to show another relative
    // span.
    UserStatusTime(
        modifier = Modifier.padding(8.dp), lastSeen = now() - 1.minutes,
    )
}

@Preview
@PreviewLightDark
@Composable
fun UserStatusTimePreviewDark() = PreviewTheme {
    UserStatusTime(
        modifier = Modifier.padding(8.dp), lastSeen = now() - 5.minutes,
    )
}

@Composable
fun Instant.getUserStatusColor(now: Instant): Color {
    // The when is exhaustive over the three UserStatus values, so every status gets a color
    // without an else branch.
    return when (userStatus(now)) {
        UserStatus.ONLINE -> PastelGreen
        UserStatus.ACTIVE -> ActiveColor
        UserStatus.INACTIVE -> InactiveColor
    }
}
