/*
 * Passes URLs to a DeepLinkDecipher built from six handlers and compares the command it returns.
 * The decipher helper splits the path on slashes, builds a Url with the scheme, host and query
 * parameters, and runs the suspend call blocking; null means that no handler accepted the URL.
 * Definitions come from a proxy, so crypto and payment-method slugs in listing paths resolve only
 * for the two known values.
 */
package com.jalrivio.shared.domain.navigation.deeplink

import com.jalrivio.shared.domain.navigation.connect.GoToEmailVerification
import com.jalrivio.shared.domain.navigation.connect.RestorePasswordDeepLink
import com.jalrivio.shared.domain.navigation.connect.VerifyEmailDeepLink
import com.jalrivio.shared.domain.navigation.home.GoToHome
import com.jalrivio.shared.domain.navigation.home.HomeDestination
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.navigation.listings.CreateListingDeepLink
import com.jalrivio.shared.domain.navigation.listings.CreateListingInput
import com.jalrivio.shared.domain.navigation.listings.GoToCreateListing
import com.jalrivio.shared.domain.navigation.listings.GoToListingDetails
import com.jalrivio.shared.domain.navigation.listings.ListingDetailsDeepLink
import com.jalrivio.shared.domain.navigation.listings.ListingsDeepLink
import com.jalrivio.shared.domain.navigation.wallet.GoToWithdrawConfirmation
import com.jalrivio.shared.domain.navigation.wallet.WithdrawConfirmDeepLink
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.payments.FindDefinitionDetailsUseCase
import com.jalrivio.shared.domain.payments.PaymentMethod
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeepLinkDecipherTest {

    // Knows Bitcoin and PayPal only, as the definitions would after start-up.
    private val definitions = Proxy.newProxyInstance(
        DefinitionsRepositoryContract::class.java.classLoader,
        arrayOf(DefinitionsRepositoryContract::class.java)
    ) { _, method, args ->
        when (method.name) {
            "findCryptoOrNull" -> Crypto.Bitcoin.takeIf { args[0] == "bitcoin" }
            "findPaymentMethodOrNull" -> PaymentMethod("paypal", "PayPal").takeIf { args[0] == "paypal" }
            else -> null
        }
    } as DefinitionsRepositoryContract

    // In the order the app hands them over: the more specific listing details come first.
    private val decipher = DeepLinkDecipher(
        listOf(
            ListingDetailsDeepLink(),
            ListingsDeepLink(FindDefinitionDetailsUseCase(definitions)),
            CreateListingDeepLink(),
            VerifyEmailDeepLink(),
            RestorePasswordDeepLink(),
            WithdrawConfirmDeepLink(),
        )
    )

    /**
     * Splitting a path that starts with a slash gives an empty first segment: /offers/42/edit
     * becomes "", offers, 42, edit.
     */
    private fun decipher(path: String, params: Map<String, List<String>> = emptyMap(), scheme: String = "https", host: String = "app.example") =
        runBlocking { decipher.decipher(Url(scheme, host, path.split("/"), params))?.command }

    @Test
    fun listingLinksOpenTheListingOrTheFilteredList() {
        // A trailing numeric segment selects the listing details rather than the filtered list.
        assertEquals(GoToListingDetails("123"), decipher("/sell-bitcoin-with-paypal/123"))
        assertEquals(
            GoToHome(HomeDestination.Listings(ListingType.SELL, Crypto.Bitcoin, PaymentMethod("paypal", "PayPal"))),
            decipher("/sell-bitcoin-with-paypal")
        )
        // Unknown slugs still open the list, with the type taken from the path and both filters
        // left null.
        assertEquals(GoToHome(HomeDestination.Listings(ListingType.BUY, null, null)), decipher("/buy-dogecoin-with-cash"))
    }

    @Test
    fun offerLinksCreateOrEditAListing() {
        // new creates a listing, and an id followed by edit opens that listing for editing.
        assertEquals(GoToCreateListing(CreateListingInput.Create()), decipher("/offers/new"))
        assertEquals(GoToCreateListing(CreateListingInput.Edit("42")), decipher("/offers/42/edit"))
    }

    @Test
    fun requiredParametersMustBePresentAndOptionalOnesMayBeLeftOut() {
        // With two values for hash, the first one is used.
        assertEquals(GoToEmailVerification("abc"), decipher("/verify.php", mapOf("hash" to listOf("abc", "def"))))
        // A missing required hash yields null instead of a command.
        assertNull(decipher("/restore-password"))
        val params = mapOf(
            "hash" to listOf("h"), "address" to listOf("addr"), "amount" to listOf("0.5"), "crypto" to listOf("Bitcoin")
        )
        val withdrawal = (decipher("/withdraw-confirm", params) as GoToWithdrawConfirmation).withdrawal
        assertEquals("addr", withdrawal.address)
        // Without dest_tag the tag is null; when it is present it becomes the tag.
        assertNull(withdrawal.tag)
        assertEquals("memo", (decipher("/withdraw-confirm", params + ("dest_tag" to listOf("memo"))) as GoToWithdrawConfirmation).withdrawal.tag)
    }

    @Test
    fun onlyTheAppsSchemesAndHostsAreDeciphered() {
        // The alternative scheme btv and the www host are accepted as well.
        assertEquals(GoToCreateListing(CreateListingInput.Create()), decipher("/offers/new", scheme = "btv", host = "www.app.example"))
        // Plain http, a foreign host and an unknown path on the right host are each rejected with
        // null.
        assertNull(decipher("/offers/new", scheme = "http"))
        assertNull(decipher("/offers/new", host = "evil.example"))
        assertNull(decipher("/nothing-here"))
    }
}
