/*
 * Implements the listings contract by calling the listings API with the session's csrf token and
 * turning raw responses into domain Listing, Offers and EditingListing values. Crypto, payment
 * method and currency ids in responses are resolved through the definitions repository, and the
 * session's user id decides whether a listing belongs to the current user. The offers cache is
 * read by offers and overwritten after a successful offers fetch or delete, while enable and
 * disable hand their API response to the cache's changeOfferAvailability. Every call except
 * deleteListing switches to the injected working dispatcher first, and creating a listing and
 * paging through listings are delegated to helpers that receive this repository.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.EditingListing
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.listings.ListingsPageResult
import com.jalrivio.shared.domain.listings.ListingsFilter
import com.jalrivio.shared.domain.listings.Offer
import com.jalrivio.shared.domain.listings.Offers
import com.jalrivio.shared.domain.listings.interactors.ListingsRepositoryContract
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.payments.TraderBadge
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.result.asUnitResult
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.trades.TradeType
import com.jalrivio.shared.network.jalrivio.toBasicInstant
import com.jalrivio.shared.network.jalrivio.toBasicInstantOrNow
import com.jalrivio.shared.network.jalrivio.toBoolean
import com.jalrivio.shared.network.jalrivio.toOnOff
import com.jalrivio.shared.storage.ListingEntity
import com.jalrivio.shared.storage.TagEntity
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.jalrivio.shared.domain.payments.toSafeBigDecimal

/**
 * The API, definitions and session dependencies are internal rather than private, so module code
 * such as the helpers handed this@ListingsRepository can reach them, while the cache, database
 * client and dispatcher stay private here.
 */
