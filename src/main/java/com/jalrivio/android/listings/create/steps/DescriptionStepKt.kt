/*
 * Renders the description step of listing creation as a stateless Compose screen. It reads
 * everything from CreateListingContract.State and reports user input only through three callbacks,
 * so edits appear only after the caller feeds updated state back in. Two text fields are bound to
 * the description and the automatic trade message. Below them, a spinner or the tag list is shown
 * depending on the loading flag, and each tag row is drawn by TagItem with its check state taken
 * from isTagChecked. A tag loading error goes to the supplied snackbar host, and four previews
 * render both composables in light and dark modes.
 */
@file:JvmName("DescriptionStepKt")

package com.jalrivio.android.listings.create.steps

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.animation.FadeVisibility
import com.jalrivio.android.design.theme.Alabaster_Black
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.DeYork_ProgressGreen
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract
import com.jalrivio.shared.features.listings.ui.create.Mode
import com.jalrivio.shared.features.listings.ui.create.TagsState

/**
 * Apart from the keyboard controller, this composable holds no state of its own. If a callback
 * does not update state, the field or checkbox keeps showing the old value.
 */
@Composable
fun DescriptionStep(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(),
    snackbarHostState: SnackbarHostState,
    state: CreateListingContract.State,
    onDescriptionTyped: (String) -> Unit,
    onAutomaticMsgTyped: (String) -> Unit,
    onTagCheckChanged: (Tag, Boolean) -> Unit,
) {
    val tagsState = state.descriptionStep.tagsState
    // Only the Error variant of tagsState reaches DisplayErrorM3, with a retry label and an
    // indefinite duration. The form below still renders in that case.
    if (tagsState is TagsState.Error) {
        DisplayErrorM3(
            tagsState.throwable,
            snackbarHostState,
            stringResource(R.string.retry),
            SnackbarDuration.Indefinite,
        )
    }
    // The controller can be null, which is why both onDone actions use a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Padding is applied before fillMaxSize, so the column fills the space left inside
    // paddingValues. The spacing puts 16dp between each field and the tag box.
    Column(
        modifier = modifier
            .padding(paddingValues)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // ImeAction.Done paired with hide() makes the Done key close the keyboard rather than move
        // focus. The text changes only through onDescriptionTyped.
        LabeledOutlinedTextField(
            label = stringResource(R.string.description),
            labelColor = ButtonCyprus.copy(alpha = 0.7f),
            value = state.descriptionStep.description,
            onValueChange = onDescriptionTyped,
            placeholder = { M3Text(stringResource(R.string.description)) },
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
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        )
        // This field copies the description field's colors and keyboard setup but is bound to
        // automaticTradeMsg and onAutomaticMsgTyped. The two color sets are written out
        // separately, so editing one leaves the other unchanged.
        LabeledOutlinedTextField(
            label = stringResource(R.string.automatic_trade_message),
            labelColor = ButtonCyprus.copy(alpha = 0.7f),
            value = state.descriptionStep.automaticTradeMsg,
            onValueChange = onAutomaticMsgTyped,
            placeholder = { M3Text(stringResource(R.string.automatic_trade_message)) },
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
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        )
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The two FadeVisibility blocks use opposite values of isTagsLoading, so only one is
            // meant to show outside a fade. Only the spinner is centered in the box.
            FadeVisibility(
                modifier = Modifier.align(Alignment.Center),
                visible = state.descriptionStep.isTagsLoading,
                content = { CircularProgressIndicator() },
            )
            FadeVisibility(
                visible = !state.descriptionStep.isTagsLoading,
                content = {
                    LazyColumn {
                        // contentType returns null for every row, so all rows share one type. No
                        // key is given, so rows are identified by their position in visibleTags.
                        itemsIndexed(
                            items = state.descriptionStep.visibleTags,
                            contentType = { _: Int, _: Tag -> null },
                        ) { index, tag ->
                            val checkState = state.descriptionStep.isTagChecked(tag)
                            // Row clicks and checkbox clicks both reach onTagCheckChanged with
                            // this tag and the requested new value.
                            TagItem(
                                modifier = Modifier.padding(horizontal = 4.dp),
                                tag = tag,
                                checked = checkState,
                                onCheckedChange = { onTagCheckChanged(tag, it) },
                            )
                            // A divider follows every row except the last. With three tags,
                            // indices 0 and 1 get one and index 2 does not; an empty list draws
                            // nothing.
                            if (index != state.descriptionStep.visibleTags.lastIndex)
                                HorizontalDivider(
                                    color = Mercury,
                                )
                        }
                    }
                },
            )
        }
    }
}

/**
 * The whole row is clickable and sends the negation of checked. The Checkbox sends its own new
 * value, so both paths report the same toggle.
 */
@Composable
internal fun TagItem(
    modifier: Modifier = Modifier,
    tag: Tag,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // clickable comes before the vertical padding, so the touch target includes that padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(!checked) }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all remaining width, which keeps the checkbox at the
        // row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            M3Text(
                tag.name,
                color = Black_White_TextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
            M3Text(
                tag.description,
                color = OsloGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
        }
        // Only the checked color is overridden; the other checkbox colors use the Material
        // defaults.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(checkedColor = DeYork_ProgressGreen),
        )
    }
}

/**
 * The state is built only from Mode.Create, so the text fields and tags show State's defaults. The
 * callbacks are no-ops, so typing or ticking changes nothing.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun DescriptionStepPreview() {
    PreviewTheme {
        DescriptionStep(
            snackbarHostState = remember { SnackbarHostState() },
            state = CreateListingContract.State(mode = Mode.Create),
            onDescriptionTyped = {},
            onAutomaticMsgTyped = {},
            onTagCheckChanged = { _, _ -> },
        )
    }
}

/**
 * This renders the same screen and state as the light preview, with the night UI mode set.
 */
@Preview(
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
)
@Composable
private fun DescriptionStepPreviewDark() {
    PreviewTheme {
        DescriptionStep(
            snackbarHostState = remember { SnackbarHostState() },
            state = CreateListingContract.State(mode = Mode.Create),
            onDescriptionTyped = {},
            onAutomaticMsgTyped = {},
            onTagCheckChanged = { _, _ -> },
        )
    }
}

/**
 * A single fixed tag is shown checked, with an empty collides list. Because onCheckedChange does
 * nothing, clicking leaves it checked.
 */
@Composable
@Preview(showBackground = true)
private fun TagItemPreview() {
    PreviewTheme {
        TagItem(
            tag = Tag(id = "tag", name = "Tag", description = "Tag description", collides = emptyList()),
            checked = true,
            onCheckedChange = {},
        )
    }
}

@Composable
@Preview(
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
)
/**
 * This is the night-mode counterpart of TagItemPreview, using the same fixed tag and checked
 * state.
 */
private fun TagItemPreviewDark() {
    PreviewTheme {
        TagItem(
            tag = Tag(id = "tag", name = "Tag", description = "Tag description", collides = emptyList()),
            checked = true,
            onCheckedChange = {},
        )
    }
}
