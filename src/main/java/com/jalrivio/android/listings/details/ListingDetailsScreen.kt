/*
 * Renders the details screen for one listing. A route composable gets a ListingDetailsViewModel
 * from Koin, keyed by the listing id, collects its State and hands that State and the view model's
 * onEvent to a tags-legend sheet wrapper and to the stateless content. The content turns State
 * flags into snackbars, a top bar title, a bottom action bar and the loaded body, and every tap
 * goes back as an Event instead of changing local state. The result of the create-listing flow is
 * read from the back stack entry and forwarded as an event, so the screen reacts to edits made on
 * that flow.
 */
package com.jalrivio.android.listings.details

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.animation.FadeVisibility
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.composables.status.RatingBar
import com.jalrivio.android.design.composables.status.TraderBadgesView
import com.jalrivio.android.design.composables.status.UserStatusTime
import com.jalrivio.android.design.composables.tags.TagRow
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_GrannySmith
import com.jalrivio.android.design.theme.Geyser_Gray
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.android.design.theme.Mercury_GeyserGray
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Text_BLackOp_WhiteOp
import com.jalrivio.android.design.theme.White_38Opacity
import com.jalrivio.android.design.theme.White_Gray
import com.jalrivio.android.design.theme.White_NavBlack
import com.jalrivio.android.design.theme.White_SemiAlabaster
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.navigation.handleResult
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.navigation.listings.CreateListingOutput
import com.jalrivio.shared.domain.navigation.listings.CreateListingState
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.features.listings.previews.ListingsPreviews
import com.jalrivio.shared.features.listings.ui.details.InputState
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract.Event
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract.State
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsState
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsViewModel
import com.jalrivio.shared.features.listings.ui.details.StartTradeState
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Stateless screen body driven only by State and onEvent, so the previews can call it with sample
 * data and a no-op handler.
 */
