/*
 * Supplies the row content for the listing form's navigation buttons and a back icon, plus
 * previews that render CreateListingContent from ListingsPreviews.createListingState for states 0
 * to 3. The button helpers extend RowScope, so they can only be called inside a row, such as a
 * button's content slot. Each preview passes an empty lambda as the second argument, so
 * interactions in a preview do nothing.
 */
package com.jalrivio.android.listings.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.shared.features.listings.previews.ListingsPreviews

@Composable
private fun RowScope.backButtonLabelContent() {
	LoadingContent()
}

/**
 * Replaces the whole label with LoadingContent, so the button shows no text or icon while this
 * content is in use.
 */
@Composable
internal fun RowScope.loadingButtonContent() {
	LoadingContent()
}

/**
 * The text comes first and the right chevron last, with a 12 dp gap. The chevron has no
 * description because the text already names the action.
 */
@Composable
internal fun RowScope.nextButtonContent() {
	Text(
		text = stringResource(R.string.next),
		fontSize = 16.sp,
		fontWeight = FontWeight.SemiBold
	)

	Spacer(Modifier.width(12.dp))

	Icon(
		painter = painterResource(R.drawable.ic_chevron_right),
		contentDescription = null
	)
}

@Composable
internal fun RowScope.previousButtonContent() {
	// The icon and the label share the ButtonCyprus tint. The label names the action, so the icon
	// needs no description.
	Icon(
		painter = painterResource(R.drawable.ic_chevron_left),
		contentDescription = null,
		tint = ButtonCyprus
	)

	Spacer(Modifier.width(12.dp))

	Text(
		text = stringResource(R.string.previous),
		color = ButtonCyprus,
		fontSize = 16.sp,
		fontWeight = FontWeight.SemiBold
	)
}

/**
 * Unlike the other labels, this uses the design module's M3Text, has no icon and sets no colour of
 * its own.
 */
@Composable
internal fun RowScope.submitButtonContent() {
	M3Text(
		text = stringResource(R.string.submit),
		fontSize = 16.sp,
		fontWeight = FontWeight.SemiBold
	)
}

/**
 * Needs no RowScope, so it can be placed outside a row. It is tinted Emperor and has no content
 * description.
 */
@Composable
internal fun backIconContent() {
	Icon(
		painter = painterResource(R.drawable.ic_back),
		contentDescription = null,
		tint = Emperor
	)
}

/**
 * The state index is the only input that differs between previews.
 */
@Composable
private fun PreviewStateZeroAlt() {
	CreateListingContent(
		ListingsPreviews.createListingState(0),
		{}
	)
}

@Composable
private fun PreviewStateOne() {
	CreateListingContent(
		ListingsPreviews.createListingState(1),
		{}
	)
}

@Composable
private fun PreviewStateTwo() {
	CreateListingContent(
		ListingsPreviews.createListingState(2),
		{}
	)
}

@Composable
private fun PreviewStateThree() {
	CreateListingContent(
		ListingsPreviews.createListingState(3),
		{}
	)
}

@Composable
private fun PreviewStateZero() {
	CreateListingContent(
		ListingsPreviews.createListingState(0),
		{}
	)
}

@Composable
private fun PreviewStateOneAlt() {
	CreateListingContent(
		ListingsPreviews.createListingState(1),
		{}
	)
}

@Composable
private fun PreviewStateThreeAlt() {
	CreateListingContent(
		ListingsPreviews.createListingState(3),
		{}
	)
}

@Composable
private fun PreviewStateTwoAlt() {
	CreateListingContent(
		ListingsPreviews.createListingState(2),
		{}
	)
}
