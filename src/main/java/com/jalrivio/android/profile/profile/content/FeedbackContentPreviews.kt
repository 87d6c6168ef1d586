/*
 * Supplies the white explanation text used inside the imported-feedback tooltip, and two previews
 * that show the sample trader's first two feedback entries stacked in a column. Both previews need
 * the sample's feedback list to hold at least two entries: first() throws on an empty list and [1]
 * throws when there is only one.
 */
package com.jalrivio.android.profile.profile.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.White
import com.jalrivio.shared.features.profile.previews.TraderProfilePreviews

/**
 * Declared on ColumnScope, so it can only be called inside the tooltip's content column. It takes no Modifier, so
 * the caller decides where it sits.
 */
@Composable
internal fun ColumnScope.feedbackImportedTooltip() {
    M3Text(
        text = stringResource(R.string.profile_feedback_imported_explanation),
        color = White
    )
}

@Preview
@Composable
fun feedbackItemsPreview() {
    // remember keeps the same sample trader across recompositions, and with() lets feedback
    // resolve against that trader.
    with(remember { TraderProfilePreviews.trader() }) {
        Column(
            modifier = Modifier
        ) {
            FeedbackItem(
                feedback = feedback.first()
            )
            FeedbackItem(
                feedback = feedback[1]
            )
        }
    }
}

/**
 * Renders the same two feedback items as feedbackItemsPreview, so a change to the sample data
 * affects both.
 */
@Preview
@Composable
fun feedbackItemsPreviewAlt() {
    with(remember { TraderProfilePreviews.trader() }) {
        Column(
            modifier = Modifier
        ) {
            FeedbackItem(
                feedback = feedback.first()
            )
            FeedbackItem(
                feedback = feedback[1]
            )
        }
    }
}