@Composable
internal fun ListingDetailsContent(
    state: State,
    onEvent: (Event) -> Unit,
) {
    // Remembered so that one host survives recomposition and is shared by every DisplayErrorM3 and
    // DisplaySuccessM3 call below and by BtvSnackBarHostM3. A details load error gets a Retry
    // label with indefinite duration. A start-trade error uses the defaults.
    val snackbarHostState = remember { SnackbarHostState() }

    (state.details as? ListingDetailsState.Error)?.let { err ->
        DisplayErrorM3(err.error, snackbarHostState, stringResource(R.string.retry), SnackbarDuration.Indefinite)
    }
    (state.startTradeState as? StartTradeState.Error)?.let { err ->
        DisplayErrorM3(err.error, snackbarHostState)
    }
    // Shown while createListingState equals EDITED, the value that OnListingEditResultChanged
    // carries in from the create-listing result.
    if (state.createListingState == CreateListingState.EDITED) {
        DisplaySuccessM3(stringResource(R.string.listing_updated_successfully), snackbarHostState)
    }
    // A non-null message is already resolved text, so it is passed through without a string
    // resource lookup.
    state.changeStatusSuccessMsg?.let { msg ->
        DisplaySuccessM3(msg, snackbarHostState)
    }

    // The top bar, the conditional bottom bar and the snackbar host are slots. The body receives
    // the Scaffold's padding so it is not drawn under them.
    Scaffold(
        topBar = {
            TitleAppBar(
                title = state.toListingDetailsTitle(),
                onBackClicked = { onEvent(Event.OnBackClicked) },
                textColor = Text_BLackOp_WhiteOp,
                actions = {
                    IconButton(onClick = { onEvent(Event.OnShareClicked) }) {
                        // Tapping share only sends OnShareClicked; the view model decides what
                        // sharing does.
                        Icon(Icons.Default.Share, contentDescription = null, tint = OuterSpace_White)
                    }
                },
            )
        },
        bottomBar = {
            if (state.isActionVisible) {
                // Composed only while isActionVisible. The button or buttons inside each get
                // weight 1f, so two buttons split the width equally.
                BottomAppBar(
                    containerColor = White_NavBlack,
                    contentPadding = PaddingValues(16.dp),
                ) {
                    // The primary button always sends OnActionClicked, whether it reads Edit or
                    // Start trade. The view model tells the two meanings apart, and enabled and
                    // loading come straight from State.
                    RoundedButton(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        onClick = { onEvent(Event.OnActionClicked) },
                        enabled = state.isActionEnabled,
                        loading = state.isActionLoading,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ButtonCyprus,
                            disabledContentColor = White_38Opacity,
                            disabledContainerColor = ButtonCyprus.copy(alpha = 0.4f),
                        ),
                        loadingContent = { CircularProgressIndicator() },
                    ) {
                        // Label is Edit when the user may edit the listing, otherwise Start trade.
                        M3Text(stringResource(if (state.isEditAllowed) R.string.edit else R.string.start_trade))
                    }
                    // The enable/disable toggle exists only in the edit case, with a 12dp gap from
                    // the primary button.
                    if (state.isEditAllowed) {
                        Spacer(Modifier.width(12.dp))
                        // Sends the listing id and its current state flag. If the listing is null
                        // it falls back to "" and false. Example: an active listing (state true)
                        // shows Disable and sends true, so the view model knows the status it is
                        // changing from.
                        RoundedButton(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            onClick = { onEvent(Event.OnOfferChangeStatusClicked(state.details.listing?.id ?: "", state.details.listing?.state ?: false)) },
                            enabled = state.isActionEnabled,
                            loading = state.isActionLoading,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = ButtonCyprus,
                                disabledContentColor = White_38Opacity,
                                disabledContainerColor = ButtonCyprus.copy(alpha = 0.4f),
                            ),
                            loadingContent = { CircularProgressIndicator() },
                        ) {
                            // Only state == true gives Disable; false or a missing listing gives
                            // Enable.
                            M3Text(stringResource(if (state.details.listing?.state == true) R.string.disable else R.string.enable))
                        }
                    }
                }
            }
        },
        snackbarHost = {
            BtvSnackBarHostM3(snackBarHostState = snackbarHostState) {
                // The snackbar action triggers a retry only while details are in Error. An action
                // on the start-trade error snackbar does nothing here.
                if (state.details is ListingDetailsState.Error) onEvent(Event.OnRetryClicked)
            }
        },
        containerColor = Alabaster,
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Centred spinner that fades with isLoading, independently of the body below, so both
            // can be visible during a fade.
            FadeVisibility(Modifier.align(Alignment.Center), state.isLoading) { CircularProgressIndicator() }
            // Both values come from details, which may be any ListingDetailsState subtype. They
            // are read through its listing and inputState properties rather than by casting.
            val inputState = state.details.inputState
            val listing = state.details.listing
            // The body fades in only once both listing and inputState are present. The visibility
            // test does not narrow types, so the inner null check is what allows the non-null
            // values to be passed on.
            FadeVisibility(visible = listing != null && inputState != null) {
                // Scroll position is remembered inside the fade content, so it lasts only while
                // this content stays composed.
                val scrollState = rememberScrollState()
                if (inputState != null && listing != null) {
                    // The whole loaded body, amount fields included, scrolls as one column.
                    Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
                        // Each callback only wraps its argument in the matching Event, so all
                        // input handling stays in the view model.
                        ListingDetailsLoaded(
                            listing = listing,
                            state = inputState,
                            refreshing = state.isRefreshing,
                            onSend = { onEvent(Event.OnSendAmountTyped(it)) },
                            onReceive = { onEvent(Event.OnReceiveAmountTyped(it)) },
                            onTrader = { onEvent(Event.OnTraderClicked) },
                            onTags = { onEvent(Event.OnTagsClicked) },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun DetailsDivider() {
    // One-pixel-high separator placed between the sections of the trader block.
    HorizontalDivider(Modifier.fillMaxWidth(), thickness = 1.dp, color = Mercury_GeyserGray)
}

/**
 * Emits its children straight into the caller's scrolling Column, in this order: amount card,
 * heading, then the trader and property block.
 */
@Composable
private fun ListingDetailsLoaded(
    listing: Listing,
    state: InputState,
    refreshing: Boolean,
    onSend: (String) -> Unit,
    onReceive: (String) -> Unit,
    onTrader: () -> Unit,
    onTags: () -> Unit,
) {
    // The send/receive amount card comes first, above the trade details heading.
    TradeDetails(
        listing,
        state,
        refreshing,
        onSend,
        onReceive
    )
    Spacer(Modifier.height(32.dp))
    // Section heading in the accent colour. It sits outside the White_Gray block, so it lies on
    // the screen background.
    M3Text(
        stringResource(R.string.trade_details),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = ButtonCyprus,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )
    Spacer(Modifier.height(16.dp))
    // Each optional section adds its divider before itself, so the block never starts or ends with
    // a divider.
    Column(Modifier.fillMaxWidth().background(White_Gray)) {
        // The whole trader row is clickable and reports OnTraderClicked through onTrader.
        TraderSection(Modifier.clickable { onTrader() }, listing)
        // The properties section appears only when the listing has tags. Tapping it sends
        // OnTagsClicked, the route to the legend sheet.
        if (listing.tags.isNotEmpty()) {
            DetailsDivider()
            ListingDetailsSection(
                Modifier.clickable { onTags() },
                stringResource(R.string.listing_properties),
            ) {
                TagRow(
                    modifier = Modifier.padding(top = 8.dp),
                    tags = listing.tags,
                    textColor = OuterSpace_White,
                    fontSize = 14.sp,
                )
            }
        }
        DetailsDivider()
        // The rate is taken from InputState's formatted value, not from the listing.
        ListingDetailsSection(title = stringResource(R.string.exchange_rate), value = state.rateFormatted)
        DetailsDivider()
        // The payment window is shown as the listing's text as it is, with no formatting.
        ListingDetailsSection(title = stringResource(R.string.payment_window), value = listing.paymentWindow)
        DetailsDivider()
        ListingDetailsSection(title = stringResource(R.string.payment_method_label), value = listing.paymentMethod.name)
        // A blank description, including one with only whitespace, hides the section and its
        // divider. multiline makes the text selectable.
        if (listing.description.isNotBlank()) {
            DetailsDivider()
            ListingDetailsSection(title = stringResource(R.string.description), value = listing.description, multiline = true)
        }
    }
}

/**
 * Light-mode preview. The night-mode version below draws the same sample state.
 */
@Preview
@Composable
private fun ListingDetailsPreview() {
    PreviewTheme {
        // The sample listing of ListingsPreviews.
        ListingDetailsContent(state = ListingsPreviews.listingDetailsState(), onEvent = {})
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ListingDetailsPreviewDark() {
    // Same call as the light preview; only the uiMode of the Preview annotation differs.
    PreviewTheme {
        ListingDetailsContent(state = ListingsPreviews.listingDetailsState(), onEvent = {})
    }
}

/**
 * Navigation entry point. The default argument passes listingId to Koin as a parameter when the
 * view model is created.
 */
@Composable
fun ListingDetailsScreen(
    entry: NavBackStackEntry,
    listingId: String,
    viewModel: ListingDetailsViewModel = koinViewModel { parametersOf(listingId) },
) {
    // Maps the create-listing output to an edit-result event carrying only its state.
    val resultListener = { result: CreateListingOutput ->
        viewModel.onEvent(Event.OnListingEditResultChanged(result.state))
    }
    // The create-listing flow leaves its result here as JSON, as the other screens read it.
    entry.handleResult("result-handle-create-listing", resultListener)

    // The theme wraps the state collection and the sheet, so both the sheet and the content get
    // its colours.
    JalriVioTheme {
        // Delegated with by, so each new State from the view model recomposes everything below.
        val state by viewModel.startCollecting()
        // The sheet wrapper draws the content first and puts the modal sheet over it when the
        // legend flag is set.
        TagsLegendSheet(state, viewModel::onEvent) {
            ListingDetailsContent(
                state = state,
                onEvent = viewModel::onEvent,
            )
        }
    }
}

/**
 * Overload for plain text values. It builds a text slot and hands it to the title/content overload
 * below.
 */
@Composable
private fun ListingDetailsSection(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    multiline: Boolean = false,
) {
    ListingDetailsSection(modifier, title) {
        // Built once so that the plain branch and the selectable branch show identically styled
        // text.
        val text: @Composable () -> Unit = {
            M3Text(
                value,
                modifier = Modifier.fillMaxWidth(),
                color = OuterSpace_White,
                fontSize = 18.sp,
            )
        }
        if (multiline) {
            // SelectionContainer lets the user select and copy the text. Only the description asks
            // for this.
            SelectionContainer { text() }
        } else {
            text()
        }
    }
}

/**
 * Shared frame for every section: one-line grey title, 4dp gap, then any content. The caller's
 * modifier comes first, so click handlers cover the padded area.
 */
@Composable
private fun ListingDetailsSection(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        M3Text(
            title,
            color = OsloGray,
            fontSize = 14.sp,
            maxLines = 1,
        )
        Spacer(Modifier.height(4.dp))
        content()
    }
}

/**
 * One tag in the legend list. Index 0 gets no top padding because the header item above already
 * pads 16dp, and each item except the last ends in a divider.
 */
@Composable
private fun TagLegendItem(
    index: Int,
    tag: Tag,
    last: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        M3Text(
            tag.name,
            modifier = Modifier.padding(start = 16.dp, top = if (index != 0) 16.dp else 0.dp, end = 16.dp),
            color = OuterSpace,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        M3Text(
            tag.description,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = OsloGray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
        if (!last) {
            // Inset divider that separates this tag from the next.
            HorizontalDivider(
                Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                thickness = 1.dp,
                color = Mercury,
            )
        }
    }
}

/**
 * Wraps screen content and overlays the tags legend as a modal bottom sheet while
 * isTagsLegendVisible is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TagsLegendSheet(
    state: State,
    onEvent: (Event) -> Unit,
    content: @Composable () -> Unit,
) {
    // Remembered outside the if, so the same sheet state is reused each time the legend opens.
    // skipPartiallyExpanded false allows a half-open position.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    Box(Modifier.fillMaxSize()) {
        // Content is always composed; the sheet only adds to it.
        content()
        if (state.isTagsLegendVisible) {
            // A dismiss by swipe or outside tap only sends OnTagsLegendClosed. Visibility belongs
            // to State, so the sheet stays until the view model clears the flag. It takes its top
            // corners from the theme's large shape, has square bottom corners and no drag handle.
            ModalBottomSheet(
                onDismissRequest = { onEvent(Event.OnTagsLegendClosed) },
                sheetState = sheetState,
                shape = MaterialTheme.shapes.large.copy(bottomEnd = CornerSize(0.dp), bottomStart = CornerSize(0.dp)),
                containerColor = Alabaster,
                dragHandle = null,
            ) {
                // Header item first, then one item per tag, with 32dp of bottom padding after the
                // list.
                LazyColumn(Modifier.fillMaxWidth().padding(bottom = 32.dp)) {
                    item {
                        M3Text(
                            stringResource(R.string.listing_properties),
                            modifier = Modifier.padding(16.dp),
                            color = OuterSpace,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    // Tags are read only when details is the Details subtype. Any other subtype
                    // shows only the header.
                    val tags = (state.details as? ListingDetailsState.Details)?.listing?.tags
                    if (tags != null) {
                        // last compares with lastIndex. With three tags (indices 0, 1, 2),
                        // dividers follow items 0 and 1 only.
                        itemsIndexed(tags) { index, tag ->
                            TagLegendItem(index, tag, index == tags.lastIndex)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Amount card with a send field and a receive field. Each field's error text and market price line
 * are worked out from its own InputState side.
 */
@Composable
private fun TradeDetails(
    listing: Listing,
    state: InputState,
    refreshing: Boolean,
    onSend: (String) -> Unit,
    onReceive: (String) -> Unit,
) {
    // BUY listings get the buy prompt; every other type gets the sell prompt.
    val label = if (listing.listingType == ListingType.BUY) stringResource(R.string.enter_amount_buy) else stringResource(R.string.enter_amount_sell)
    M3Text(
        label,
        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 24.dp),
        color = ButtonCyprus,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
    )
    // Rounded, bordered, raised card holding the two fields.
    Surface(
        modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = White_SemiAlabaster,
        shadowElevation = 4.dp,
        border = BorderStroke(1.dp, Cyprus_GrannySmith),
    ) {
        Column(Modifier.fillMaxWidth()) {
            val send = state.send
            // The above-limit check comes before the below-limit check. Both require typed text,
            // so an empty field never shows an error. A missing limit formats as "", which leaves
            // an empty value in the message.
            val sendError = when {
                send.isAboveLimit && send.typed.isNotEmpty() ->
                    stringResource(R.string.above_limit_error, send.limits?.max?.toFormattedString(true) ?: "")
                send.isBelowLimit && send.typed.isNotEmpty() ->
                    stringResource(R.string.below_limit_error, send.limits?.min?.toFormattedString(true) ?: "")
                else -> null
            }
            // Positional arguments, in order: modifier, label, currency, typed text, change
            // callback, the min limit formatted with the default flag (or ""), the limits, an
            // optional market price line, refreshing, the error, and whether nothing is typed.
            TradeField(
                Modifier.padding(horizontal = 16.dp, vertical = 22.dp),
                stringResource(R.string.you_send),
                send.currency,
                send.typed,
                onSend,
                send.limits?.min?.toFormattedString() ?: "",
                send.limits,
                send.marketPrice?.let {
                    // Built only when marketPrice is non-null; otherwise null goes to TradeField.
                    // The text combines the formatted price with the send side's payment currency
                    // id.
                    stringResource(
                        R.string.you_send_market_price_amount,
                        it.toFormattedString(true),
                        state.send.paymentCurrency.id
                    )
                },
                refreshing,
                sendError,
                send.typed.isEmpty(),
            )
            // Separates the send half from the receive half inside the card.
            HorizontalDivider(Modifier.fillMaxWidth(), thickness = 1.dp, color = Geyser_Gray)
            val receive = state.receive
            // The same limit and empty-text rules as the send side, applied to the receive input.
            val receiveError = when {
                receive.isAboveLimit && receive.typed.isNotEmpty() ->
                    stringResource(R.string.above_limit_error, receive.limits?.max?.toFormattedString(true) ?: "")
                receive.isBelowLimit && receive.typed.isNotEmpty() ->
                    stringResource(R.string.below_limit_error, receive.limits?.min?.toFormattedString(true) ?: "")
                else -> null
            }
            TradeField(
                Modifier.padding(horizontal = 16.dp, vertical = 22.dp),
                stringResource(R.string.you_receive),
                receive.currency,
                receive.typed,
                onReceive,
                receive.limits?.min?.toFormattedString() ?: "",
                receive.limits,
                receive.marketPrice?.let {
                    // The receive counterpart of the market price line, using the receive side's
                    // payment currency id.
                    stringResource(
                        R.string.you_receive_market_price_amount,
                        it.toFormattedString(true),
                        state.receive.paymentCurrency.id
                    )
                },
                refreshing,
                receiveError,
                receive.typed.isEmpty(),
            )
        }
    }
}

/**
 * Trader summary laid out with ConstraintLayout: name and badges on one line, then country and
 * rating stacked below, and last-seen status at the far end.
 */
@Composable
private fun TraderSection(modifier: Modifier = Modifier, listing: Listing) {
    ConstraintLayout(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp)) {
        // All five references are created even when the country row is not composed.
        val (name, badges, country, rating, seen) = createRefs()
        M3Text(
            listing.traderName,
            modifier = Modifier
                .constrainAs(name) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .padding(end = 4.dp),
            color = OuterSpace_White,
            fontSize = 16.sp,
        )
        Row(
            Modifier.constrainAs(badges) {
                // Badges start at the end of the name and are centred on the name's height.
                start.linkTo(name.end)
                top.linkTo(name.top)
                bottom.linkTo(name.bottom)
            }
        ) {
            TraderBadgesView(traderBadge = listing.traderBadges)
        }
        // The country line is composed only when isCountryDetailsFilled is true.
        if (listing.isCountryDetailsFilled()) {
            M3Text(
                listing.country.name,
                modifier = Modifier.constrainAs(country) {
                    top.linkTo(name.bottom)
                    start.linkTo(name.start)
                },
                color = OsloGray,
                fontSize = 12.sp,
            )
        }
        // Display only: enabled false and a no-op onRatingChanged keep the stars from being
        // changed.
        RatingBar(
            modifier = Modifier.constrainAs(rating) {
                // Uses the same condition as the country line, so the rating never links to a
                // reference that was not placed.
                top.linkTo(if (listing.isCountryDetailsFilled()) country.bottom else name.bottom)
                start.linkTo(name.start)
            },
            rating = listing.traderRating,
            starSize = 15.dp,
            spaceBetween = 4.dp,
            strokeWidth = 1.dp,
            enabled = false,
            onRatingChanged = {},
        )
        // Last-seen status pinned to the parent end and centred on the name row.
        UserStatusTime(
            Modifier.constrainAs(seen) {
                top.linkTo(name.top)
                bottom.linkTo(name.bottom)
                end.linkTo(parent.end)
            },
            listing.traderSeen
        )
    }
}

/**
 * Builds the top bar title from State.
 */
@Composable
private fun State.toListingDetailsTitle(): String {
    // While no listing is present, the title falls back to a loading string that includes
    // listingId.
    val listing = details.listing ?: return stringResource(R.string.listing_details_loading_title, listingId)
    val prefix = when (listing.listingType) {
        // The when has no else, so it covers every ListingType. If the user owns a BUY listing the
        // prefix is trade_selling, otherwise buy; if the user owns a SELL listing it is
        // trade_buying, otherwise sell. Example: another user's SELL listing gives sell.
        ListingType.BUY -> if (listing.isUserOwningListing) R.string.trade_selling else R.string.buy
        ListingType.SELL -> if (listing.isUserOwningListing) R.string.trade_buying else R.string.sell
    }
    // The final title fills the template with the resolved prefix, the crypto name and the payment
    // method name.
    return stringResource(
        R.string.listing_details_title,
        stringResource(prefix),
        listing.crypto.name,
        listing.paymentMethod.name
    )
}
