/*
 * Draws the content of a recording button: a looping Lottie indicator shown only while recording,
 * a fixed spacer, and a label picked from the same flag. Both checks read recordingStarted.value
 * during composition, so a change to that state recomposes the row and swaps the indicator and
 * text together.
 */
package com.jalrivio.android.account.verification.session.livecapture

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text

internal class RecordingActionButton(
    private val recordingStarted: MutableState<Boolean>,
) {
    /**
     * Builds its own vertically centred Row inside the caller's row scope.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The composition is remembered, so it is loaded once and kept across recompositions;
        // until loading finishes the delegate yields null.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.recording_anim))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Int.MAX_VALUE iterations keep the 20dp indicator, drawn at 40% opacity, repeating
            // for as long as recording lasts.
            if (recordingStarted.value) {
                LottieAnimation(
                    composition,
                    Modifier
                        .size(20.dp)
                        .alpha(0.4f),
                    iterations = Int.MAX_VALUE,
                )
            }
            // The spacer sits outside the condition, so the label keeps an 8dp gap from the row
            // start even when no indicator is shown.
            Spacer(Modifier.width(8.dp))
            val label = if (recordingStarted.value) {
                stringResource(R.string.verification_selfie_video_record_button_recording)
            } else {
                stringResource(R.string.verification_selfie_video_record_button_idle)
            }
            M3Text(label)
        }
    }
}