internal class ListingsRepository(
	private val listingsCache: ListingsCache,
	private val listingsDatabaseClient: ListingsDatabaseClient,
	internal val listingsApi: ListingsApi,
	internal val definitionsRepository: DefinitionsRepositoryContract,
	internal val sessionRepository: SessionRepositoryContract,
	private val workingDispatcher: CoroutineDispatcher,
) : ListingsRepositoryContract {

	/**
	 * Builds a full Listing from the API response and its owner, then rejects a listing whose rate
	 * equals BigDecimal.ZERO with GetListingError.ZeroRate instead of returning it.
	 */
	override suspend fun getListing(listingId: String): Result<Listing> =
		withContext(workingDispatcher) {
			listingsApi.getListing(
				ctoken = sessionRepository.csrf,
				listingId = listingId
			).mapCatching { it.run {
				// Read once per mapping so the owner comparison below uses a single value of the
				// session's user id.
				val userId = sessionRepository.userId

				// isLimitOnCrypto compares the limit currency with the payment currency ignoring
				// case, so "USD" against "usd" gives false and "BTC" against "usd" gives true.
				// state is true only for the exact string "enabled", and
				// tradeRateUpdatedAutomatically and isHot are always false here.
				Listing(
					id = listingId,
					listingType = ListingType.fromString(listing.type),
					crypto = definitionsRepository.findCrypto(listing.currency_one),
					paymentMethod = definitionsRepository.findPaymentMethod(listing.payment_method),
					paymentCurrency = definitionsRepository.findCurrency(listing.payment_method_curr.orEmpty()),
					isLimitOnCrypto = listing.limit_curr.equals(listing.payment_method_curr, true).not(),
					minLimit = listing.min_amount.toSafeBigDecimal(),
					maxLimit = listing.max_amount.toSafeBigDecimal(),
					tradeRate = listing.rate.toSafeBigDecimal(),
					tradeRateUpdatedAutomatically = false,
					tradeMargin = listing.margin.toFloat(),
					country = Country(listing.country, listing.country_code, ""),
					state = listing.state == "enabled",
					description = listing.description,
					paymentWindow = listing.payment_window,
					traderName = lowner.name,
					isUserOwningListing = lowner.id == userId,
					traderProfileUrl = lowner.url,
					traderId = lowner.id,
					traderSeen = lowner.last_seen.toBasicInstant(),
					traderRating = lowner.rating,
					tags = listing.tags.orEmpty().map { it.toTag() },
					traderTradeCount = listing.trader_trade_count ?: 0,
					traderBadges = listing.trader_badges?.run {
						// Badges on the listing itself win, and each flag the response leaves null
						// becomes false.
						TraderBadge(
							proTrader = proTrader ?: false,
							trustedTrader = trustedTrader ?: false,
							thunderTrader = thunderTrader ?: false
						)
					} ?: lowner.trader_badges?.run {
						// Used only when the listing carries no badges; if the owner has none
						// either, all three flags are false.
						TraderBadge(
							proTrader = proTrader ?: false,
							trustedTrader = trustedTrader ?: false,
							thunderTrader = thunderTrader ?: false
						)
					} ?: TraderBadge(
						proTrader = false,
						trustedTrader = false,
						thunderTrader = false
					),
					isHot = false
				)
			} }.mapCatching { listing ->
				if (listing.tradeRate != BigDecimal.ZERO) {
					// A non-zero rate lets the mapped listing through unchanged.
					listing
				} else {
					// Thrown inside the second mapping step, so a zero rate ends the chain with
					// ZeroRate rather than a listing.
					throw ListingsRepositoryContract.GetListingError.ZeroRate
				}
			}
		}

	/**
	 * Serves the cached offers unless a refresh is requested or the cache holds no offers. An
	 * empty cache therefore triggers a fetch on every call, even without a refresh request.
	 */
	override suspend fun offers(isRefreshRequested: Boolean): Result<Offers> =
		withContext(workingDispatcher) {
			val cachedOffers = listingsCache.offers

			// For example, three cached offers and isRefreshRequested false return the cache; the
			// same cache with isRefreshRequested true goes to the API.
			if (cachedOffers.offers.isNotEmpty() && isRefreshRequested.not()) {
				Result.success(cachedOffers)
			} else {
				listingsApi.offers(
					ctoken = sessionRepository.csrf
				).mapCatching { it.run {
					// Each raw listing becomes an Offer; null warning flags become false, and null
					// tags become an empty list.
					Offers(
						offers = listings.map {
							Offer(
								id = it.listing_id,
								tradeType = TradeType.fromString(it.trade_type),
								isEnabled = it.state == "enabled",
								crypto = definitionsRepository.findCrypto(it.curr_one),
								paymentMethod = definitionsRepository.findPaymentMethod(it.payment_method),
								paymentMethodCurrency = definitionsRepository.findCurrency(it.payment_method_curr),
								minLimit = it.min.toSafeBigDecimal(),
								maxLimit = it.max.toSafeBigDecimal(),
								rate = it.rate.toSafeBigDecimal(),
								margin = it.margin.toFloat(),
								country = Country("", it.country, ""),
								tags = it.tags?.map { it.toTag() }.orEmpty()
							)
						},
						isCustodialWarningVisible = custodial_warning_visible?.toBoolean() ?: false,
						maxLimitAdjustedWarning = maxLimitAdjustedWarning?.toBoolean() ?: false
					)
				} }.onSuccess {
					// Only a successful fetch replaces the cache, so the next offers call without
					// a refresh returns this list.
					listingsCache.offers = it
				}
			}
		}

	/**
	 * Sends every field as text: amounts and rate through toPlainString, so they are written
	 * without an exponent; booleans through toOnOff; and the payment window and margin through
	 * toString. The response body is dropped by asUnitResult, and the offers cache is left as it
	 * was.
	 */
	override suspend fun updateListing(
		listingId: String,
		listingType: ListingType,
		location: String?,
		rate: BigDecimal,
		margin: Float,
		updatePriceAutomatically: Boolean,
		minAmount: BigDecimal,
		maxAmount: BigDecimal,
		paymentWindow: Int,
		buyBTVTokensAutomatically: Boolean,
		description: String?,
		autoTradeMessage: String?,
		selectedFeeId: String?,
		selectedTagIds: List<String>,
		blockedCountries: List<Country>,
	): Result<Unit> =
		withContext(workingDispatcher) {
			listingsApi.updateListing(
				ctoken = sessionRepository.csrf,
				id = listingId,
				type = listingType.toString(),
				priceRate = rate.toPlainString(),
				margin = margin.toString(),
				autoRate = updatePriceAutomatically.toOnOff(),
				minAmount = minAmount.toPlainString(),
				maxAmount = maxAmount.toPlainString(),
				paymentWindow = paymentWindow.toString(),
				autoBuyBtv = buyBTVTokensAutomatically.toOnOff(),
				location = location,
				description = description,
				autoTradeMessage = autoTradeMessage,
				fee = selectedFeeId,
				tags = selectedTagIds,
				countryBlocklist = blockedCountries,
			).asUnitResult()
		}

	/**
	 * Parameter names differ from the helper's: walletAddress becomes location,
	 * exchangeRemainderTokensImmediately becomes buyBTVTokensAutomatically, message becomes
	 * description, and autoDirtyTradeMessage becomes autoTradeMessage.
	 */
	override suspend fun createListing(
		tradeType: ListingType,
		tradeCrypto: Crypto,
		paymentMethod: PaymentMethod,
		tradeCurrency: Currency,
		country: Country?,
		walletAddress: String?,
		tradeRate: BigDecimal,
		margin: Float,
		rateAutoChange: Boolean,
		paymentWindow: Int,
		minAmount: BigDecimal,
		maxAmount: BigDecimal,
		exchangeRemainderTokensImmediately: Boolean,
		message: String?,
		autoDirtyTradeMessage: String?,
		feeId: String?,
		tagIds: List<String>,
		countryBlocklist: List<Country>,
	): Result<Unit> =
		withContext(workingDispatcher) {
			// The helper is built and then invoked at once with (), and its Result is returned
			// unchanged.
			ListingsRepositoryCreateListing(
				listingType = tradeType,
				crypto = tradeCrypto,
				paymentMethod = paymentMethod,
				paymentMethodCurrency = tradeCurrency,
				country = country,
				location = walletAddress,
				rate = tradeRate,
				margin = margin,
				updatePriceAutomatically = rateAutoChange,
				paymentWindow = paymentWindow,
				minAmount = minAmount,
				maxAmount = maxAmount,
				buyBTVTokensAutomatically = exchangeRemainderTokensImmediately,
				description = message,
				autoTradeMessage = autoDirtyTradeMessage,
				selectedFeeId = feeId,
				selectedTagIds = tagIds,
				blockedCountries = countryBlocklist,
				repository = this@ListingsRepository
			)()
		}

	/**
	 * The all flag is forwarded to the API unchanged. On success, the Offers value comes from the
	 * cache's changeOfferAvailability, given this id, isEnabled true and the API response.
	 */
	override suspend fun enableListing(listingId: String, all: Boolean): Result<Offers> =
		withContext(workingDispatcher) {
			listingsApi.enableListing(
				ctoken = sessionRepository.csrf,
				listingId = listingId,
				all = all
			).mapCatching {
				listingsCache.changeOfferAvailability(
					offerId = listingId,
					isEnabled = true,
					it
				)
			}
		}

	/**
	 * Mirrors enableListing, with isEnabled false passed to the cache.
	 */
	override suspend fun disableListing(listingId: String, all: Boolean): Result<Offers> =
		withContext(workingDispatcher) {
			listingsApi.disableListing(
				ctoken = sessionRepository.csrf,
				listingId = listingId,
				all = all,
			).mapCatching {
				listingsCache.changeOfferAvailability(
					offerId = listingId,
					isEnabled = false,
					it
				)
			}
		}

	/**
	 * Runs on the caller's coroutine context, since it is not wrapped in withContext. Only a
	 * successful delete changes the cache.
	 */
	override suspend fun deleteListing(listingId: String): Result<Unit> =
		listingsApi.deleteListing(
			ctoken = sessionRepository.csrf,
			listingId = listingId
		).asUnitResult().onSuccess {
			// A deleted listing is dropped from the cached offers.
			val cached = listingsCache.offers
			// Both warning flags are copied from the cached value. If no cached offer has this id,
			// the filtered list keeps the same offers.
			listingsCache.offers = Offers(
				offers = cached.offers.filter { offer -> offer.id != listingId },
				isCustodialWarningVisible = cached.isCustodialWarningVisible,
				maxLimitAdjustedWarning = cached.maxLimitAdjustedWarning
			)
		}

	/**
	 * Loads the fields an edit form needs. auto_rate goes through toBoolean, a missing auto trade
	 * message becomes "", and null tags or a null country blocklist become empty lists. The
	 * country comes from the listing's extractCountry.
	 */
	override suspend fun getEditListingDetails(listingId: String): Result<EditingListing> =
		withContext(workingDispatcher) {
			listingsApi.editListing(
				ctoken = sessionRepository.csrf,
				listingId = listingId
			).mapCatching { it.run {
				EditingListing(
					id = listingId,
					listingType = ListingType.fromString(this.listing.type),
					crypto = definitionsRepository.findCrypto(this.listing.currency_one),
					paymentMethod = definitionsRepository.findPaymentMethod(this.listing.payment_method),
					paymentCurrency = definitionsRepository.findCurrency(this.listing.payment_method_curr),
					minLimit = this.listing.min_amount.toSafeBigDecimal(),
					maxLimit = this.listing.max_amount.toSafeBigDecimal(),
					tradeRate = this.listing.rate.toSafeBigDecimal(),
					tradeRateUpdatedAutomatically = this.listing.auto_rate.toBoolean(),
					tradeMargin = this.listing.margin,
					country = this.listing.extractCountry(),
					description = this.listing.description,
					autoTradeMessage = this.listing.autoTradeMessage ?: "",
					paymentWindow = this.listing.payment_window,
					selectedFeeId = this.listing.fee,
					tags = this.listing.tags?.map { it.toTag() } ?: emptyList(),
					countryBlocklist = this.listing.country_blocklist ?: emptyList(),
				)
			} }
		}

	/**
	 * Reads tags only from the local database, with no API call, and always wraps the mapped list
	 * in a successful Result.
	 */
	override suspend fun getAllTags(): Result<List<Tag>> =
		withContext(workingDispatcher) {
			Result.success(
				listingsDatabaseClient.getAllTags().map { tag ->
					tag.toTag()
				}
			)
		}

	/**
	 * Paging and filtering are done by the helper, which is given the filter and this repository
	 * and is invoked at once.
	 */
	override suspend fun getListings(filter: ListingsFilter): Result<ListingsPageResult> =
		withContext(workingDispatcher) {
			ListingsRepositoryGetListings(
				filter = filter,
				repository = this@ListingsRepository
			)()
		}

	// Maps stored listings to domain listings, resolving their tags by id.
	private suspend fun List<ListingEntity>.toDomain(tags: List<TagEntity>): List<Listing> {
		// Tags are converted once, before the loop, so every entity looks up ids in the same
		// converted list.
		val resolvedTags = tags.map { tag ->
			tag.toTag()
		}

		// tag_ids is a comma-separated string: "a,b" is split into "a" and "b", and any id with no
		// matching tag is dropped by mapNotNull. Fields that stored rows lack get fixed values:
		// payment window "0", state false, not owned, and an empty profile URL and trader id.
		return map { entity ->
			Listing(
				id = entity.id,
				listingType = ListingType.fromString(entity.trade_type),
				crypto = definitionsRepository.findCrypto(entity.curr_one),
				paymentMethod = definitionsRepository.findPaymentMethod(entity.payment_method),
				paymentCurrency = definitionsRepository.findCurrency(entity.payment_method_curr.orEmpty()),
				isLimitOnCrypto = false,
				minLimit = entity.min,
				maxLimit = entity.max,
				tradeRate = entity.rate,
				tradeRateUpdatedAutomatically = false,
				tradeMargin = entity.margin,
				country = if (entity.country.isNotEmpty() && entity.country != "-") {
					// A country value of "-" or an empty string becomes Country.EMPTY; any other
					// value is used as the name, with an empty iso code and dialing code.
					Country(
						name = entity.country,
						isoCode = "",
						dialingCode = ""
					)
				} else Country.EMPTY,
				state = false,
				description = entity.description,
				paymentWindow = "0",
				traderName = entity.trader_name,
				isUserOwningListing = false,
				traderProfileUrl = "",
				traderId = "",
				traderSeen = entity.trader_last_seen.toBasicInstantOrNow(),
				traderRating = entity.trader_feedback.toFloat(),
				tags = entity.tag_ids.split(",").mapNotNull { tagId ->
					resolvedTags.firstOrNull { tag -> tag.id == tagId }
				},
				traderTradeCount = entity.trader_trade_count.toInt(),
				traderBadges = TraderBadge.fromString(entity.trader_badges),
				isHot = entity.isHot.toInt().toBoolean()
			)
		}
	}

	companion object {
		private const val PAGE_SIZE = 25
	}
}

