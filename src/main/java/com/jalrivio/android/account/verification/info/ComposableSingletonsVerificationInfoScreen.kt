/*
 * Keeps shared button slot contents and preview renderings for the verification info screen in one
 * object, so each lambda is built once and reused. Four RowScope lambdas fill rows: a loading
 * indicator, the proceed label, an OK label, and a country placeholder. The other lambdas build
 * fixed VerificationStep.Form values for the identity, address and email steps and render them
 * through StepForm with an empty callback. Two more render NameVisibilityRatioButton.
 */
package com.jalrivio.android.account.verification.info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.composables.buttons.PickerPlaceholderText
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.shared.domain.verification.NameVisibilityOptions
import com.jalrivio.shared.domain.verification.UserVerificationNameVisibilityOption
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.features.account.ui.verification.info.VerificationStep

// Shared button contents and previews of the verification info screen.
internal object ComposableSingletonsVerificationInfoScreen {
  /**
   * The RowScope receiver matches a Material button's content slot, so this lambda can be passed
   * directly as button content.
   */
  val loadingButtonContent: @Composable RowScope.() -> Unit = {
    LoadingContent()
  }

  val proceedButtonContent: @Composable RowScope.() -> Unit = {
    M3Text(stringResource(R.string.verification_proceed))
  }

  /**
   * The text colour is set to OuterSpace instead of being taken from the surrounding content
   * colour.
   */
  val okButtonContent: @Composable RowScope.() -> Unit = {
    M3Text(stringResource(R.string.ok), color = OuterSpace)
  }

  /**
   * Uses the design system's placeholder text style, so this reads as an empty picker and not as a
   * chosen value.
   */
  val countryPickerPlaceholder: @Composable RowScope.() -> Unit = {
    PickerPlaceholderText(stringResource(R.string.choose_country))
  }

  /**
   * Wraps StepForm in a Column, unlike the address and email previews, which call StepForm
   * directly.
   */
  val identityFormPreview: @Composable () -> Unit = {
    Column {
      // Form arguments go by position: level, document, a subtype made of two strings and 2, the
      // typed name, true, and null. The trailing empty lambda ignores form callbacks.
      StepForm(
        VerificationStep.Form(
          identityLevel,
          identityDocument,
          VerificationDocumentSubtype("id", "Identity Level Preview", 2),
          "typedName",
          true,
          null
        )
      ) {}
    }
  }

  /**
   * Builds the same Form as identityFormPreview, also inside a Column.
   */
  val identityFormPreview2: @Composable () -> Unit = {
    Column {
      StepForm(
        VerificationStep.Form(
          identityLevel,
          identityDocument,
          VerificationDocumentSubtype("id", "Identity Level Preview", 2),
          "typedName",
          true,
          null
        )
      ) {}
    }
  }

  /**
   * The subtype uses the generic "name" label, and the preview title goes in the typed-name
   * position.
   */
  val addressFormPreview: @Composable () -> Unit = {
    StepForm(
      VerificationStep.Form(
        addressLevel,
        addressDocument,
        VerificationDocumentSubtype("id", "name", 2),
        "Address Level Preview",
        true,
        null
      )
    ) {}
  }

  /**
   * Identical to addressFormPreview.
   */
  val addressFormPreview2: @Composable () -> Unit = {
    StepForm(
      VerificationStep.Form(
        addressLevel,
        addressDocument,
        VerificationDocumentSubtype("id", "name", 2),
        "Address Level Preview",
        true,
        null
      )
    ) {}
  }

  /**
   * The email subtype passes 1 where identity and address pass 2, and the typed-name position
   * holds "Email".
   */
  val emailFormPreview: @Composable () -> Unit = {
    StepForm(
      VerificationStep.Form(
        emailLevel,
        emailsDocument,
        VerificationDocumentSubtype("id", "Email Level Preview", 1),
        "Email",
        true,
        null
      )
    ) {}
  }

  val emailFormPreview2: @Composable () -> Unit = {
    StepForm(
      VerificationStep.Form(
        emailLevel,
        emailsDocument,
        VerificationDocumentSubtype("id", "Email Level Preview", 1),
        "Email",
        true,
        null
      )
    ) {}
  }

  /**
   * Passes a FullName option as the first argument and PartialName as the second, both with
   * "Hidden", plus a no-op click.
   */
  val nameVisibilityPreview: @Composable () -> Unit = {
    NameVisibilityRatioButton(
      UserVerificationNameVisibilityOption(NameVisibilityOptions.FullName("FullName"), "Hidden"),
      NameVisibilityOptions.PartialName("PartialName"),
      "Hidden"
    ) {}
  }

  /**
   * Same arguments as nameVisibilityPreview.
   */
  val nameVisibilityPreview2: @Composable () -> Unit = {
    NameVisibilityRatioButton(
      UserVerificationNameVisibilityOption(NameVisibilityOptions.FullName("FullName"), "Hidden"),
      NameVisibilityOptions.PartialName("PartialName"),
      "Hidden"
    ) {}
  }
}
