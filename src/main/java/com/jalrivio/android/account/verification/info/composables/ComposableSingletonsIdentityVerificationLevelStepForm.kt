/*
 * Holds composable lambdas as properties of an object, so each lambda is one instance however
 * often it is read. Two of them preview the identity form and two show placeholder text for the
 * name fields. Both previews build the same VerificationStep.Form from identityLevel and
 * identityDocument, with a preview subtype and a typed name. The placeholders resolve string
 * resources during composition, so their text follows the current configuration.
 */
package com.jalrivio.android.account.verification.info.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.account.verification.info.identityDocument
import com.jalrivio.android.account.verification.info.identityLevel
import com.jalrivio.android.design.composables.buttons.PickerPlaceholderText
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.features.account.ui.verification.info.VerificationStep

// Shared composable content of the identity verification form: name placeholders and previews.
object ComposableSingletonsIdentityVerificationLevelStepFormKt {

    internal val identityFormPreview: @Composable () -> Unit = {
        Row {
            // Arguments are positional: the step, a no-op callback and null.
            IdentityVerificationLevelStepForm(
                VerificationStep.Form(
                    forLevel = identityLevel,
                    forDocument = identityDocument,
                    withSubtype = VerificationDocumentSubtype("id", "Identity Level Preview", 2),
                    typedName = "typedName",
                ),
                {},
                null,
            )
        }
    }

    /**
     * The string is looked up each time this lambda composes, not when the property is created.
     */
    internal val lastNamePlaceholder: @Composable () -> Unit = {
        PickerPlaceholderText(stringResource(R.string.verification_last_name))
    }

    internal val identityFormPreviewDark: @Composable () -> Unit = {
        Row {
            // Identical to identityFormPreview; nothing inside this lambda sets a theme.
            IdentityVerificationLevelStepForm(
                VerificationStep.Form(
                    forLevel = identityLevel,
                    forDocument = identityDocument,
                    withSubtype = VerificationDocumentSubtype("id", "Identity Level Preview", 2),
                    typedName = "typedName",
                ),
                {},
                null,
            )
        }
    }

    internal val firstNamePlaceholder: @Composable () -> Unit = {
        PickerPlaceholderText(stringResource(R.string.verification_first_name))
    }
}
