/*
 * Holds the restricted-user screen's text pieces as single lambda instances, each rendering one
 * string resource through M3Text.
 */
package com.jalrivio.android.account.restricted

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text

object ComposableSingletonsRestrictedUserScreen {
  /**
   * The action labels take a RowScope receiver, so they fit only row-scoped slots such as button
   * content; title and message need no receiver.
   */
  val contactActionLabel: @Composable RowScope.() -> Unit = {
    M3Text(
      text = stringResource(R.string.account_restricted_contact_action),
    )
  }

  val exitActionLabel: @Composable RowScope.() -> Unit = {
    M3Text(
      text = stringResource(R.string.account_restricted_exit_action),
    )
  }

  val title: @Composable () -> Unit = {
    M3Text(
      text = stringResource(R.string.account_restricted_title),
    )
  }

  val message: @Composable () -> Unit = {
    M3Text(
      text = stringResource(R.string.account_restricted_message),
    )
  }
}
