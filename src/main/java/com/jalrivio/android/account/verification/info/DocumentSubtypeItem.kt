/*
 * Renders one verification document subtype as a row: a tinted icon picked from the parent
 * document's type and the subtype id, the subtype name, and a subtitle saying which sides to
 * capture. A single clickable flag controls both the tap handler and the trailing chevron, so a
 * non-clickable row shows neither. The private icon and subtitle helpers are composable extensions
 * because they resolve painter and string resources, so they can only be called during
 * composition.
 */
package com.jalrivio.android.account.verification.info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.shared.domain.verification.VerificationDocument
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.domain.verification.VerificationDocumentType

@Composable
fun DocumentSubtypeItem(
    modifier: Modifier = Modifier,
    forDocument: VerificationDocument,
    subtype: VerificationDocumentSubtype,
    clickable: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Clickable is applied to the caller's modifier before the padding is added, so the touch area
    // and ripple also cover the 16dp padding.
    val clickableModifier = if (clickable) {
        modifier.clickable { onClick() }
    } else modifier

    Row(
        modifier = clickableModifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = subtype.icon(forDocument),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = ButtonCyprus,
        )
        Spacer(Modifier.width(12.dp))
        // The weight of 1 makes the text column fill the remaining width, which pushes the chevron
        // to the row's end edge.
        Column(Modifier.weight(1f)) {
            M3Text(
                text = subtype.name,
                color = OuterSpace_White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(4.dp))
            M3Text(
                text = subtype.subtitle(),
                color = OsloGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
        }
        // The chevron only appears when the row is tappable, so its presence tells the user
        // whether tapping does anything.
        if (clickable) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = OsloGray,
            )
        }
    }
}

@Composable
private fun VerificationDocumentSubtype.icon(document: VerificationDocument) =
    painterResource(
        when (document.type) {
            // Subtype ids are only meaningful within their document type, so the same id maps to
            // different icons depending on the type. For example, IDENTITY with id "3" gives the
            // passport icon, while ADDRESS with id "3" gives the lease contract icon. An unknown
            // id falls back to the first icon of its group, and any other document type gets the
            // mail icon.
            VerificationDocumentType.IDENTITY -> when (this.id) {
                "1" -> R.drawable.ic_verification_driver_license
                "2" -> R.drawable.ic_verification_id
                "3" -> R.drawable.ic_verification_passport
                "4" -> R.drawable.ic_verification_residence_permit
                else -> R.drawable.ic_verification_id
            }

            VerificationDocumentType.ADDRESS -> when (this.id) {
                "1" -> R.drawable.ic_verification_utility_bill
                "2" -> R.drawable.ic_verification_tax_return
                "3" -> R.drawable.ic_verification_lease_contract
                "4" -> R.drawable.ic_verification_bank_statement
                "5" -> R.drawable.ic_verification_cc_statement
                else -> R.drawable.ic_verification_utility_bill
            }

            else -> R.drawable.ic_verification_mail
        }
    )

@Composable
private fun VerificationDocumentSubtype.subtitle() =
    when (this.sides) {
        // Only exactly 2 sides produces the front-and-back text; any other count, including 0, 1
        // or 3, shows front only.
        2 -> stringResource(R.string.verification_document_front_and_back)
        else -> stringResource(R.string.verification_document_front_only)
    }
