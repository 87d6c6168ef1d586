/*
 * Renders the first step of creating a listing as one scrollable form that is driven entirely by a
 * CreateListingContract.State. Values flow down from state.chooseCoinStep and state.mode into
 * pickers, a blocked-country box and an optional location field. Every user action goes back up
 * through a callback, and nothing here changes the state itself. The three pickers can be tapped
 * only while the mode is Mode.Create.
 */
package com.jalrivio.android.listings.create.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.buttons.PickerButton
import com.jalrivio.android.design.composables.buttons.PickerButtonDefaults
import com.jalrivio.android.design.composables.flags.FlagIcon
import com.jalrivio.android.design.composables.labels.LabelText
import com.jalrivio.android.design.theme.Alabaster_Black
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.Gray_Green
import com.jalrivio.android.design.theme.Persimmon
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.listings.create.composables.ListingTypeSection
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract
import com.jalrivio.shared.features.listings.ui.create.Mode
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

@Composable
fun ChooseCoinStep(
  modifier: Modifier = Modifier,
  contentPadding: PaddingValues = PaddingValues(),
  state: CreateListingContract.State,
  onListingTypeSelected: (ListingType) -> Unit,
  onCryptoSelectionClicked: () -> Unit,
  onCurrencySelectionClicked: () -> Unit,
  onPaymentMethodSelectionClicked: () -> Unit,
  onLocationTyped: (String) -> Unit,
  onBlockCountriesSelectionClicked: () -> Unit,
  onRemoveCountryClicked: (Country) -> Unit
) {
  // The refresh indicator only mirrors the loading state; pulling triggers nothing
  SwipeRefresh(
    state = rememberSwipeRefreshState(state.mode.isLoading),
    modifier = Modifier
      .fillMaxSize()
      .padding(contentPadding),
    swipeEnabled = state.mode.isLoading,
    onRefresh = { }
  ) {
    // The caller's modifier goes to this scrolling column, while SwipeRefresh gets a fresh
    // Modifier carrying contentPadding. This means the caller's modifier works inside the padded
    // area.
    Column(
      modifier = modifier
        .verticalScroll(rememberScrollState())
        .fillMaxSize()
    ) {
      // The whole state is passed down, and the chosen ListingType comes back only through
      // onListingTypeSelected.
      ListingTypeSection(state = state, onListingTypeSelected = onListingTypeSelected)
      Spacer(modifier = Modifier.height(26.dp))

      // A null crypto becomes "", which LabeledPickerButton treats as blank, so the placeholder is
      // shown instead. For example, with crypto = null the button shows the choose_crypto text.
      // Outside Mode.Create the button is disabled and its text turns Delta.
      LabeledPickerButton(
        title = stringResource(R.string.cryptocurrency),
        value = state.chooseCoinStep.crypto?.name ?: "",
        placeholder = stringResource(R.string.choose_crypto),
        enabled = state.mode is Mode.Create,
        backgroundColor = Alabaster_Black,
        onClick = onCryptoSelectionClicked
      )
      Spacer(modifier = Modifier.height(20.dp))
      // Follows the same null-to-placeholder and Mode.Create rules as the crypto picker, applied
      // to the currency.
      LabeledPickerButton(
        title = stringResource(R.string.currency),
        value = state.chooseCoinStep.currency?.name ?: "",
        placeholder = stringResource(R.string.choose_currency),
        enabled = state.mode is Mode.Create,
        backgroundColor = Alabaster_Black,
        onClick = onCurrencySelectionClicked
      )
      Spacer(modifier = Modifier.height(20.dp))
      // Follows the same rules for the payment method. All three pickers share the Alabaster_Black
      // background.
      LabeledPickerButton(
        title = stringResource(R.string.payment_method_label),
        value = state.chooseCoinStep.paymentMethod?.name ?: "",
        placeholder = stringResource(R.string.choose_payment_method),
        enabled = state.mode is Mode.Create,
        backgroundColor = Alabaster_Black,
        onClick = onPaymentMethodSelectionClicked
      )
      Spacer(modifier = Modifier.height(20.dp))
      // An empty blockedCountries list shows the choose_country placeholder. A non-empty list
      // shows removable chips, and each removal is reported through onRemoveCountryClicked.
      BlockCountriesPickerContainer(
        modifier = Modifier.fillMaxWidth(),
        list = state.chooseCoinStep.blockedCountries,
        onClick = onBlockCountriesSelectionClicked,
        onRemove = onRemoveCountryClicked
      )
      // The spacer sits inside the condition, so no gap is left behind when the location field is
      // hidden.
      if (!state.chooseCoinStep.isLocationOptional) {
        Spacer(modifier = Modifier.height(20.dp))
        LabeledOutlinedTextField(
          label = stringResource(R.string.location),
          value = state.chooseCoinStep.location,
          onValueChange = onLocationTyped
        )
      }
    }
  }
}

@Composable
private fun Country.name() = when (this) {
  Country.EMPTY -> stringResource(R.string.worldwide)
  else -> this.name
}

/**
 * Previews the empty state, showing the placeholder text and chevron instead of chips.
 */
@Preview(showBackground = true)
@Composable
private fun BlockCountriesPickerContainerPreview() = PreviewTheme {
  BlockCountriesPickerContainer(list = emptyList(), onClick = { }, onRemove = { })
}

