/*
 * Renders the body of the multi-select country picker. A Koin-supplied CountriesPickerViewModel is
 * built from the navigation argument, and its collected state goes to the shared PickerContent.
 * PickerContent handles the title, search and events, which reach the model through onEvent. This
 * code only draws each row: a flag, a name, and either a dialing code or a radio button. Both the
 * row and its radio button call the onClick that PickerContent passes in.
 */
package com.jalrivio.android.pickers.countries.mutliple

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.flags.FlagIcon
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.pickers.PickerContent
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.navigation.pickers.MultipleCountriesPickerArgument
import com.jalrivio.shared.features.pickers.countries.CountriesPickerViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default model gets six positional Koin parameters built from the argument, so their order
 * must match the view model's definition; the first is fixed to null and the fourth to true.
 */
@Composable
fun MutlipleCountriesPicker(
  argument: MultipleCountriesPickerArgument,
  model: CountriesPickerViewModel = koinViewModel(parameters = {
    parametersOf(null,
                 argument.showDialingCodes,
                 argument.isWorldwideAvailable,
                 true,
                 argument.countries,
                 argument.showBlockCountries)
  })
) {
  // Delegated with by, so each read of state inside the lambdas below sees the latest collected
  // value and recomposes when it changes.
  val state by model.startCollecting()
  JalriVioTheme {
    PickerContent(
      state = state,
      title = stringResource(R.string.select_country),
      searchHint = stringResource(R.string.search_country),
      onEvent = model::onEvent
    ) { item, isSelected, onClick ->
      Row(
        modifier = Modifier
          .clickable { onClick() }
          .fillMaxWidth()
          .height(63.dp)
          .padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        FlagIcon(Modifier.size(32.dp), country = item)
        Spacer(Modifier.width(12.dp))
        // Country.EMPTY stands for the worldwide option and gets the localized worldwide label
        // instead of its name; weight(1f) lets the name take the leftover width and pushes the
        // trailing item to the row's end.
        M3Text(
          if (item == Country.EMPTY) stringResource(R.string.worldwide) else item.name,
          modifier = Modifier.weight(1f),
          fontSize = 16.sp,
          color = Black_op87,
        )
        // When alternative text is on, the dialing code takes the radio button's place, and
        // tapping the row still calls onClick.
        if (state.isAlternativeTextShown) {
          M3Text(
            stringResource(R.string.dialing_code, item.dialingCode),
            fontSize = 14.sp,
            color = Black_op87,
            fontWeight = FontWeight.Light
          )
        } else {
          // Shares onClick with the row, so tapping the button or anywhere on the row reports the
          // same click to PickerContent.
          RadioButton(
            selected = isSelected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(unselectedColor = Gray, selectedColor = ButtonCyprus)
          )
        }
      }
    }
  }
}
