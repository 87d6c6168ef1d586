/*
 * Groups reusable composable lambdas for picker screens in one object. It holds tinted icons,
 * empty row slots, and two header presets that call DrawerHeader with fixed sample values and
 * no-op callbacks.
 */
package com.jalrivio.android.pickers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.Black_op87

/**
 * Members are internal, so only this module can reach them. Each lambda is created once, together
 * with the object.
 */
object Picker {

  internal val checkIconContent: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_check),
      contentDescription = null,
      tint = Black_op87,
    )
  }
  /**
   * closeIconContent, dismissIconContent and cancelIconContent all draw the same ic_cancel icon
   * with the same tint.
   */
  internal val closeIconContent: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_cancel),
      contentDescription = null,
      tint = Black_op87,
    )
  }
  internal val dismissIconContent: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_cancel),
      contentDescription = null,
      tint = Black_op87,
    )
  }
  /**
   * Every callback is a no-op, so taps and typing in this header change nothing.
   * searchDrawerHeaderSecondary passes the same arguments.
   */
  internal val searchDrawerHeader: @Composable () -> Unit = {
    DrawerHeader(
      title = "Title",
      searchHint = "Search",
      showSearch = true,
      multipleSelectionEnabled = true,
      searchTerm = "",
      onLeadingClick = {},
      onSearchTermChanged = {},
      onTrailingClick = {},
    )
  }
  /**
   * Empty RowScope slot; emptyRoundedContentAlt below is identical.
   */
  internal val emptyScopeContent: @Composable RowScope.() -> Unit = {
  }
  internal val searchDrawerHeaderSecondary: @Composable () -> Unit = {
    DrawerHeader(
      title = "Title",
      searchHint = "Search",
      showSearch = true,
      multipleSelectionEnabled = true,
      searchTerm = "",
      onLeadingClick = {},
      onSearchTermChanged = {},
      onTrailingClick = {},
    )
  }
  internal val emptyRoundedContentAlt: @Composable RowScope.() -> Unit = {
  }
  internal val cancelIconContent: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_cancel),
      contentDescription = null,
      tint = Black_op87,
    )
  }
}
