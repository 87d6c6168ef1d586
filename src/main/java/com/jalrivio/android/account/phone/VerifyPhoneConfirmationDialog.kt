/*
 * Shows a confirmation dialog with the phone number about to be verified, plus Confirm and Cancel
 * actions, and reports the user's choice through two callbacks. VerifyPhoneConfirmationDialog puts
 * the content inside a Compose Dialog window. The preview functions call the content composable
 * directly, without that window. Neither callback closes the dialog. The caller must stop
 * composing VerifyPhoneConfirmationDialog to hide it.
 */
package com.jalrivio.android.account.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.BtvButtonDefaults
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.MineShaft
import com.jalrivio.android.design.theme.PreviewTheme

@Composable
fun VerifyPhoneConfirmationDialog(
  phoneNumber: String,
  onConfirmClicked: () -> Unit,
  onDismissClicked: () -> Unit,
) {
  // A back press or a tap outside the dialog calls onDismissClicked, the same callback as Cancel,
  // so callers cannot tell these dismissals apart.
  Dialog(onDismissRequest = onDismissClicked) {
    VerifyPhoneConfirmationDialogContent(phoneNumber, onConfirmClicked, onDismissClicked)
  }
}

@Composable
fun VerifyPhoneConfirmationDialogContent(
  phoneNumber: String,
  onConfirmClicked: () -> Unit,
  onDismissClicked: () -> Unit,
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(
        color = Alabaster,
        shape = RoundedCornerShape(4.dp)
      )
      .padding(24.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // phoneNumber is passed as the resource's format argument and is shown exactly as given; no
    // formatting or validation happens here.
    M3Text(
      text = stringResource(R.string.verify_phone_confirmation_text, phoneNumber),
      modifier = Modifier.fillMaxWidth(),
      color = MineShaft,
      textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(32.dp))
    // enabled and loading are fixed, so this button never shows a busy or disabled state while
    // onConfirmClicked runs.
    RoundedButton(
      modifier = Modifier.fillMaxWidth(),
      onClick = { onConfirmClicked() },
      enabled = true,
      loading = false,
      elevation = BtvButtonDefaults.noElevationM3(),
      normalContent = { M3Text(text = "Confirm") },
    )
    Spacer(modifier = Modifier.height(12.dp))
    // Cancel only calls onDismissClicked; the dialog stays on screen until the caller removes it
    // from composition.
    TextButton(
      onClick = { onDismissClicked() },
      modifier = Modifier.fillMaxWidth(),
    ) {
      M3Text(text = "Cancel")
    }
  }
}

@Composable
fun VerifyPhoneConfirmationDialogPreview() {
  PreviewTheme {
    // A fixed sample number fills the text so the layout can be checked with a realistic length.
    VerifyPhoneConfirmationDialogContent(
      phoneNumber = "+1 (555) 010-0100",
      onConfirmClicked = {},
      onDismissClicked = {},
    )
  }
}

@Composable
fun VerifyPhoneConfirmationDialogPreviewDark() {
  PreviewTheme {
    VerifyPhoneConfirmationDialogContent(
      phoneNumber = "+1 (555) 010-0100",
      onConfirmClicked = {},
      onDismissClicked = {},
    )
  }
}
