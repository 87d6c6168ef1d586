/*
 * Packs three untyped values and an integer selector into one no-argument function, so that a
 * single class can stand for many different deferred actions. When invoked, it casts the three
 * values to the types the chosen branch expects, then either forwards them to a helper or runs a
 * short inline body. Selectors 0 through 19 each have a branch, and any other value falls through
 * to the bounds-translation branch at the end. A value of the wrong type is only detected by the
 * cast inside invoke, not when the thunk is constructed.
 */
package app.screens

import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import bringintoview.ResponderNode
import buffers.IntMap
import checks.Equality
import com.jalrivio.android.account.phone.onSubmitOrPhoneConfirm
import com.jalrivio.android.account.restricted.launchMailSupport
import com.jalrivio.android.app.host.HostActivity
import com.jalrivio.android.connect.username.onSubmitUsername
import com.jalrivio.android.trade.open.chat.onAttachmentButtonClick
import com.jalrivio.android.wallet.withdraw.onPrimaryButtonClicked
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationContract
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameContract
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract
import com.jalrivio.shared.viewmodel.Navigator
import com.google.android.gms.internal.mlkit_vision_face_bundled.gg_2
import coordinates.PlacedNode
import errors.Errors
import geometry.Bounds
import input.InputFieldState
import items.ItemList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.j0_2
import kotlin.ranges.IntRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.BoundsSource
import lazylist.ContentHolder
import lazylist.ItemContent
import lazylist.ItemProvider
import lazylist.LazyListState
import app.navigation.ContextNavController
import nodes.NodeRangeCollector
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import org.koin.core.instance.ScopedInstanceFactory
import picker.PickerModel
import resume.Resumable
import runtime.ConstructorTag
import runtime.MutableState
import runtime.SlotComposer
import runtime.StateCell
import runtime.ValueState
import scrolling.AnimationTarget
import scrolling.Request
import scrolling.RequestQueue
import scrolling.ScrollIntoViewNode
import scrolling.ScrollRequest
import scrolling.SizeDefaults
import segments.Segment
import segments.SegmentResult
import app.ui.compose.FocusController
import app.ui.compose.Marker
import sheets.SheetExpandTask
import sheets.SheetModel
import sheets.SheetPosition
import slots.Anchor
import slots.SlotCursor
import slots.SlotGroup
import app.actions.SuspendRunner
import tracking.ScopeHandle
import tracking.ScopeTracker
import tracking.SegmentSource
import vectors.MutableVector

/**
 * Deferred action that runs one of several bodies, chosen by [selector], on the three captured values.
 */
class SwitchThunk(val first: Any?, val second: Any?, val third: Any?, val selector: Int) : Function0<Any?> {

    /**
     * Always selects branch 16, the scope-and-group swap; the tag argument is not stored or read.
     */
    constructor(first: SlotComposer, second: ScopeHandle, third: SlotGroup, tag: ConstructorTag?) : this(first, second, third, 16)

