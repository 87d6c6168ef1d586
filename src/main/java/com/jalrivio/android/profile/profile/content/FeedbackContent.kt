/*
 * Renders a trader profile's feedback tab with Jetpack Compose. FeedbackContent draws something
 * only when the state is ProfileState.Profile: either a centred empty placeholder, or a lazy list
 * with a total-ratings header followed by one FeedbackItem card per feedback entry. Each card has
 * a fixed-height header row of badges (rating, amount size, and an optional imported marker) with
 * the date and time right-aligned, and the message below it when there is text. Colours are chosen
 * for light or dark system theme through composable getters. Each Imported badge remembers its own
 * tooltip flag, so opening one badge's tooltip leaves the others untouched.
 */
package com.jalrivio.android.profile.profile.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.EmptyContent
import com.jalrivio.android.design.composables.status.Star
import com.jalrivio.android.design.composables.tooltip.Tooltip
import com.jalrivio.android.design.theme.BurntSienna
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Concrete
import com.jalrivio.android.design.theme.DeYork
import com.jalrivio.android.design.theme.DeYork_PastelGreen
import com.jalrivio.android.design.theme.FeedbackDeYork
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.MineShaft
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.android.design.theme.Persimmon
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_Card_Background
import com.jalrivio.android.extensions.toRelativeDateFormat
import com.jalrivio.android.extensions.toTimeFormat
import com.jalrivio.shared.domain.trader.Feedback
import com.jalrivio.shared.features.profile.ui.trader.ProfileState

@Composable
fun FeedbackContent(
    state: ProfileState
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Any other ProfileState leaves the full-size Box empty, so this tab draws nothing for
        // those states.
        if (state is ProfileState.Profile) {
            val feedback = state.trader.feedback

            if (feedback.isEmpty()) {
                // The placeholder is centred through the Box scope's align, and the trader's name
                // is passed as the format argument of the message string.
                EmptyContent(
                    modifier = Modifier.align(Alignment.Center),
                    icon = painterResource(id = R.drawable.ic_no_feedback),
                    title = stringResource(id = R.string.profile_no_feedback),
                    message = stringResource(id = R.string.user_has_no_feedback, state.trader.name)
                )

            } else {
                LazyColumn(
                    contentPadding = PaddingValues(16.dp)
                ) {
                    item {
                        // The string gets rating first and entry count second, for example 4.5 and
                        // 12, so the placeholders in profile_total_ratings must follow that order.
                        M3Text(
                            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                            text = stringResource(
                                R.string.profile_total_ratings,
                                state.trader.rating,
                                feedback.size
                            ),
                            color = ButtonCyprus,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }

                    // Items are emitted by index so the last card can drop its bottom gap. With 3
                    // entries, indices 0 and 1 get 6dp and index 2 gets 0dp, and the list's 16dp
                    // content padding still closes the end.
                    items(feedback.size) { index ->
                        val item = feedback[index]

                        FeedbackItem(
                            modifier = Modifier.padding(bottom = if (index != feedback.lastIndex) 6.dp else 0.dp),
                            feedback = item
                        )
                    }
                }
            }
        }
    }
}


