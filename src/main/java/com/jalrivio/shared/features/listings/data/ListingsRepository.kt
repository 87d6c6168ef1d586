package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.EditingListing
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType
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
import ig.CryptoAmount
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import rd.extractBtvAmount

class ListingsRepository(
	private val listingsCache: ListingsCache,
	private val listingsDatabaseClient: ListingsDatabaseClient,
	private val listingsApi: ListingsApi,
	private val definitionsRepository: DefinitionsRepositoryContract,
	private val sessionRepository: SessionRepositoryContract,
	private val workingDispatcher: CoroutineDispatcher,
) : ListingsRepositoryContract {

	override suspend fun getListing(listingId: String): Result<Listing> =
		withContext(workingDispatcher) {
			// Exceptions thrown while mapping the response, including the definition lookups,
			// become a failed Result. An exception from the API call itself happens outside
			// runCatching and propagates.
			listingsApi.getListing(
				csrf = sessionRepository.getCsrf(),
				listingId = listingId
			).runCatching {
				// The session user id is compared with the owner id to set isMyListing.
				val userId = sessionRepository.getUserId()

				Listing(
					id = listingId,
					tradeType = ListingType.fromString(listing.type),
					tradeCrypto = definitionsRepository.findCrypto(listing.currency_one),
					paymentMethod = definitionsRepository.findPaymentMethod(listing.payment_method),
					tradeCurrency = definitionsRepository.findCurrency(listing.payment_method_curr.orEmpty()),
					differentAcceptedCurr = listing.limit_curr.equals(listing.payment_method_curr, true).not(),
					minAmount = listing.min_amount.extractBtvAmount(),
					maxAmount = listing.max_amount.extractBtvAmount(),
					tradeRate = listing.rate.extractBtvAmount(),
					rateAutoChange = false,
					margin = listing.margin.toFloat(),
					country = Country(listing.country, listing.country_code, ""),
					isAvailable = listing.state == "enabled",
					message = listing.description,
					paymentWindow = listing.payment_window,
					username = lowner.name,
					isMyListing = lowner.id == userId,
					avatarUrl = lowner.url,
					traderId = lowner.id,
					lastSeen = lowner.last_seen.toBasicInstant(),
					feedbackRate = lowner.rating,
					tags = listing.tags.orEmpty().map { it.toTag() },
					tradesCount = listing.trader_trade_count ?: 0,
					traderBadges = listing.trader_badges?.run {
						// Badges come from the listing first, then from its owner, and otherwise
						// all false. A flag missing inside either source counts as false.
						TraderBadge(
							proTrader = proTrader ?: false,
							trustedTrader = trustedTrader ?: false,
							thunderTrader = thunderTrader ?: false
						)
					} ?: lowner.trader_badges?.run {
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
			}.flatMap { listing ->
				if (listing.tradeRate != CryptoAmount.ZERO) {
					// A listing whose rate parses to zero becomes a ZeroRate failure, even though
					// every field mapped, so callers never receive a listing with a zero rate.
					Result.success(listing)
				} else {
					Result.failure(ListingsRepositoryContract.GetListingError.ZeroRate)
				}
			}
		}

	override suspend fun offers(isRefreshRequested: Boolean): Result<Offers> =
		withContext(workingDispatcher) {
			val cachedOffers = listingsCache.getOffers()

			// The cache is served only when it holds offers and no refresh was asked for. An empty
			// cache always goes to the network.
			if (cachedOffers.offers.isNotEmpty() && isRefreshRequested.not()) {
				Result.success(cachedOffers)
			} else {
				listingsApi.offers(
					csrf = sessionRepository.getCsrf()
				).runCatching {
					Offers(
						offers = listings.map {
							Offer(
								id = it.listing_id,
								tradeType = TradeType.fromString(it.trade_type),
								isAvailable = it.state == "enabled",
								tradeCrypto = definitionsRepository.findCrypto(it.curr_one),
								paymentMethod = definitionsRepository.findPaymentMethod(it.payment_method),
								tradeCurrency = definitionsRepository.findCurrency(it.payment_method_curr),
								minAmount = it.min.extractBtvAmount(),
								maxAmount = it.max.extractBtvAmount(),
								tradeRate = it.rate.extractBtvAmount(),
								margin = it.margin.toFloat(),
								country = Country("", it.country, ""),
								tags = it.tags?.map { it.toTag() }.orEmpty()
							)
						}.y(),
						custodialWarningVisible = custodial_warning_visible?.toBoolean() ?: false,
						maxLimitAdjustedWarning = maxLimitAdjustedWarning?.toBoolean() ?: false
					)
				}.onSuccess {
					// Only a successful mapping replaces the cache, so a failed request leaves the
					// previous offers in place.
					listingsCache.setOffers(it)
				}
			}
		}

	override suspend fun updateListing(
		listingId: String,
		listingType: ListingType,
		location: String?,
		rate: CryptoAmount,
		margin: Float,
		updatePriceAutomatically: Boolean,
		minAmount: CryptoAmount,
		maxAmount: CryptoAmount,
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
				csrf = sessionRepository.getCsrf(),
				listingId = listingId,
				tradeType = listingType.toString(),
				tradeRate = rate.toPlainString(),
				margin = margin.toString(),
				rateAutoChange = updatePriceAutomatically.toOnOff(),
				minAmount = minAmount.toPlainString(),
				maxAmount = maxAmount.toPlainString(),
				paymentWindow = paymentWindow.toString(),
				exchangeRemainderTokensImmediately = buyBTVTokensAutomatically.toOnOff(),
				walletAddress = location,
				message = description,
				autoDirtyTradeMessage = autoTradeMessage,
				feedbackFeeId = selectedFeeId,
				tagIds = selectedTagIds,
				countryBlocklist = blockedCountries,
			).asUnitResult()
		}

	override suspend fun createListing(
		tradeType: ListingType,
		tradeCrypto: Crypto,
		paymentMethod: PaymentMethod,
		tradeCurrency: Currency,
		country: Country?,
		walletAddress: String?,
		tradeRate: CryptoAmount,
		margin: Float,
		rateAutoChange: Boolean,
		paymentWindow: Int,
		minAmount: CryptoAmount,
		maxAmount: CryptoAmount,
		exchangeRemainderTokensImmediately: Boolean,
		message: String?,
		autoDirtyTradeMessage: String?,
		feeId: String?,
		tagIds: List<String>,
		countryBlocklist: List<Country>,
	): Result<String> =
		withContext(workingDispatcher) {
			// The repository passes itself so the block can call back into it.
			createListingBlock(
				tradeType = tradeType,
				tradeCrypto = tradeCrypto,
				paymentMethod = paymentMethod,
				tradeCurrency = tradeCurrency,
				country = country,
				walletAddress = walletAddress,
				tradeRate = tradeRate,
				margin = margin,
				rateAutoChange = rateAutoChange,
				paymentWindow = paymentWindow,
				minAmount = minAmount,
				maxAmount = maxAmount,
				exchangeRemainderTokensImmediately = exchangeRemainderTokensImmediately,
				message = message,
				autoDirtyTradeMessage = autoDirtyTradeMessage,
				feeId = feeId,
				tagIds = tagIds,
				countryBlocklist = countryBlocklist,
				circularDependency = this@ListingsRepository
			)
		}

	override suspend fun enableListing(listingId: String, all: Boolean): Result<Offers> =
		withContext(workingDispatcher) {
			listingsApi.enableListing(
				csrf = sessionRepository.getCsrf(),
				listingId = listingId,
				btvOnly = all
			).runCatching {
				// The cached offer's availability is changed only after the enable request
				// returned, and the resulting Offers are what the caller gets.
				listingsCache.changeOfferAvailability(
					listingId = listingId,
					available = true,
					this
				)
			}
		}

	override suspend fun disableListing(listingId: String, all: Boolean): Result<Offers> =
		withContext(workingDispatcher) {
			listingsApi.disableListing(
				csrf = sessionRepository.getCsrf(),
				listingId = listingId,
				btvOnly = all,
			).runCatching {
				// This mirrors enableListing, with availability set to false in the cache.
				listingsCache.changeOfferAvailability(
					listingId = listingId,
					available = false,
					this
				)
			}
		}

	override suspend fun deleteListing(listingId: String): Result<Unit> =
		listingsApi.deleteListing(
			csrf = sessionRepository.getCsrf(),
			listingId = listingId
		).asUnitResult()

	override suspend fun getEditListingDetails(listingId: String): Result<EditingListing> =
		withContext(workingDispatcher) {
			listingsApi.editListing(
				csrf = sessionRepository.getCsrf(),
				listingId = listingId
			).runCatching {
				// Null tags and a null blocklist become empty lists, and a null auto trade message
				// becomes an empty string, so the edit form never sees nulls there.
				EditingListing(
					listingId = listingId,
					tradeType = ListingType.fromString(this.listing.type),
					tradeCrypto = definitionsRepository.findCrypto(this.listing.currency_one),
					paymentMethod = definitionsRepository.findPaymentMethod(this.listing.payment_method),
					tradeCurrency = definitionsRepository.findCurrency(this.listing.payment_method_curr),
					minAmount = this.listing.min_amount.extractBtvAmount(),
					maxAmount = this.listing.max_amount.extractBtvAmount(),
					tradeRate = this.listing.rate.extractBtvAmount(),
					rateAutoChange = this.listing.auto_rate.toBoolean(),
					margin = this.listing.margin,
					country = this.listing.extractCountry(),
					message = this.listing.description,
					autoDirtyTradeMessage = this.listing.autoTradeMessage ?: "",
					paymentWindowMinutes = this.listing.payment_window,
					feeId = this.listing.fee,
					stateTags = this.listing.tags?.map { it.toTag() } ?: emptyList(),
					countryBlocklist = this.listing.country_blocklist ?: emptyList(),
				)
			}
		}

	override suspend fun getAllTags(): Result<List<Tag>> =
		withContext(workingDispatcher) {
			// Tags are read only from the local database. This always returns success, and a
			// database exception propagates instead of becoming a failure.
			Result.success(
				listingsDatabaseClient.getAllTags().map { tag ->
					tag.toTag()
				}
			)
		}

	override suspend fun getListings(filter: ListingsFilter): Result<ListingsPage> =
		withContext(workingDispatcher) {
			getListingsBlock(
				filter = filter,
				circularDependency = this@ListingsRepository
			)
		}

	// Maps stored listings to domain listings, resolving their tags by id.
	private suspend fun List<ListingEntity>.toDomain(tags: List<TagEntity>): List<Listing> {
		// Tags are converted once here rather than once for every entity.
		val resolvedTags = tags.map { tag ->
			tag.toTag()
		}

		// Stored rows lack owner and session details, so isMyListing, traderId, avatarUrl,
		// isAvailable and paymentWindow get fixed defaults. Tag ids are comma separated, and an id
		// with no matching tag is dropped.
		return map { entity ->
			Listing(
				id = entity.id,
				tradeType = ListingType.fromString(entity.trade_type),
				tradeCrypto = definitionsRepository.findCrypto(entity.curr_one),
				paymentMethod = definitionsRepository.findPaymentMethod(entity.payment_method),
				tradeCurrency = definitionsRepository.findCurrency(entity.payment_method_curr.orEmpty()),
				differentAcceptedCurr = false,
				minAmount = entity.min,
				maxAmount = entity.max,
				tradeRate = entity.rate,
				rateAutoChange = false,
				margin = entity.margin,
				country = if (entity.country.isNotEmpty() && entity.country != "-") {
					// An empty country or "-" maps to Country.EMPTY. Otherwise only the print name
					// is known, so the other fields stay empty.
					Country(
						isoAbbreviation = "",
						printName = entity.country,
						unNumber = ""
					)
				} else Country.EMPTY,
				isAvailable = false,
				message = entity.description,
				paymentWindow = "0",
				username = entity.trader_name,
				isMyListing = false,
				avatarUrl = "",
				traderId = "",
				lastSeen = entity.trader_last_seen.toBasicInstantOrNow(),
				feedbackRate = entity.trader_feedback.toFloat(),
				tags = entity.tag_ids.split(",").mapNotNull { tagId ->
					resolvedTags.firstOrNull { tag -> tag.id == tagId }
				},
				tradesCount = entity.trader_trade_count.toInt(),
				traderBadges = TraderBadge.fromString(entity.trader_badges),
				isHot = entity.isHot.toInt().toBoolean()
			)
		}
	}

	companion object {
		private const val PAGE_SIZE = 25
	}
}
