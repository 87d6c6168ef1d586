/*
 * Draws one clickable-or-static row for a verification level. The row has a leading icon picked
 * from the level id, the level name over a list of its required documents, a status area chosen by
 * the level's status type, and a trailing chevron. VerificationLevelItem builds the layout. It
 * calls getIcon for the drawable and documentsSubtitle, which turns each document into a localized
 * string through asText. An INACTIVE level is not hidden; its icon and texts are drawn at 60%
 * alpha. The preview functions render the row against mock levels inside PreviewTheme with a no-op
 * click handler.
 */
package com.jalrivio.android.account.verification.info

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.JungleGreen
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.shared.domain.extensions.formatWithoutTrailingZeroes
import com.jalrivio.shared.domain.verification.VerificationDocument
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.domain.verification.VerificationLevel
import com.jalrivio.shared.domain.verification.VerificationLevelStatusType

@SuppressLint("LocalContextGetResourceValueCall")
@Composable
fun VerificationLevelItem(
    modifier: Modifier = Modifier,
    level: VerificationLevel,
    onClick: () -> Unit
) {
    // Every status except INACTIVE counts as active. VERIFIED, PENDING, FAILED and AVAILABLE
    // therefore draw at full opacity, and only INACTIVE dims the icon, title, subtitle and limit
    // text.
    val isActive = level.status.type != VerificationLevelStatusType.INACTIVE

    Row(
        modifier = modifier
            .run { if (level.isEnabledForAction()) clickable(onClick = onClick) else this }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so it has a null contentDescription, and only its tint alpha
        // follows isActive.
        Icon(
            painter = painterResource(getIcon(level)),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = if (isActive) ButtonCyprus else ButtonCyprus.copy(alpha = 0.6f)
        )
        Spacer(modifier = Modifier.width(12.dp))
        val title = level.name

        // The 0.6 and 0.4 weights split the width left over after the fixed icon, spacers and
        // optional chevron, so the name and documents take 60% and the status area 40%.
        Column(
            modifier = Modifier.weight(0.6f)
        ) {
            M3Text(
                text = title,
                color = if (isActive) OuterSpace_White else OuterSpace_White.copy(alpha = 0.6f),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The subtitle has one entry per document in list order, joined by a comma and a line
            // break. A level with EMAIL and IDENTITY gives two lines, and a level with no
            // documents gives an empty string that still sits below the 4 dp spacer.
            M3Text(
                text = documentsSubtitle(level = level),
                color = if (isActive) OsloGray else OsloGray.copy(alpha = 0.6f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )

        }

        Column(
            modifier = Modifier.weight(0.4f),
            horizontalAlignment = Alignment.End
        ) {
            // The status area depends only on the status type, and any type not listed here falls
            // to else and leaves the right column empty.
            when (level.status.type) {
                // A verified level shows the label and the badge icon side by side.
                // Color.Unspecified keeps the drawable's own colors instead of tinting it.
                VerificationLevelStatusType.VERIFIED -> {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        M3Text(
                            text = stringResource(R.string.verified),
                            color = JungleGreen,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.ic_verified),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = Color.Unspecified
                        )
                    }
                }

                VerificationLevelStatusType.PENDING -> {
                    M3Text(
                        text = stringResource(R.string.verification_pending),
                        color = Orange,
                        fontSize = 12.sp,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Normal
                    )
                }

                // AVAILABLE and INACTIVE share the limit text. Inside this branch isActive is
                // false only for INACTIVE, so only that case dims the text. The formatted
                // maxVolume is passed as the argument of the verification_level_limit format
                // string.
                VerificationLevelStatusType.AVAILABLE, VerificationLevelStatusType.INACTIVE -> {
                    val volume = level.maxVolume
                        .formatWithoutTrailingZeroes()
                    M3Text(
                        text = stringResource(R.string.verification_level_limit, volume),
                        color = if (isActive) OsloGray else OsloGray.copy(alpha = 0.6f),
                        fontSize = 12.sp,
                        textAlign = TextAlign.End
                    )
                }

                // A failed level stacks a fixed label over the status message, both in Orange. The
                // message is end-aligned to match the column's End alignment when it wraps.
                VerificationLevelStatusType.FAILED -> {
                    M3Text(
                        text = stringResource(R.string.verification_failed),
                        color = Orange,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    M3Text(
                        text = level.status.message,
                        color = Orange,
                        fontSize = 12.sp,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.End
                    )
                }

                else -> Unit
            }
        }
        // The chevron uses the same isEnabledForAction() check as the clickable modifier, so the
        // arrow appears exactly when the row reacts to taps.
        if (level.isEnabledForAction()) {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = OsloGray
            )
        }
    }
}

