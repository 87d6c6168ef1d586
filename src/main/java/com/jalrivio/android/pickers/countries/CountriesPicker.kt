/*
 * Renders the country selection list. A view model that Koin builds from the picker argument
 * supplies state, and the shared PickerContent draws the title, the search hint and the list while
 * user actions go back through model::onEvent. Each row is drawn here: a flag, the name, then
 * either the dialing code or a radio button, chosen by a flag in the state.
 */
package com.jalrivio.android.pickers.countries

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
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument
import com.jalrivio.shared.features.pickers.countries.CountriesPickerViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default model gets positional parameters, so their order must match what the view model's
 * Koin definition expects. The fourth and fifth values are fixed as false and an empty list rather
 * than taken from the argument.
 */
@Composable
fun CountriesPicker(argument: CountriesPickerArgument, model: CountriesPickerViewModel = koinViewModel { parametersOf(
    argument.country, argument.showDialingCodes,
    argument.isWorldwideAvailable, false,
    emptyList<Country>(),argument.showBlockCountries
) }) {
  // The same state holder is read for PickerContent and again inside every row, so both use one
  // source of state.
  val viewState = model.startCollecting()
  JalriVioTheme {
    PickerContent(
        state = viewState.value,
        title = stringResource(id = R.string.select_country),
        searchHint = stringResource(id = R.string.search_country),
        onEvent = model::onEvent,
        itemContent = { item, isSelected, onClick ->
          Row(
              modifier = Modifier
                  .clickable { onClick() }
                  .fillMaxWidth()
                  .height(63.dp)
                  .padding(start = 16.dp, end = 16.dp),
              verticalAlignment = Alignment.CenterVertically
          ) {
            FlagIcon(
                country = item,
                modifier = Modifier
                    .size(32.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Country.EMPTY stands for the worldwide entry and gets the localized label instead of
            // its name. weight(1f) lets the name take the leftover width, which pushes the
            // trailing item to the row's end.
            M3Text(
                text = if (item == Country.EMPTY) stringResource(id = R.string.worldwide) else item.name,
                color = Black_op87,
                fontSize = 16.sp,
                modifier = Modifier.weight(1f)
            )
            // In dialing-code mode the radio button is replaced, so the row shows no selection
            // marker, though tapping it still calls onClick.
            if (viewState.value.isAlternativeTextShown) {
              M3Text(
                  text = stringResource(id = R.string.dialing_code, item.dialingCode),
                  color = Black_op87,
                  fontSize = 14.sp,
                  fontWeight = FontWeight.Bold
              )
            } else {
              // The row's clickable and this button call the same onClick.
              RadioButton(
                  selected = isSelected,
                  onClick = onClick,
                  colors = RadioButtonDefaults.colors(unselectedColor = Gray, selectedColor = ButtonCyprus),
              )
            }
          }
        }
    )
  }
}
