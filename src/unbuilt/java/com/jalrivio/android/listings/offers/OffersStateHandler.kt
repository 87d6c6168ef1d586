/*
 * Packs two unrelated callbacks into one (Any?) -> Any? object, and kind picks which one runs.
 * Mode 0 keeps an offers list, two flags and seven callbacks. When invoked with a ListScope, it
 * hands all of them to populateOffersList. Mode 1 keeps a text field's state and its input helpers
 * in the same fields and reacts to a FocusStateImpl. In that mode it syncs the focused flag, opens
 * or closes the input session, scrolls the field into view and clears the selection. Each
 * constructor fixes kind, so invoke must get the argument type that matches it, or a cast throws.
 */
package com.jalrivio.android.listings.offers

import focus.FocusStateImpl
import input.InputOptions
import input.InputService
import input.InputValue
import input.PositionMapping
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lists.ListScope
import relocation.BringIntoViewRequester
import selection.SelectionManager
import tasks.BringIntoViewTask
import textfield.TextFieldInput
import textfield.TextFieldState

class OffersStateHandler : (Any?) -> Any? {
    // 0: offers list content, 1: focus change of a text field
    val kind: Int
    /**
     * Holds the List in mode 0 and the TextFieldState in mode 1. The other Any? fields also change
     * type with kind, matched by their position in each constructor.
     */
    val offers: Any?
    val hasSelection: Boolean
    val isLoading: Boolean
    val onApproveOffer: Any?
    val onRejectOffer: Any?
    val onBuyClick: Any?
    val onOfferArrivalBehind: Any?
    val onOfferReleaseCrypto: Any?
    val onOfferChat: Any?
    val onOfferDetail: Any?

    constructor(
        state: TextFieldState,
        has_selection: Boolean,
        is_loading: Boolean,
        on_buy_click: InputService,
        on_offer_arrival_behind: InputValue,
        on_offer_release_crypto: InputOptions,
        onOnOfferArrivalBehind: PositionMapping,
        on_offer_detail: SelectionManager,
        scope: CoroutineScope,
        eventExecutor: BringIntoViewRequester,
    ) {
        // This constructor stores its parameters in order, so onApproveOffer holds the
        // InputService and onOfferDetail holds the BringIntoViewRequester. The mode-1 branch of
        // invoke reads them back by that same position.
        kind = 1
        offers = state
        hasSelection = has_selection
        isLoading = is_loading
        onApproveOffer = on_buy_click
        onRejectOffer = on_offer_arrival_behind
        onBuyClick = on_offer_release_crypto
        onOfferArrivalBehind = onOnOfferArrivalBehind
        onOfferReleaseCrypto = on_offer_detail
        onOfferChat = scope
        onOfferDetail = eventExecutor
    }

    constructor(
        hasSelection: Boolean,
        isLoading: Boolean,
        offers: List<*>,
        onApproveOffer: Function0<*>,
        onRejectOffer: Function0<*>,
        onBuyClick: Function0<*>,
        onOfferArrivalBehind: Function1<*, *>,
        onOfferReleaseCrypto: Function1<*, *>,
        onOfferChat: Function1<*, *>,
        onOfferDetail: Function1<*, *>,
    ) {
        kind = 0
        this.hasSelection = hasSelection
        this.isLoading = isLoading
        this.offers = offers
        this.onApproveOffer = onApproveOffer
        this.onRejectOffer = onRejectOffer
        this.onBuyClick = onBuyClick
        this.onOfferArrivalBehind = onOfferArrivalBehind
        this.onOfferReleaseCrypto = onOfferReleaseCrypto
        this.onOfferChat = onOfferChat
        this.onOfferDetail = onOfferDetail
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 takes the focus branch.
        when (kind) {
            0 -> {
                return populateOffersList(
                    hasSelection,
                    isLoading,
                    offers as List<*>,
                    onApproveOffer as () -> Unit,
                    onRejectOffer as () -> Unit,
                    onBuyClick as () -> Unit,
                    onOfferArrivalBehind as (Any?) -> Unit,
                    onOfferReleaseCrypto as (Any?) -> Unit,
                    onOfferChat as (Any?) -> Unit,
                    onOfferDetail as (Any?) -> Unit,
                    p1 as ListScope,
                )
            }
            else -> {
                val state = offers as TextFieldState
                val service = onApproveOffer as InputService
                val value = onRejectOffer as InputValue
                val options = onBuyClick as InputOptions
                val mapping = onOfferArrivalBehind as PositionMapping
                val selection = onOfferReleaseCrypto as SelectionManager
                val scope = onOfferChat as CoroutineScope
                val requester = onOfferDetail as BringIntoViewRequester
                val focusState = p1 as FocusStateImpl

                // Returns early when the stored focus already equals the new one. A repeated event
                // with no change therefore neither restarts the input session nor scrolls.
                if (state.hasFocus() == focusState.isFocused()) {
                    return Unit
                }

                // This write must come first, because the hasFocus() check below reads the new
                // value.
                state.focused.value = focusState.isFocused()

                // The session opens only when the field is focused, hasSelection is true and
                // isLoading is false. For example, gaining focus while isLoading is true ends any
                // session instead.
                if (state.hasFocus() && hasSelection && !isLoading) {
                    TextFieldInput.startInputSession(service, state, value, options, mapping)
                } else {
                    TextFieldInput.endInputSession(state)
                }

                if (focusState.isFocused()) {
                    val layout = state.layoutResult()
                    // With no layout result there is nothing to scroll to, so no task is launched
                    // for this focus event.
                    if (layout != null) {
                        scope.launch(block = BringIntoViewTask(requester, value, state, layout, mapping, null, 8))
                    }
                }

                if (!focusState.isFocused()) {
                    // Losing focus drops any selection held by the SelectionManager.
                    selection.deselect(null)
                }
                return Unit
            }
        }
    }
}
