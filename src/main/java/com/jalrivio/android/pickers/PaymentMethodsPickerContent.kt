/*
 * Builds the payment method picker as a full-height column. The top part is a lazy list with a
 * sticky title and search header, category rows and method rows. The bottom part is a fixed bar
 * with a done button. All content is read from the filtersState of ListingsContract.State, and
 * every user action leaves as a ListingsContract.Event through onEvent. The only state held here
 * is remembered focus requesters and interaction sources. The caller decides how each method row
 * looks through itemContent, and PaymentMethodPickerItem is one ready-made row for that slot.
 * Top-level lambdas supply reusable section headers, icons and empty button slots.
 */
package com.jalrivio.android.pickers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black_White_6Opacity
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.LoginButtonText
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Alabaster_Black
import com.jalrivio.android.design.theme.AthensGray
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.Gallery
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.LoginButtonBackgroundBlack
import com.jalrivio.android.design.theme.MultiplePaymentMethodsBackground
import com.jalrivio.android.design.theme.Tiara
import com.jalrivio.android.design.theme.White_38Opacity
import com.jalrivio.android.listings.listings.getPaymentMethodIcon
import com.jalrivio.android.listings.listings.getPopularPaymentMethodIconColor
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.PaymentMethodCategory
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract

// Header shown above the payment method categories
internal val chooseCategoryItem: @Composable LazyItemScope.() -> Unit = {
    M3Text(
        text = stringResource(R.string.payment_method_picker_choose_category),
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        color = ButtonCyprus,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
    )
}

// Header shown above the payment methods
internal val chooseMethodItem: @Composable LazyItemScope.() -> Unit = {
    M3Text(
        text = stringResource(R.string.payment_method_picker_choose_method),
        modifier = Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 8.dp),
        color = ButtonCyprus,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
    )
}

/**
 * Slot content for a button row; the label takes the LoginButtonText color.
 */
internal val seeOffersButtonContent: @Composable RowScope.() -> Unit = {
    M3Text(
        text = stringResource(R.string.see_offers),
        color = LoginButtonText,
    )
}

/**
 * Null content description marks the icon as decorative, so accessibility services skip it.
 */
internal val cancelIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_cancel),
        contentDescription = null,
        tint = Black_op87,
    )
}

internal val searchIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_search),
        contentDescription = "",
        tint = Black_White_6Opacity,
    )
}

/**
 * Slot that draws nothing, for a button row that needs no label.
 */
internal val emptyButtonContent: @Composable RowScope.() -> Unit = {
}

/**
 * Title row with a close button, and below it a search field when enabled. The field is
 * controlled: it shows text, and each edit goes only to onTextChanged. If the caller does not feed
 * the new string back, the field does not change. secondary is the placeholder shown while the
 * field is empty.
 */
@Composable
private fun DrawerHeader(
    modifier: Modifier = Modifier,
    primary: String,
    secondary: String,
    enabled: Boolean,
    text: String,
    onBack: () -> Unit,
    onTextChanged: (String) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(16.dp))

            // weight(1f) lets the title take whatever width the spacers and close button leave,
            // which keeps the button at the end of the row.
            M3Text(
                text = primary,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = Black_op87,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )

            // The close button only calls onBack; the header keeps no state of its own.
            IconButton(
                onClick = onBack,
                modifier = Modifier.align(Alignment.CenterVertically),
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }

            Spacer(modifier = Modifier.width(8.dp))
        }

        if (enabled) {
            // The controller can be null where no software keyboard is available, hence the safe
            // call in onSearch.
            val keyboardController = LocalSoftwareKeyboardController.current
            // remember keeps one FocusRequester across recompositions; it is attached to the text
            // field through focusRequester below.
            val focusRequester = remember { FocusRequester() }

            LaunchedEffect("show_keyboard") {
            }

            Spacer(modifier = Modifier.width(8.dp))

            // The Search IME action only hides the keyboard. Results follow the typed text through
            // onTextChanged, not this action.
            LabeledOutlinedTextField(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                textFieldModifier = Modifier.focusRequester(focusRequester),
                value = text,
                onValueChange = onTextChanged,
                placeholder = {
                    M3Text(
                        text = secondary,
                        modifier = Modifier.alpha(0.5f),
                        color = Black_op87,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null,
                    )
                },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Black_White,
                    unfocusedTextColor = Black_White,
                    focusedContainerColor = Alabaster_Black,
                    unfocusedContainerColor = Alabaster_Black,
                    cursorColor = Black_op87,
                    focusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                    unfocusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                    disabledBorderColor = Delta,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Search,
                ),
                keyboardActions = KeyboardActions(
                    onSearch = { keyboardController?.hide() },
                ),
            )

            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