@Composable
internal fun FeedbackItem(
    modifier: Modifier = Modifier,
    feedback: Feedback
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        onClick = {  },
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(containerColor = White_Card_Background),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
        ) {
            // The row height is fixed at 25dp, and each badge uses fillMaxHeight, so all badge
            // backgrounds share that height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                FeedbackRating(
                    modifier = Modifier.fillMaxHeight(),
                    rating = feedback.rating
                )
                Spacer(modifier = Modifier.width(4.dp))
                AmountSize(
                    modifier = Modifier.fillMaxHeight(),
                    big = feedback.isBigAmount
                )
                // This spacer is added even when the item is not imported, so the 4dp gap before
                // the date text is there in both cases.
                Spacer(modifier = Modifier.width(4.dp))
                if (feedback.isImported)
                    Imported(
                        modifier = Modifier.fillMaxHeight()
                    )

                // weight(1f) gives the date text all the width the badges leave, and TextAlign.End
                // pushes it to the card's right edge.
                M3Text(
                    modifier = Modifier.weight(1f),
                    text = buildAnnotatedString {
                        // The relative date keeps the base MineShaft colour. After a space, the
                        // span style overrides only the time's colour to OsloGray, so both parts
                        // share one size and weight.
                        append(feedback.time.toRelativeDateFormat())
                        append(" ")
                        withStyle(SpanStyle(color = OsloGray)) {
                            append(feedback.time.toTimeFormat())
                        }
                    },
                    color = MineShaft,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End
                )
            }

            // An empty message adds no text at all, so such a card shows only the header row,
            // without the 12dp top gap.
            if (feedback.message.isNotEmpty()) {
                M3Text(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    text = feedback.message,
                    color = MineShaft,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}

@Composable
private fun FeedbackRating(
    modifier: Modifier = Modifier,
    rating: Float
) {
    // The threshold is inclusive: 4.0 gets the high colour and 3.9 the low one. ratingTextColor
    // uses the same 4f cut, so change both together.
    val backgroundColor = if (rating >= 4f) highRatingColor else lowRatingColor

    Row(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(2.dp)
            )
            .padding(horizontal = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Float.toString shows one or more decimals, for example 4.0 or 4.5, with no rounding or
        // locale formatting.
        M3Text(
            text = rating.toString(),
            color = rating.ratingTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.width(2.dp))
        Star(
            modifier = Modifier.size(10.dp),
            color = rating.ratingTextColor
        )
    }
}

/**
 * These getters are composable because isSystemInDarkTheme can only be read inside composition,
 * and they re-evaluate on every read. In light theme the high colour is DeYork at 35% alpha.
 */
private val highRatingColor: Color
    @Composable get() = if (isSystemInDarkTheme()) FeedbackDeYork else DeYork.copy(alpha = .35f)

/**
 * In light theme the low colour is BurntSienna at 25% alpha, and in dark theme it is Persimmon at
 * only 8% alpha.
 */
private val lowRatingColor: Color
    @Composable get() = if (isSystemInDarkTheme()) Persimmon.copy(alpha = .08f) else BurntSienna.copy(alpha = .25f)

/**
 * In light theme both branches give OuterSpace, so only dark theme tells high and low ratings
 * apart by text colour.
 */
private val Float.ratingTextColor: Color
    @Composable get() = if (this >= 4f)
                            (if (isSystemInDarkTheme()) DeYork_PastelGreen else OuterSpace)
                        else (if (isSystemInDarkTheme()) Persimmon else OuterSpace)

@Composable
private fun AmountSize(
    modifier: Modifier = Modifier,
    big: Boolean
) {
    // AmountSize and Imported use the same background and text colours per theme, so the two
    // badges look alike.
    val color = if (isSystemInDarkTheme()) White.copy(alpha = .12f) else Concrete

    Row(
        modifier = modifier
            .background(
                color = color,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val textColor = if (isSystemInDarkTheme()) White.copy(alpha = .5f) else Gray

        // Only the label changes with big. The badge shape, padding and colours stay the same for
        // both sizes.
        M3Text(
            text = if (big) stringResource(R.string.profile_volume_big) else stringResource(R.string.profile_volume_small),
            color = textColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
private fun Imported(
    modifier: Modifier = Modifier
) {
    // remember keeps one flag per Imported instance across recompositions. Tooltip receives the
    // MutableState object itself, not its value, so it can read and change the flag.
    val importedTooltipVisible = remember { mutableStateOf(false) }
    val color = if (isSystemInDarkTheme()) White.copy(alpha = .12f) else Concrete

    Row(
        modifier = modifier
            .background(
                color = color,
                shape = RoundedCornerShape(4.dp)
            )
            .clickable { importedTooltipVisible.value = true }
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val textColor = if (isSystemInDarkTheme()) White.copy(alpha = .5f) else Gray

        M3Text(
            text = stringResource(R.string.profile_feedback_imported),
            color = textColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium
        )
            // Tooltip is declared inside the badge's Row and gets the shared flag, a 2000L timeout
            // and a 16dp vertical DpOffset.
            Tooltip(
                expanded = importedTooltipVisible,
                timeout = 2000L,
                offset = DpOffset(0.dp, 16.dp)
            ) {
               feedbackImportedTooltip()
            }

    }
}


/**
 * The preview wraps the sample items from feedbackItemsPreview in PreviewTheme.
 */
@Preview
@Composable
fun FeedbackPreview() {
    PreviewTheme {
        feedbackItemsPreview()
    }
}

/**
 * This preview renders feedbackItemsPreviewAlt inside the same PreviewTheme wrapper as the first
 * preview.
 */
@Preview
@Composable
fun FeedbackPreviewDark() {
    PreviewTheme {
        feedbackItemsPreviewAlt()
    }
}
