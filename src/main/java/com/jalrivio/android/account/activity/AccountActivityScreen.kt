/*
 * Renders the account activity screen in Compose. AccountActivityScreen gets the view model from
 * Koin, collects its state and passes that state and the view model's event handler to
 * AccountActivityContent. AccountActivityContent takes its data only through parameters, so the
 * preview can drive it with fixed state. It shows a centred spinner while loading and otherwise a
 * lazy list of activities in alternating row colours. An error state raises an indefinite snackbar
 * whose action sends a refresh event, and the app bar's back button sends a back event.
 */
package com.jalrivio.android.account.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Concrete
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.extensions.toRelativeDateFormat
import com.jalrivio.android.extensions.toTimeFormat
import com.jalrivio.shared.domain.account.AccountActivity
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.extensions.uppercaseLocalized
import com.jalrivio.shared.features.account.ui.activity.AccountActivityContract
import com.jalrivio.shared.features.account.ui.activity.AccountActivityState
import com.jalrivio.shared.features.account.ui.activity.AccountActivityViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun AccountActivityScreen(
    viewModel: AccountActivityViewModel = koinViewModel()
) {
    // The by delegate reads the collected value on every access, so the content below recomposes
    // with the latest state.
    val state by viewModel.startCollecting()

    JalriVioTheme {
        // The view model's onEvent is passed as a function reference, so the content can send
        // events without holding the view model.
        AccountActivityContent(
            state = state,
            onEvent = viewModel::onEvent,
        )
    }
}

@Composable
internal fun AccountActivityContent(
    state: AccountActivityContract.State,
    onEvent: (AccountActivityContract.Event) -> Unit,
) {
    // The snackbar host state is remembered so that the same instance survives recomposition.
    // DisplayErrorM3 writes to it and the Scaffold's snackbar host reads from it, so both must see
    // this one object.
    val scaffoldState = remember { SnackbarHostState() }

    (state.accountActivityState as? AccountActivityState.Error)?.let { errorState ->
        DisplayErrorM3(
            errorState.error,
            scaffoldState,
            stringResource(R.string.retry),
            SnackbarDuration.Indefinite
        )
    }

    // The snackbar action ignores the lambda's argument and always sends OnRefreshClicked, so the
    // error snackbar's retry button doubles as a refresh.
    Scaffold(
        topBar = {
            TitleAppBar(
                title = stringResource(R.string.account_activity),
                onBackClicked = { onEvent(AccountActivityContract.Event.OnBackClicked) }
            )
        },
        snackbarHost = { BtvSnackBarHostM3(snackBarHostState = scaffoldState) { _ -> onEvent(AccountActivityContract.Event.OnRefreshClicked) } },
        containerColor = Alabaster
    ) { innerPadding ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Loading is checked before the list, so a loading state hides the list. The error
            // snackbar above is shown whatever this flag is.
            if (state.isLoading) {
                ActivityIndicator(modifier = Modifier
                    .align(Alignment.Center)
                    .size(50.dp))
            } else {
                ActivityList(
                    state = state,
                )
            }
        }
    }
}

@Composable
private fun ActivityList(
    state: AccountActivityContract.State,
) {
    // The spacer is added as the first lazy item rather than as padding, so the top gap scrolls
    // away with the rows.
    LazyColumn {
        item { Spacer(modifier = Modifier.height(16.dp)) }


        // No key is given, so rows are tracked by position. The index only picks the colour: rows
        // 0, 2 and 4 get Alabaster, and rows 1 and 3 get Concrete.
        itemsIndexed(
            items = state.visibleActivities
        ) { index, activity ->
            // Alternate row background colours
            val circleBackgroundColor = if (index.mod(2) == 0) {
                Alabaster
            } else {
                Concrete
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(circleBackgroundColor)
                    .padding(16.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Weight 1f gives the action text all the width the timestamp leaves, which
                    // pushes the timestamp to the row's end.
                    M3Text(
                        text = activity.action,
                        modifier = Modifier
                            .weight(1f),
                        color = OuterSpace_White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )

                    // The date and the time are built as one annotated string, so they stay in a
                    // single text, with only the time part drawn in OsloGray.
                    val time = buildAnnotatedString {
                        append(activity.time.toRelativeDateFormat())
                        append(" ")
                        withStyle(style = SpanStyle(color = OsloGray)) {
                            append(activity.time.toTimeFormat())
                        }
                    }
                    M3Text(
                        text = time,
                        color = OuterSpace_White,
                        fontSize = 11.sp
                        )
                }

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // SelectionContainer lets the user select and copy the IP address. A null ip
                    // shows as empty text, so the row layout stays the same.
                    SelectionContainer(Modifier) {
                        M3Text(
                            text = activity.ip ?: "",
                            color = OuterSpace_White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    // The weighted spacer takes the free width, which pushes the country code to
                    // the right edge.
                    Spacer(modifier = Modifier.weight(1f))

                    // An empty string is shown when either the country or its isoCode is null.
                    // Otherwise the code is passed through uppercaseLocalized.
                    M3Text(
                        text = activity.country?.isoCode?.uppercaseLocalized() ?: "",
                        color = OuterSpace_White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                        )
                }
            }

        }
    }
}

/**
 * The sample stamps the current time through now(), so relative date labels in previews change
 * with the day they are rendered.
 */
internal fun previewActivity(): AccountActivity = AccountActivity(
    time = now(),
    action = "User Log in",
    ip = "203.0.113.7",
    country = Country("Greece", "gr", "+30"),
    browser = null
)

@PreviewLightDark
@PreviewDynamicColors
@Composable
private fun AccountActivityPreview() {
    // Seven copies of the same activity are used so that the preview shows both alternating row
    // colours. State fields other than accountActivityState take their defaults.
    PreviewTheme {
        AccountActivityContent(
            state = AccountActivityContract.State(
                accountActivityState = AccountActivityState.Success(
                    listOf(
                    previewActivity(),
                    previewActivity(),
                    previewActivity(),
                    previewActivity(),
                    previewActivity(),
                    previewActivity(),
                    previewActivity()
                )
                )
            ),
            onEvent = {}
        )
    }
}