/**
 * One tappable category row. Unselected, it is drawn at 70% alpha with a transparent circle.
 * Selected, it is drawn at full alpha on an AthensGray circle. The row reads selection only from
 * category.isSelected and passes the whole category to onClick.
 */
@Composable
private fun PaymentMethodCategoryItem(
    modifier: Modifier = Modifier,
    category: PaymentMethodCategory,
    onClick: (PaymentMethodCategory) -> Unit,
) {
    // indication = null removes the ripple, so the alpha and circle changes are the only visible
    // tap feedback.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .alpha(if (!category.isSelected) 0.7f else 1f)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                onClick(category)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(50.dp)
                .background(
                    color = if (category.isSelected) AthensGray else Color.Transparent,
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The icon and its tint both come from category.category, and the tint also depends on
            // isSelected.
            Icon(
                painter = painterResource(id = getPaymentMethodIcon(category.category)),
                contentDescription = "Payment method category icon",
                modifier = Modifier.size(24.dp),
                tint = getPopularPaymentMethodIconColor(category.category, category.isSelected),
            )
        }

        Spacer(modifier = Modifier.width(10.dp))

        Column(
            verticalArrangement = Arrangement.Center,
        ) {
            M3Text(
                text = category.name,
                color = Black_op87,
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * One selectable row with a fixed height of 63dp: an optional leading icon slot, text filling the
 * remaining width, and a radio button at the end. Tapping the row or the radio button both call
 * onSelected. The row does not track selection; selected is drawn exactly as given.
 */
@Composable
fun PaymentMethodPickerItem(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onSelected: () -> Unit,
    icon: @Composable RowScope.() -> Unit = {},
) {
    Row(
        modifier = modifier
            .clickable {
                onSelected()
            }
            .fillMaxWidth()
            .height(63.dp)
            .padding(
                start = 30.dp,
                end = 24.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // icon runs in this Row's scope, so it can use weight or align. By default it draws
        // nothing.
        icon()

        M3Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = Black_op87,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )

        RadioButton(
            selected = selected,
            onClick = onSelected,
            colors = RadioButtonDefaults.colors(
                selectedColor = ButtonCyprus,
                unselectedColor = Gray,
            ),
        )
    }
}

/**
 * Opt-in is needed for stickyHeader. The search term, categories, filtered methods and selected
 * set all come from state.filtersState. System back, the header's close button and the done button
 * all send OnCloseClicked. itemContent gets the method, whether it is selected, and a callback
 * that sends OnFilterPaymentMethodSelected and hides the keyboard. text defaults to title and
 * serves as the search placeholder.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PaymentMethodsPickerContent(
    state: ListingsContract.State,
    title: String,
    text: String = title,
    onEvent: (ListingsContract.Event) -> Unit,
    itemContent: @Composable (
        method: PaymentMethod,
        selected: Boolean,
        onSelected: () -> Unit,
    ) -> Unit,
) {
    state.filtersState.paymentMethodsSearchState.searchTerm.isBlank()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Fixed to true, so the header always shows the search field.
    val showSearch = true

    // System back sends the same close event as the close and done buttons.
    BackHandler {
        onEvent(ListingsContract.Event.OnCloseClicked)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
    ) {
        // Weights 0.9f here and 0.1f on the bar split the column height nine to one. For example,
        // an 800dp column gives the list 720dp and the bar 80dp. The list scrolls inside its share
        // while the bar stays at the bottom.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.9f)
                .background(color = Alabaster),
        ) {
            // The sticky header keeps the title and search field pinned while rows scroll. Its
            // Alabaster background hides rows passing underneath.
            stickyHeader {
                DrawerHeader(
                    modifier = Modifier
                        .background(color = Alabaster)
                        .fillMaxWidth(),
                    primary = title,
                    secondary = text,
                    enabled = showSearch,
                    text = state.filtersState.paymentMethodsSearchState.searchTerm,
                    onBack = {
                        onEvent(
                            ListingsContract.Event.OnCloseClicked
                        )
                    },
                    onTextChanged = {
                        onEvent(
                            ListingsContract.Event.OnSearchTermTyped(it),
                        )
                    },
                )
            }

            // Category rows appear only while the term is empty. The check is isEmpty, not
            // isBlank, so a term of a single space already hides them.
            if (state.filtersState.paymentMethodsSearchState.searchTerm.isEmpty()) {
                item {
                    M3Text(
                        text = stringResource(R.string.payment_method_picker_choose_category),
                    )
                }

                // Tapping a category only sends an event. Which categories look selected comes
                // back through isSelected in the next state.
                itemsIndexed(state.filtersState.paymentMethodCategories) { _, category ->
                    PaymentMethodCategoryItem(
                        modifier = Modifier.padding(horizontal = 30.dp),
                        category = category,
                        onClick = { onEvent(ListingsContract.Event.OnFilterPaymentMethodCategoryClicked(it)) },
                    )
                }
            }

            // This header is always shown, even while searching, above the method rows.
            item {
                M3Text(
                    text = stringResource(R.string.payment_method_picker_choose_method),
                )
            }

            // The list arrives already filtered in state; no filtering by the search term happens
            // here.
            val filteredPaymentMethods = state.filtersState.filteredPaymentMethods

            // A row counts as selected when selectedPaymentMethods contains an equal method, so
            // selection uses the list's equality check rather than position.
            itemsIndexed(filteredPaymentMethods) { index, method ->
                val selected = state.filtersState.selectedPaymentMethods.contains(method)

                itemContent(
                    method,
                    selected,
                ) {
                    // The event is sent first, then the keyboard is hidden if one is showing.
                    onEvent(
                        ListingsContract.Event.OnFilterPaymentMethodSelected(method),
                    )

                    keyboardController?.hide()
                }

                // A divider follows every row except the last. With three methods, indexes 0 and 1
                // get a divider and index 2 does not. An empty list draws no rows and no dividers.
                if (index != state.filtersState.filteredPaymentMethods.lastIndex)
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        thickness = 1.dp,
                        color = Gallery,
                    )
            }
        }

        // Fixed bottom bar that holds the done button outside the scrolling list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.1f)
                .background(color = MultiplePaymentMethodsBackground),
            contentAlignment = Alignment.Center,
        ) {
            // Done sends the same OnCloseClicked event as back and close. No separate confirm
            // event exists, because each selection was already reported as it was made.
            RoundedButton(
                modifier = Modifier.wrapContentSize(),
                onClick = {
                    onEvent(ListingsContract.Event.OnCloseClicked)
                },
                height = 48.dp,
                colors = ButtonDefaults.buttonColors(
                    containerColor = LoginButtonBackgroundBlack,
                    disabledContainerColor = Tiara,
                    disabledContentColor = White_38Opacity,
                ),
            ) {
                M3Text(
                    text = stringResource(R.string.done),
                )
            }
        }
    }
}
