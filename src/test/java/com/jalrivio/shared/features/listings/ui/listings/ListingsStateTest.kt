/*
 * Tests the listings screen state's transitions without a view model. It covers loading and
 * applying pages with their paging flags, and the payment-method filter with its search and clear.
 * Pages are built from preview listings by id, and one id repeats across two pages, so the append
 * step can be seen to skip a listing already present.
 */
package com.jalrivio.shared.features.listings.ui.listings

import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.listings.ListingsFilter
import com.jalrivio.shared.domain.listings.ListingsPageResult
import com.jalrivio.shared.domain.listings.Sorting
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.PaymentMethodCategory
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.features.listings.previews.ListingsPreviews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: loading the Crypto constants in a plain JVM breaks android.os.Build for the
// Robolectric tests that run after it in the same fork.
@RunWith(RobolectricTestRunner::class)
class ListingsStateTest {

    /**
     * Builds a page result with 25 per page and 40 listings in total. Only the page number, the
     * ids and hasNextPage vary between calls.
     */
    private fun page(page: Int, ids: List<String>, hasNextPage: Boolean) = ListingsPageResult(
        filter = ListingsFilter(),
        items = ids.map { ListingsPreviews.listing(it) },
        hasNextPage = hasNextPage,
        pageLimit = 25,
        currentPage = page,
        totalListings = 40,
        perPage = 25,
    )

    // Browsing listings: page 1 replaces the list, later pages append only unseen ids, and the
    // paging flags follow the last result.
    @Test
    fun pagesReplaceOrAppendAndDriveThePagingFlags() {
        // loading(1) on a fresh state with no listings sets the first-load flag, not the refresh
        // flag.
        var state = ListingsContract.State(
            filtersState = ListingsFiltersState(),
            onBoardingState = OnBoardingState(isVisible = false),
        ).loading(1)
        assertTrue(state.isLoading)

        // The current listings are passed in, and the result is merged against them.
        state = state.onNextPage(page(1, listOf("1", "2"), hasNextPage = true), state.listings)
        assertTrue(state.isNextPageAvailable)

        // Loading page 2 sets the next-page flag and leaves isLoading off.
        state = state.loading(2)
        assertTrue(state.isNextPageLoading)
        assertFalse(state.isLoading)

        // Page 2 holds "2" again, which is dropped, so only "3" is appended after "1" and "2".
        state = state.onNextPage(page(2, listOf("2", "3"), hasNextPage = false), state.listings)
        assertEquals(listOf("1", "2", "3"), state.listings.map { it.id })
        assertEquals(2, state.lastPage)
        assertFalse(state.isNextPageAvailable)

        // loading(1) with listings present counts as a refresh, and the page-1 result that follows
        // replaces all three listings.
        state = state.loading(1)
        assertTrue(state.isRefreshing)
        state = state.onNextPage(page(1, listOf("9"), hasNextPage = true), state.listings)
        assertEquals(listOf("9"), state.listings.map { it.id })
    }

    // The payment method filter keeps the methods of the selected categories that match the
    // search term; clearing the filters resets the pills but keeps the tag.
    @Test
    fun paymentMethodsFollowCategoriesAndSearchAndClearingKeepsTheTag() {
        // PayPal and Payoneer share the online category and Cash is alone in cash. Only online is
        // selected, so Cash is filtered out.
        val paypal = PaymentMethod("PayPal", "PayPal", category = "online")
        val payoneer = PaymentMethod("Payoneer", "Payoneer", category = "online")
        val cash = PaymentMethod("Cash", "Cash in person", category = "cash")
        val tag = Tag("1", "E-code", "", emptyList())
        val filters = ListingsFiltersState(
            listingType = ListingType.SELL,
            selectedCrypto = Crypto.Bitcoin,
            selectedSorting = Sorting.MARGIN,
            selectedTag = tag,
            paymentMethods = listOf(paypal, payoneer, cash),
            paymentMethodCategories = listOf(
                PaymentMethodCategory(name = "Online", category = "online", isSelected = true),
                PaymentMethodCategory(name = "Cash", category = "cash"),
            ),
        )
        assertEquals(listOf(paypal, payoneer), filters.filteredPaymentMethods)

        // The term is padded and upper-case, so matching trims it and ignores case. "payp" hits
        // PayPal but not Payoneer.
        val searched = filters.copy(paymentMethodsSearchState = PaymentMethodsSearchState("  PAYP "))
        assertEquals(listOf(paypal), searched.filteredPaymentMethods)

        assertTrue(filters.isClearFiltersVisible())
        // Clearing resets the listing type to BUY and the other selections, but selectedTag
        // survives.
        val cleared = filters.clearSelections()
        assertFalse(cleared.isClearFiltersVisible())
        assertEquals(ListingType.BUY, cleared.listingType)
        assertEquals(tag, cleared.selectedTag)
    }
}