    /**
     * The result type varies by branch: Unit, a Boolean, a newly built model, a helper's result,
     * or the nullable value in objectRef.
     */
    override fun invoke(): Any? {
        // Only branch 18 and the final branch write this; it stays null when branch 18 collects no
        // segment or when the final branch gets no bounds.
        var objectRef: Any? = null;
        when (this.selector) {
            0 -> {
                // The pending action runs to completion before the counter is touched, so the
                // decrement below reflects work that has already executed.
                val visitedDetour: PendingAction = this.first as PendingAction;
                val traversedState: CounterHolder = this.second as CounterHolder;
                val function: j0_2 = this.third as j0_2;

                visitedDetour.execute();

                val counter: AtomicInteger = traversedState.state;
                // The loop retries compareAndSet until it succeeds, so a concurrent change between
                // get and set never loses an update; when the tag does not match, it writes back
                // the same value and leaves the counter unchanged.
                val tag: Int = function.d;
                var current: Int;
                // Decrements the counter only while the 4-bit tag stored at bits 27..30 matches.
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == tag) current - 1 else current));
                // Example: with tag 3 and counter 0x18000005, (0x18000005 ushr 27) and 0xf is 3,
                // so the counter becomes 0x18000004; with tag 2, it stays 0x18000005.
                return Unit;
            }
            1 -> {
                // Forwards the three values unchanged, each cast to the callee's parameter type,
                // and returns the callee's result as is.
                return CreatePublicKeyCredentialController.g(this.first as java.util.concurrent.Executor, this.second as CredentialManagerCallback<*, *>, this.third as CreatePublicKeyCredentialResponse);
            }
            2 -> {
                // Branches 2 through 7 only cast and delegate; whatever each call returns passes
                // straight through invoke.
                return onSubmitOrPhoneConfirm(this.first as PhoneVerificationContract.State, this.second as (Any?) -> Unit, this.third as StateCell<Boolean>);
            }
            3 -> {
                return launchMailSupport(this.first as CoroutineScope, this.second as SessionRepositoryContract, this.third as Navigator);
            }
            4 -> {
                return HostActivity.launchSheetDismissal(this.first as CoroutineScope, this.second as SheetModel, this.third as ContextNavController);
            }
            5 -> {
                return onSubmitUsername(this.first as (ChooseUsernameContract.State) -> Unit, this.second as String, this.third as ChooseUsernameContract.State);
            }
            6 -> {
                return onAttachmentButtonClick(this.first as InputFieldState, this.second as SharedFile, this.third as (Any?) -> Unit);
            }
            7 -> {
                return onPrimaryButtonClicked(this.first as WithdrawContract.State, this.second as (Any?) -> Unit, this.third as StateCell<Boolean>);
            }
            8 -> {
                // The third value is passed without a cast, so any object or null reaches the
                // call.
                return ScopedInstanceFactory.c(this.first as ScopedInstanceFactory<*>, this.second as String, this.third);
            }
            9 -> {
                val composerImplLocal: ScrollIntoViewNode = this.first as ScrollIntoViewNode;
                val pointerEventSuspension: AnimationTarget = this.second as AnimationTarget;
                val event: ScrollRequest = this.third as ScrollRequest;

                // Requests are taken from the end of the queue, so the most recently added request
                // is checked and resumed first.
                val traseList: RequestQueue = composerImplLocal.requests;

                // Resumes queued requests from the end while their bounds are already visible.
                while (true) {
                    val highestState: MutableVector = traseList.items;
                    var idLocal: Int = highestState.size;
                    // An empty queue ends the loop; every remaining request has been resumed.
                    if (idLocal == 0) {
                        break;
                    }
                    if (idLocal == 0) {
                        throw NoSuchElementException("MutableVector is empty.");
                    }
                    idLocal--;
                    // A request whose rect provider returns null counts as satisfied and is
                    // resumed just like a visible one.
                    val d2SourceEntity: Bounds? = (highestState.content[idLocal] as Request).rectProvider.invoke() as Bounds?;
                    if (d2SourceEntity != null && !composerImplLocal.isVisible(d2SourceEntity)) {
                        // The first request whose bounds are not visible stops the loop, and every
                        // request below it stays queued even if it is visible.
                        break;
                    }
                    val pending: MutableVector = traseList.items;
                    // Removes the same last entry whose bounds were just checked, then resumes its
                    // continuation with Unit.
                    val continuation: Resumable = (pending.removeAt(pending.size - 1) as Request).continuation;
                    continuation.resumeWith(Unit);
                }
                // The focused-rect flag is cleared only once the focused bounds are non-null and
                // visible; otherwise it stays set for a later pass.
                if (composerImplLocal.focusedPending) {
                    val focusedBounds: Bounds? = composerImplLocal.focusedRectProvider.invoke() as Bounds?;
                    if (focusedBounds != null && composerImplLocal.isVisible(focusedBounds)) {
                        composerImplLocal.focusedPending = false;
                    }
                }
                // The target always receives a newly computed destination, whether or not any
                // request was resumed.
                pointerEventSuspension.value = ScrollIntoViewNode.computeDestination(composerImplLocal, event, 0L);
                return Unit;
            }
            10 -> {
                val candidateStatements: SheetModel = this.first as SheetModel;
                val traceWork: CoroutineScope = this.second as CoroutineScope;
                val replicatedStatement: SheetModel = this.third as SheetModel;

                // The expansion runs only if the anchored state's confirmChange callback accepts
                // the Expanded position.
                if ((candidateStatements.anchoredState.confirmChange as (SheetPosition) -> Any?).invoke(SheetPosition.Expanded) as Boolean) {
                    // The task runs on the third model, which may be a different object from the
                    // one whose callback was asked.
                    traceWork.launch(block = SheetExpandTask(replicatedStatement, null, 6));
                }
                // Returns true even when the callback rejects the change and nothing is launched.
                return true;
            }
            11 -> {
                // As in branch 8, the third value reaches the call without a cast.
                return CredentialProviderController.b(this.first as java.util.concurrent.Executor, this.second as CredentialManagerCallback<*, *>, this.third);
            }
            12 -> {
                val marker: Marker = this.first as Marker;
                val scope: CoroutineScope = this.second as CoroutineScope;
                val pendingUpdate: StateCell<Boolean> = this.third as StateCell<Boolean>;

                val instruction: FocusController = marker as FocusController;
                if (instruction.isShowing()) {
                    // The task is launched before the Boolean cell is cleared; when nothing is
                    // showing, the cell is left untouched.
                    scope.launch(block = SuspendRunner(instruction, null, 2));
                    pendingUpdate.setValue(false);
                }

                return Unit;
            }
            13 -> {
                return CredentialProviderCreateRestoreCredentialController.f(this.first as java.util.concurrent.Executor, this.second as CredentialManagerCallback<*, *>, this.third as CreateCredentialResponse);
            }
            14 -> {
                // Branches 14 and 15 only cast and delegate, and return the callee's result.
                return CertificatePinner.a(this.first as CertificatePinner, this.second as List<*>, this.third as String);
            }
            15 -> {
                return ConnectPlan.a(this.first as okhttp3.CertificatePinner, this.second as Handshake, this.third as Address);
            }
            16 -> {
                val selfInfluence: SlotComposer = this.first as SlotComposer;
                val altText: ScopeHandle = this.second as ScopeHandle;
                val altDetour: SlotGroup = this.third as SlotGroup;

                // Saves the tracker's current scope first, so the outermost finally can put it
                // back no matter what happens inside.
                val valueOfAssignedSlot: ScopeTracker = selfInfluence.scopeTracker;
                val digemsEntity: ScopeHandle? = valueOfAssignedSlot.currentScope;
                try {
                    valueOfAssignedSlot.currentScope = altText;
                    val renderNodeLocal: SlotGroup? = selfInfluence.currentGroup;
                    val altRenderNode: IntArray? = selfInfluence.pendingInts;
                    val nodeCoordinates: IntMap? = selfInfluence.pendingMap;
                    // The composer's pending array and map are cleared for the duration of the
                    // body and restored afterwards, so the body never sees the caller's pending
                    // data.
                    selfInfluence.pendingInts = null;
                    selfInfluence.pendingMap = null;
                    try {
                        selfInfluence.currentGroup = altDetour;
                        val getTruncationEntity: Boolean = valueOfAssignedSlot.collecting;
                        try {
                            valueOfAssignedSlot.collecting = false;
                            // Always fails; the saved state is restored on the way out.
                            throw NullPointerException();
                        } finally {
                            // Restores run innermost first, so each finally puts back exactly the
                            // fields its own try replaced.
                            valueOfAssignedSlot.collecting = getTruncationEntity;
                        }
                    } finally {
                        // The group and both pending fields are restored together, even though the
                        // body exits by throwing.
                        selfInfluence.currentGroup = renderNodeLocal;
                        selfInfluence.pendingInts = altRenderNode;
                        selfInfluence.pendingMap = nodeCoordinates;
                    }
                } finally {
                    valueOfAssignedSlot.currentScope = digemsEntity;
                }
            }
            17 -> {
                val invariantAnyEntity: ValueState = this.first as ValueState;
                val updatedLocal: LazyListState = this.second as LazyListState;
                val newMeasureResult: ItemContent = this.third as ItemContent;

                // The provider is read once and shared by the range wrapper and the holder, so
                // both see the same provider instance.
                val contextForStateIntensity: ItemProvider = invariantAnyEntity.value as ItemProvider;
                // The range is whatever nearestRange holds at this moment; a later change to the
                // scroll position does not update this wrapper.
                val destinationEntity: gg_2 = gg_2(updatedLocal.scrollPosition.nearestRange.value as IntRange, contextForStateIntensity);

                return ContentHolder(updatedLocal, contextForStateIntensity, newMeasureResult, destinationEntity);
            }
            18 -> {
                val nonParenthesizedian: Anchor? = this.first as Anchor?;
                val listenerFacet: SlotCursor = this.second as SlotCursor;
                val factoryCurrentData: SegmentSource = this.third as SegmentSource;

                if (nonParenthesizedian != null) {
                    // Moves the cursor onto the anchor by the signed distance from its current
                    // position; for example, position 3 and anchor index 7 give skip(4).
                    listenerFacet.skip(listenerFacet.indexOf(nonParenthesizedian) - listenerFacet.position);
                }

                // Collection starts at the cursor position, which is the anchor's position when an
                // anchor was given.
                val nodesWithinComposable: List<Segment> = NodeRangeCollector.collect(listenerFacet, null, listenerFacet.position, null);
                val revealedElement: Segment? = nodesWithinComposable.lastOrNull();
                var group: Int? = null;
                if (revealedElement != null) {
                    group = revealedElement.group;
                    objectRef = group;
                }
                // When nothing was collected, or the last segment has no group, group is null and
                // segmentsAfter receives null.
                var accumulatedLocalDistribution: List<Segment> = factoryCurrentData.segmentsAfter(group);
                // The first following segment continues the group of the last collected one.
                if (objectRef != null && !accumulatedLocalDistribution.isEmpty()) {
                    val firstFrame: Segment = accumulatedLocalDistribution.first();
                    val remaining: List<Segment> = accumulatedLocalDistribution.drop(1);
                    // Example: collected [A(group 2)] and following [B(group 5), C] produce [A,
                    // B(group 2), C], keeping B's index and style.
                    accumulatedLocalDistribution = listOf(Segment(firstFrame.index, firstFrame.style, group)) + remaining;
                }
                // Collected segments come first, then the adjusted following ones, in order.
                return SegmentResult(nodesWithinComposable + accumulatedLocalDistribution, factoryCurrentData.extras());
            }
            19 -> {
                val emissionContributor: MutableState<Any?> = this.first as StateCell<Any?>;
                val valueSupplier: MutableState<Any?> = this.second as StateCell<Any?>;
                val variantContribution: () -> Any? = this.third as () -> Any?;

                // The third lambda's result only needs to be a Number; toInt truncates, so 2.9
                // becomes 2.
                return PickerModel(emissionContributor.value as ItemList, valueSupplier.value as (Any?) -> Any?, (variantContribution.invoke() as Number).toInt());
            }
            else -> {
                val responder: ResponderNode = this.first as ResponderNode;
                val placedNode: PlacedNode = this.second as PlacedNode;
                val contextLocal: BoundsSource = this.third as BoundsSource;

                // A null result skips all scrolling math, and invoke returns null.
                val bounds: Bounds? = ResponderNode.localBoundsOf(responder, placedNode, contextLocal);
                if (bounds != null) {
                    val scrollNode: ScrollIntoViewNode = responder.scrollNode;
                    // A container size still equal to the UNSET default means layout has not
                    // placed the parents yet, which the message reports.
                    if (Equality.areEqual(scrollNode.containerSize, SizeDefaults.UNSET)) {
                        Errors.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flips the sign bit of both packed 32-bit float components of the offset.
                    objectRef = bounds.translate(scrollNode.scrollOffsetFor(bounds, scrollNode.viewportSize(), 0L) xor 0x8000000080000000UL.toLong());
                }
                // Returns the translated bounds, or null when no local bounds were found.
                return objectRef;
            }
        }
    }

}