/**
 * Maps a raw listing to a Listing, filling gaps with defaults: missing margin, rating and trade
 * count become 0, and missing badges or hot flag become false. A blank country or "-" becomes
 * Country.EMPTY. Tag ids are joined with commas into one string, so ids "a" and "b" reach
 * resolveTags as "a,b", and a null tag list becomes an empty one.
 */
fun ListingRaw.toListing(
    resolveCrypto: (id: String) -> Crypto,
    resolvePaymentMethod: (id: String) -> PaymentMethod,
    resolveCurrency: (id: String) -> Currency,
    resolveTags: (ids: String) -> List<Tag>?,
) = Listing(
    id = this.listing_id,
    listingType = ListingType.fromString(this.trade_type),
    crypto = resolveCrypto(this.curr_one),
    paymentMethod = resolvePaymentMethod(this.payment_method),
    paymentCurrency = resolveCurrency(this.payment_method_curr ?: ""),
    false,
    minLimit = this.min.toSafeBigDecimal(),
    maxLimit = this.max.toSafeBigDecimal(),
    tradeRate = this.rate.toSafeBigDecimal(),
    false,
    tradeMargin = this.margin?.toFloatOrNull() ?: 0f,
    country =
        if (this.country.length > 0)
            if (this.country != "-") Country("", this.country, "") else Country.EMPTY
        else
            Country.EMPTY,
    false,
    description = this.description ?: "",
    "0",
    traderName = this.trader_name ?: "",
    false,
    "",
    "",
    traderSeen = this.trader_last_seen.toBasicInstantOrNow(),
    traderRating = this.trader_feedback?.toFloat() ?: 0f,
    tags = resolveTags(this.tags?.joinToString(",") { it.id } ?: "").orEmpty(),
    traderTradeCount = this.trader_trade_count ?: 0,
    traderBadges =
        if (this.trader_badges != null)
            TraderBadge(
                proTrader = this.trader_badges.proTrader ?: false,
                trustedTrader = this.trader_badges.trustedTrader ?: false,
                thunderTrader = this.trader_badges.thunderTrader ?: false,
            )
        else
            TraderBadge(false, false, false),
    isHot = this.isHot ?: false,
)