/**
 * Each preview passes a mock level and an empty trailing lambda as onClick, so tapping in the
 * preview does nothing.
 */
@Preview(showBackground = true)
@Composable
@Suppress("FunctionNaming")
fun VerificationLevelItemVerifiedPreview() {
    PreviewTheme {
        VerificationLevelItem(level = mockLevelVerifiedBasic) {}
    }
}

@Preview(showBackground = true)
@Composable
@Suppress("FunctionNaming")
fun VerificationLevelItemVerifiedPreviewDark() {
    PreviewTheme {
        VerificationLevelItem(level = mockLevelVerifiedBasic) {}
    }
}

@Preview(showBackground = true)
@Composable
@Suppress("FunctionNaming")
fun VerificationLevelItemActivePreview() {
    PreviewTheme {
        VerificationLevelItem(level = mockLevelAvailableBasic) {}
    }
}

@Preview(showBackground = true)
@Composable
@Suppress("FunctionNaming")
fun VerificationLevelItemActivePreviewDark() {
    PreviewTheme {
        VerificationLevelItem(level = mockLevelAvailableBasic) {}
    }
}

@Preview(showBackground = true)
@Composable
@Suppress("FunctionNaming")
fun VerificationLevelItemInactivePreview() {
    PreviewTheme {
        VerificationLevelItem(level = mockLevelInactiveStandard) {}
    }
}

@Preview(showBackground = true)
@Composable
@Suppress("FunctionNaming")
fun VerificationLevelItemInactivePreviewDark() {
    PreviewTheme {
        VerificationLevelItem(level = mockLevelInactiveStandard) {}
    }
}

@Preview(showBackground = true)
@Composable
@Suppress("FunctionNaming")
fun VerificationLevelItemPendingPreview() {
    PreviewTheme {
        VerificationLevelItem(level = mockLevelPendingStandard) {}
    }
}

@Preview(showBackground = true)
@Composable
@Suppress("FunctionNaming")
fun VerificationLevelItemPendingPreviewDark() {
    PreviewTheme {
        VerificationLevelItem(level = mockLevelPendingStandard) {}
    }
}

@Preview(showBackground = true)
@Composable
@Suppress("FunctionNaming")
fun VerificationLevelItemFailedPreview() {
    PreviewTheme {
        VerificationLevelItem(level = mockLevelFailedStandard) {}
    }
}

@Preview(showBackground = true)
@Composable
@Suppress("FunctionNaming")
fun VerificationLevelItemFailedPreviewDark() {
    PreviewTheme {
        VerificationLevelItem(level = mockLevelFailedStandard) {}
    }
}

/**
 * This reads LocalContext, so it must run during composition. It rebuilds the string on each
 * recomposition of the row.
 */
@Composable
private fun documentsSubtitle(level: VerificationLevel): String {
    val context = LocalContext.current
    return level.documents.joinToString(",\n") {
        it.asText(context)
    }
}

/**
 * The when has no else branch, so every VerificationDocumentType must be mapped here for the
 * expression to compile. Adding a document type therefore needs a string resource and a branch
 * here.
 */
private fun VerificationDocument.asText(context: Context): String =
    when (type) {
        VerificationDocumentType.EMAIL -> {
            context.getString(R.string.verification_document_email)
        }

        VerificationDocumentType.IDENTITY -> {
            context.getString(R.string.verification_document_id)
        }

        VerificationDocumentType.SELFIE -> {
            context.getString(R.string.verification_document_selfie)
        }

        VerificationDocumentType.LIVENESS -> {
            context.getString(R.string.verification_document_liveness)
        }

        VerificationDocumentType.ADDRESS -> {
            context.getString(R.string.verification_document_address)
        }

        VerificationDocumentType.LIVE_CALL -> {
            context.getString(R.string.verification_document_live_call)
        }
    }

/**
 * Level ids are matched as strings "1" to "4". Any other id, including an empty or unknown one,
 * falls back to the mail icon, the same as "1".
 */
private fun getIcon(level: VerificationLevel): Int {
    return when (level.id) {
        "1" -> R.drawable.ic_verification_mail
        "2" -> R.drawable.ic_verification_id
        "3" -> R.drawable.ic_verification_address
        "4" -> R.drawable.ic_verification_live_call
        else -> R.drawable.ic_verification_mail
    }
}