/**
 * Lays out a header with a block icon, then a tappable box that invokes onClick, then a
 * description line. The modifier reaches only the box, so the header and description keep their
 * natural width. The box is at least 48dp tall and grows as chips wrap.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun BlockCountriesPickerContainer(
  modifier: Modifier = Modifier,
  list: List<Country>,
  onRemove: (Country) -> Unit,
  onClick: () -> Unit
) {
  // Blocked countries
  Column {
    Row(
      modifier = Modifier.padding(bottom = 4.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      LabelText(text = stringResource(R.string.country_blocklist), color = Gray_Green)
      Spacer(modifier = Modifier.width(4.dp))
      Icon(
        painter = painterResource(id = R.drawable.ic_block),
        contentDescription = null,
        modifier = Modifier.size(14.dp),
        tint = Persimmon
      )
    }
    // clickable comes after padding in the chain, so the tap area is the content region inside the
    // 8dp/4dp padding. Taps on chip areas other than their close buttons are not consumed by the
    // chip Row, so they fall through to this handler.
    Box(
      modifier = modifier
        .heightIn(min = 48.dp)
        .background(Alabaster_Black, RoundedCornerShape(6.dp))
        .border(PickerButtonDefaults.pickerBorder(true), RoundedCornerShape(6.dp))
        .padding(horizontal = 8.dp, vertical = 4.dp)
        .clickable { onClick() },
      contentAlignment = Alignment.CenterStart
    ) {
      // The empty case stacks the placeholder text at CenterStart and a chevron at CenterEnd
      // inside the same Box.
      if (list.isEmpty()) {
        M3Text(
          text = stringResource(id = R.string.choose_country),
          modifier = Modifier
            .align(Alignment.CenterStart)
            .padding(horizontal = 8.dp),
          color = Gray,
          fontSize = 14.sp,
          fontWeight = FontWeight.Normal,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = LocalTextStyle.current
        )
        // end = 6dp keeps the 8dp chevron off the rounded border.
        Icon(
          painter = painterResource(id = R.drawable.ic_chevron_down),
          contentDescription = null,
          modifier = Modifier
            .padding(end = 6.dp)
            .size(8.dp)
            .align(Alignment.CenterEnd),
          tint = Black_op87
        )
      } else {
        // FlowRow wraps chips onto extra lines instead of clipping them, so a long list makes the
        // box taller rather than scrolling it sideways.
        FlowRow {
          list.forEach {
            BlockCountry(country = it, onRemove = onRemove)
          }
        }
      }
    }
    // Always shown below the box, whether or not any country is blocked.
    M3Text(
      text = stringResource(id = R.string.block_countries_description),
      modifier = Modifier
        .padding(top = 6.dp)
        .padding(horizontal = 2.dp),
      color = Gray,
      fontSize = 14.sp,
      fontWeight = FontWeight.Normal
    )
  }
}

/**
 * Draws one chip: a flag, the country name and a close button. The first padding comes before
 * background and acts as spacing between chips. The second padding, after background, sets the
 * chip's inner margin.
 */
@Composable
private fun BlockCountry(country: Country, onRemove: (Country) -> Unit) {
  Row(
    modifier = Modifier
      .padding(top = 4.dp, end = 6.dp, bottom = 4.dp)
      .background(ButtonCyprus, shape = RoundedCornerShape(4.dp))
      .padding(horizontal = 4.dp, vertical = 2.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    FlagIcon(modifier = Modifier.size(16.dp), country = country)
    Spacer(modifier = Modifier.width(8.dp))
    // Reads the name property directly, so Country.EMPTY is not turned into the worldwide text
    // here.
    M3Text(text = country.name, color = White, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    Spacer(modifier = Modifier.width(4.dp))
    // Passes back the same Country instance the chip was built from, so the caller can tell which
    // entry to drop.
    IconButton(
      onClick = { onRemove(country) },
      modifier = Modifier.size(20.dp)
    ) {
      Icon(
        imageVector = Icons.Default.Close,
        contentDescription = null,
        tint = White
      )
    }
  }
}

/**
 * Emits the label, a spacer and the button with no wrapping layout, so they stack inside whatever
 * Column calls it. This overload leaves the background to PickerButton's own default.
 */
@Composable
private fun LabeledPickerButton(title: String, value: String, placeholder: String, enabled: Boolean, onClick: () -> Unit) {
  LabelText(text = title, color = Gray_Green)
  Spacer(modifier = Modifier.height(6.dp))
  // showPlaceholder uses isBlank, so a whitespace-only value also shows the placeholder. Both
  // placeholder and value switch to Delta when disabled.
  PickerButton(
    Modifier
      .fillMaxWidth()
      .height(48.dp),
    true,
    enabled = enabled,
    onClick = onClick,
    showPlaceholder = value.isBlank(),
    placeholder = { M3Text(text = placeholder, color = if (enabled) Gray else Delta) },
    content = { M3Text(text = value, color = if (enabled) Black_White else Delta) }
  )
}

/**
 * Same as the other overload, except the caller chooses the button's background color. It is the
 * version used for all three pickers in ChooseCoinStep.
 */
@Composable
private fun LabeledPickerButton(
  title: String,
  value: String,
  placeholder: String,
  enabled: Boolean,
  backgroundColor: Color,
  onClick: () -> Unit
) {
  LabelText(text = title, color = Gray_Green)
  Spacer(modifier = Modifier.height(6.dp))
  PickerButton(
    Modifier
      .fillMaxWidth()
      .height(48.dp),
    true,
    enabled = enabled,
    onClick = onClick,
    showPlaceholder = value.isBlank(),
    backgroundColor = backgroundColor,
    placeholder = { M3Text(text = placeholder, color = if (enabled) Gray else Delta) },
    content = { M3Text(text = value, color = if (enabled) Black_White else Delta) }
  )
}
