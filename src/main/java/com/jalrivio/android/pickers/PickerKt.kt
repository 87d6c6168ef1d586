/*
 * Builds a Compose picker: a lazy list with a pinned header and one row per item taken from a
 * PickerContract.State. The header shows either a title with a close button or a search field,
 * depending on whether the state allows search. Every user action becomes a PickerContract.Event
 * sent to onEvent; nothing here changes the state, so whoever handles those events must supply the
 * next state for the picker to update. PickerItem is a ready-made row with a radio button that
 * callers can render from PickerContent's itemContent.
 */
package com.jalrivio.android.pickers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Gallery
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.shared.features.pickers.PickerContract

/**
 * Chooses between two layouts with showSearch. In search mode the close button moves: with
 * multiple selection it sits before the field and a check button (onTrailingClick) follows,
 * otherwise it sits after the field. onLeadingClick drives every close button, and onTrailingClick
 * is reachable only through the check button.
 */
@Composable
internal fun DrawerHeader(
    modifier: Modifier = Modifier,
    title: String,
    searchHint: String?,
    showSearch: Boolean,
    multipleSelectionEnabled: Boolean = false,
    searchTerm: String,
    onLeadingClick: () -> Unit,
    onSearchTermChanged: (String) -> Unit,
    onTrailingClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showSearch) {
            // remember keeps one FocusRequester across recompositions, so the focusRequester
            // modifier and the effect below use the same instance.
            val searchFocusRequester = remember { FocusRequester() }
            // The constant key makes the effect run once when the search branch enters
            // composition, not on each keystroke, so focus moves to the field without a tap.
            LaunchedEffect(key1 = "show_keyboard") {
                searchFocusRequester.requestFocus()
            }
            if (multipleSelectionEnabled) {
                IconButton(onClick = onLeadingClick) { Icon(Icons.Default.Close, contentDescription = null) }
            }
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the field whatever width the spacers and buttons leave; when
            // searchHint is null the placeholder shows the title instead.
            TextField(
                modifier = Modifier
                    .focusRequester(searchFocusRequester)
                    .weight(1f)
                    .alignByBaseline(),
                value = searchTerm,
                onValueChange = onSearchTermChanged,
                placeholder = {
                    M3Text(
                        modifier = Modifier.alpha(0.5f),
                        text = searchHint ?: title,
                        color = Black_op87,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = Black_op87,
                    unfocusedTextColor = Black_op87,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = Black_op87,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                )
            )
            // Without multiple selection the single close button goes after the field, where the
            // check button would otherwise be.
            if (!multipleSelectionEnabled) {
                IconButton(onClick = onLeadingClick) { Icon(Icons.Default.Close, contentDescription = null) }
            }
            if (multipleSelectionEnabled) {
                IconButton(
                    onClick = onTrailingClick,
                    modifier = Modifier.size(26.dp)
                ) { Icon(Icons.Default.Check, contentDescription = null) }
            }
            Spacer(modifier = Modifier.width(8.dp))
        } else {
            // Title mode ignores multipleSelectionEnabled and searchTerm; only the close button is
            // offered.
            Spacer(modifier = Modifier.width(16.dp))
            M3Text(
                modifier = Modifier
                    .weight(1f)
                    .alignByBaseline(),
                text = title,
                color = Black_op87,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
            )
            IconButton(
                onClick = onLeadingClick,
                modifier = Modifier.alignByBaseline()
            ) { Icon(Icons.Default.Close, contentDescription = null) }
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

@Preview(name = "DrawerHeaderPreview",
    showBackground = true
)
@Composable
private fun DrawerHeaderPreview() = PreviewTheme {
    DrawerHeader(
        title = "Title",
        searchHint = "Search",
        showSearch = false,
        searchTerm = "",
        onLeadingClick = {},
        onSearchTermChanged = {},
        onTrailingClick = {}
    )
}

/**
 * Renders the search layout with an empty term, so only the placeholder and a single close button
 * appear.
 */
@Preview(name = "DrawerHeaderPreviewDark",
    showBackground = true
)
@Composable
private fun DrawerHeaderPreviewDark() = PreviewTheme {
    DrawerHeader(
        title = "Title",
        searchHint = "Search",
        showSearch = true,
        searchTerm = "",
        onLeadingClick = {},
        onSearchTermChanged = {},
        onTrailingClick = {}
    )
}

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> PickerContent(
    state: PickerContract.State<T>,
    title: String,
    searchHint: String? = title,
    onEvent: (PickerContract.Event<T>) -> Unit,
    itemContent: @Composable (item: T, selected: Boolean, onItemSelected: () -> Unit) -> Unit
) {
    // searchVisible is false for a blank term, so with searchTerm "  " the close button closes the
    // picker instead of sending OnSearchTermDeleted.
    val searchAllowed = state.isSearchAllowed
    val searchVisible = searchAllowed && state.searchTerm.isNotBlank()
    // System back sends OnCloseClicked(true) while the header button sends OnCloseClicked(false),
    // letting the event handler tell the two apart.
    BackHandler { onEvent(PickerContract.Event.OnCloseClicked(true)) }
    val baseModifier = Modifier.fillMaxWidth()
    // The list fills the height only when search is allowed, otherwise it wraps its rows.
    LazyColumn(
        modifier = (if (searchAllowed) baseModifier.fillMaxHeight() else baseModifier)
            .background(Alabaster, RectangleShape),
    ) {
        // The header stays pinned while rows scroll beneath it; its own Alabaster background hides
        // those rows.
        stickyHeader {
            DrawerHeader(
                modifier = Modifier
                    .background(Alabaster, RectangleShape)
                    .height(53.dp)
                    .fillMaxWidth(),
                title = title,
                searchHint = searchHint,
                showSearch = searchAllowed,
                multipleSelectionEnabled = state.isMultipleSelectionEnabled,
                searchTerm = state.searchTerm,
                onLeadingClick = {
                    if (searchVisible) onEvent(PickerContract.Event.OnSearchTermDeleted())
                    else onEvent(PickerContract.Event.OnCloseClicked(false))
                },
                onSearchTermChanged = { onEvent(PickerContract.Event.OnSearchTermTyped(it)) },
                onTrailingClick = { onEvent(PickerContract.Event.OnSubmitMultipleSelections()) }
            )
        }
        // These values are read once per composition of the list, outside the per-row lambda.
        val items = state.items
        val multipleSelectionEnabled = state.isMultipleSelectionEnabled
        val multipleSelectedItems = state.multipleSelectedItems
        // Selection uses equality: in multiple mode a row is selected when multipleSelectedItems
        // contains it, otherwise when it equals selectedItem, so equal duplicates in items are all
        // shown as selected.
        itemsIndexed(items) { index, item ->
            val selected = if (multipleSelectionEnabled) multipleSelectedItems.contains(item)
            else item == state.selectedItem
            // The trailing lambda is the onItemSelected callback; it always sends OnItemSelected
            // with the item, and whether that selects, toggles or ignores is up to the event
            // handler.
            itemContent(item, selected) {
                onEvent(PickerContract.Event.OnItemSelected(item))
            }
            // Dividers go between rows only: with 3 items lastIndex is 2, so dividers follow rows
            // 0 and 1, and a single item gets none.
            if (index != items.lastIndex) HorizontalDivider(
                modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = Gallery
            )
        }
    }
}

/**
 * A fixed-height selectable row: optional leading content, the text taking the remaining width,
 * optional trailing content, then a radio button.
 */
@Composable
fun PickerItem(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onSelected: () -> Unit,
    leadingContent: @Composable RowScope.() -> Unit = { },
    trailingContent: @Composable RowScope.() -> Unit = { }
) {
    // Both the whole row and the radio button call onSelected, so a tap anywhere in the row has
    // the same effect.
    Row(
        modifier = modifier
            .clickable(onClick = { onSelected() })
            .fillMaxWidth()
            .height(63.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leadingContent()
        M3Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = Black_op87,
            fontSize = 16.sp,
        )
        // trailingContent is placed before the radio button, not after it, so the radio always
        // stays at the end of the row.
        trailingContent()
        // The radio only shows the selected flag passed in; it holds no state of its own and
        // changes only when the caller recomposes with a new value.
        RadioButton(
            selected = selected,
            onClick = onSelected,
            colors = RadioButtonDefaults.colors(
                selectedColor = ButtonCyprus,
                unselectedColor = Gray
            )
        )
    }
}
