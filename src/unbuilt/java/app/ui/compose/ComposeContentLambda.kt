/*
 * Packs a set of composable bodies into one two-argument function object: an integer tag picks the
 * body, and two untyped slots carry that body's inputs, cast to the types the body expects. Each
 * call receives a composer and a changed bitmask, and every body uses that mask to decide whether
 * to run or to skip to the end of its group. Several bodies emit a layout node by one fixed
 * sequence: start the node, create or reuse it, set the measure policy, composition locals, key
 * hash and modifier, run the children, then end the node. The other bodies only forward to a text,
 * icon, style, scoped content or navigation content call. Semantics and layout callbacks are
 * cached in the composer's remembered slot; they are rebuilt when the slot is empty and, in
 * branches 1, 3 and 11, also when a tracked string changed.
 */
package app.ui.compose

import animation.ContentTransitionScope
import app.anim.AnimatedScope
import app.lambdas.StateCallback
import app.screens.ComposableLambdaImpl
import com.jalrivio.shared.features.account.data.settings.AccountSettingsRequestBuilder
import com.jalrivio.shared.features.wallet.ui.cardBalances.StateActionHandler
import composeUi.Composer
import composeUi.ComposerEmpty
import composeUi.ComposerImpl
import composeUi.ComposerKt
import composeUi.MutableState
import functions.ScopedContent
import io.ktor.client.request.b_2
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.ColumnScopeInstance
import layout.PaddingModifiers
import layout.PaddingSpec
import layout.Paddings
import navcompose.ComposeDestination
import navcompose.DialogDestination
import navcore.BackStackEntry
import node.ComposeNodeHolder
import scopes.ContentScope
import screen.ScreenContent
import semantics.SemanticsModifiers
import theme.ThemeColors
import tokens.StyleTokens
import uiTheme.Alignment
import uiTheme.ComposedModifiers
import uiTheme.ModifierCompanion
import vector.IconButtonSpec

/**
 * The kind tag selects which branch of invoke runs, and arg0 and arg1 are read with casts chosen
 * by that branch. A wrong pairing of kind and argument types therefore fails with a
 * ClassCastException when the function is invoked, not when it is constructed. Any kind outside 0
 * through 14 falls to the last branch, which treats arg0 as a back stack entry.
 */
class ComposeContentLambda(
    @JvmField val kind: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a kind 12 instance with the arguments swapped: the scope goes into arg0 and the
     * content into arg1, which matches the casts in branch 12. Example:
     * ComposeContentLambda(content, scope) yields kind 12, arg0 = scope, arg1 = content.
     */
    constructor(content: ScopedContent, scope: ContentScope) : this(12, scope, content)

    /**
     * composerArg must be a ComposerImpl and changedArg a Number, and every branch returns Unit.
     * Branches 0 to 12 pass shouldExecute two values: bit 0 of changed, and whether the low two
     * bits differ from 0b10. For example, changed = 2 gives (0, false) and changed = 3 gives (1,
     * true).
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val impl = composer as ComposerImpl
                // When shouldExecute declines, the else branch calls skipToGroupEnd, so the
                // composer moves past this group instead of emitting the column again.
                if (impl.shouldExecute(changed and 1, (changed and 0b11) != 0b10)) {
                    // The base padding comes from the shared horizontal and vertical spacing
                    // values, and paddingFrom then combines that modifier with the PaddingSpec
                    // held in arg0.
                    val horizontal: Float = ComposeSpacing.horizontalPadding
                    val vertical: Float = ComposeSpacing.verticalPadding
                    val modifier = PaddingModifiers.paddingFrom(
                        Paddings.padding(ModifierCompanion, horizontal, vertical),
                        arg0 as PaddingSpec
                    )
                    val arrangement = Arrangements.columnArrangement
                    val alignment = Alignment.centerHorizontally
                    // Despite its name, paddingValue is the column's child content: arg1 cast to
                    // ScopedContent and invoked inside the node with ColumnScopeInstance as its
                    // scope.
                    val paddingValue = arg1 as ScopedContent
                    val columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(
                        arrangement,
                        alignment,
                        composer,
                        54
                    )
                    // The key hash and local map are read before startNode and are then written
                    // onto the node through the setters below.
                    val hashCode = ComposerKt.currentCompositeKeyHash(composer)
                    val currentCompositionLocalMap = impl.currentCompositionLocalMap()

                    // The modifier is materialized against this composer here, but it is set on
                    // the node last, after the measure policy, locals and key hash.
                    val modifierMaterialized = ComposedModifiers.materialize(modifier, composer)
                    val constructor = ComposeNodeHolder.nodeFactory
                    // startNode must come before createNode or useNode, and every set call below
                    // targets the node opened here until endNode(true) closes it. The child
                    // content runs between the setters and endNode, so any nodes it emits nest
                    // inside this one.
                    impl.startNode()

                    // When inserting is true, a new node is built from nodeFactory; otherwise the
                    // existing node is reused and only the setters below update it.
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }

                    ComposerKt.set(columnMeasurePolicy, ComposeNodeHolder.setMeasurePolicy, composer)
                    ComposerKt.set(currentCompositionLocalMap, ComposeNodeHolder.setCompositionLocalMap, composer)

                    val block = ComposeNodeHolder.setCompositeKeyHash
                    // Store the composite key hash on the node when it is new or has changed
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        b_2.s(hashCode, impl, hashCode, block)
                    }
                    ComposerKt.set(modifierMaterialized, ComposeNodeHolder.setModifier, composer)
                    // The children run after all setters and before endNode, receiving
                    // ColumnScopeInstance, the composer and 6 as their changed value.
                    paddingValue.invoke(ColumnScopeInstance, composer, 6)
                    impl.endNode(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val id = arg1 as String
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0b11) != 0b10)) {
                    val item = arg0 as String
                    // Here or is the non-short-circuit Boolean function, so changed is called for
                    // both item and id on every pass. The cached value is rebuilt if either string
                    // differs from the last composition.
                    val f = impl.changed(item) or impl.changed(id)
                    var rememberedValue = impl.rememberedValue()

                    // ComposerEmpty.value marks a slot that was never filled, which forces the
                    // first build. Example: if the same item and id arrive on recomposition, the
                    // earlier AccountSettingsRequestBuilder is kept and no new one is created.
                    if (f || (rememberedValue === ComposerEmpty.value)) {
                        rememberedValue = AccountSettingsRequestBuilder(item, id, 17)
                        impl.updateRememberedValue(rememberedValue)
                    }

                    // The cached object is passed as the semantics block, so the cast to Function1
                    // must hold for whatever this slot remembered.
                    val modifier = SemanticsModifiers.semantics(
                        ModifierCompanion,
                        false,
                        rememberedValue as Function1<Any?, Unit>,
                    )

                    // The displayed text is the arg0 string itself, drawn with the semantics
                    // modifier, and the other style arguments are zero or null.
                    TextComposable.text(
                        item, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262140
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0b11) != 0b10)) {
                    // Only arg0 and arg1 carry data: an IconButtonSpec and an optional String. The
                    // remaining arguments are null or zero.
                    IconComposable.icon(
                        arg0 as IconButtonSpec,
                        arg1 as String?,
                        null,
                        0L,
                        composer,
                        0,
                        0b01100
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // arg0 is cast before the skip test, so a wrong type fails even on calls that
                // would skip.
                val item = arg0 as String
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0b11) != 0b10)) {
                    // Only the item string is tracked. A different TradeDetails in arg1 therefore
                    // does not rebuild the StateActionHandler; it only changes the text color
                    // passed below.
                    val f = impl.changed(item)
                    var rememberedValue = impl.rememberedValue()

                    if (f || (rememberedValue === ComposerEmpty.value)) {
                        rememberedValue = StateActionHandler(item, 10)
                        impl.updateRememberedValue(rememberedValue)
                    }

                    val modifier = SemanticsModifiers.semantics(
                        ModifierCompanion,
                        false,
                        rememberedValue as Function1<Any?, Unit>,
                    )

                    // Unlike branch 1, this call passes a color, taken from arg1 cast to
                    // TradeDetails.
                    TextComposable.text(
                        item, modifier, (arg1 as TradeDetails).color, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262136
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0b11) != 0b10)) {
                    // Forwards arg0's contentColor, the shared text style token and the arg1
                    // content lambda to provideContent; this branch emits no node of its own.
                    StateCallbackKt.provideContent(
                        (arg0 as StateHolder).contentColor,
                        StyleTokens.textStyle,
                        arg1 as ComposableLambdaImpl,
                        composer,
                        0b110000
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0b11) != 0b10)) {
                    // Wraps the arg1 function in the defaultStyle of arg0, which must be a
                    // TextStyles.
                    TextComposable.provideTextStyle(
                        (arg0 as TextStyles).defaultStyle,
                        arg1 as Function2<Any?, Any?, Any?>,
                        composer,
                        0
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0b11) != 0b10)) {
                    // Follows the same node sequence as branch 0, but uses a box measure policy
                    // aligned to top start and a plain ModifierCompanion. The content receives the
                    // optional ItemScope from arg1.
                    val content = arg0 as ComposableLambdaImpl
                    val scope = arg1 as ItemScope?
                    val columnMeasurePolicy =
                        BoxLayout.boxMeasurePolicy(Alignment.topStart, false)
                    val hashCode = ComposerKt.currentCompositeKeyHash(composer)
                    val currentCompositionLocalMap = impl.currentCompositionLocalMap()

                    val modifierMaterialized = ComposedModifiers.materialize(ModifierCompanion, composer)
                    val constructor = ComposeNodeHolder.nodeFactory
                    impl.startNode()

                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }

                    ComposerKt.set(columnMeasurePolicy, ComposeNodeHolder.setMeasurePolicy, composer)
                    ComposerKt.set(currentCompositionLocalMap, ComposeNodeHolder.setCompositionLocalMap, composer)

                    val block = ComposeNodeHolder.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        b_2.s(hashCode, impl, hashCode, block)
                    }
                    ComposerKt.set(modifierMaterialized, ComposeNodeHolder.setModifier, composer)
                    content.invoke(scope, composer, 6)
                    impl.endNode(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0b11) != 0b10)) {
                    val content = arg0 as ComposableLambdaImpl
                    // state!! throws NullPointerException when arg1 is null, even though the cast
                    // itself accepts null.
                    val state = arg1 as AccountState2?
                    content.invoke(state!!, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val impl = composer as ComposerImpl
                // Passes the arg1 SlotScope, possibly null, straight to the arg0 content along
                // with the composer and 6.
                if (impl.shouldExecute(changed and 1, (changed and 0b11) != 0b10)) {
                    (arg0 as ComposableLambdaImpl).invoke(arg1 as SlotScope?, composer, 6)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val impl = composer as ComposerImpl
                // Works the same way as branch 8, except that arg1 is cast to SectionScope.
                if (impl.shouldExecute(changed and 1, (changed and 0b11) != 0b10)) {
                    (arg0 as ComposableLambdaImpl).invoke(arg1 as SectionScope?, composer, 6)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0b11) != 0b10)) {
                    // The callback is built only when the slot is empty, with no changed check as
                    // in branches 1, 3 and 11. A later, different MutableState in arg0 therefore
                    // keeps the first StateCallback.
                    val localitem = arg0 as MutableState
                    var rememberedValue = impl.rememberedValue()

                    if (rememberedValue === ComposerEmpty.value) {
                        rememberedValue = StateCallback(localitem, 9)
                        impl.updateRememberedValue(rememberedValue)
                    }

                    // The remembered callback becomes the layout change listener on a box node,
                    // which otherwise follows the same emission sequence as branch 6.
                    val modifier = AnimatedScope.onLayoutChanged(
                        ModifierCompanion,
                        rememberedValue as Function1<Any?, Unit>,
                    )
                    val content = arg1 as ComposableLambdaImpl

                    val columnMeasurePolicy = BoxLayout.boxMeasurePolicy(Alignment.topStart, false)
                    val hashCode = ComposerKt.currentCompositeKeyHash(composer)
                    val currentCompositionLocalMap = impl.currentCompositionLocalMap()

                    val modifierMaterialized = ComposedModifiers.materialize(modifier, composer)
                    val constructor = ComposeNodeHolder.nodeFactory
                    impl.startNode()

                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }

                    ComposerKt.set(columnMeasurePolicy, ComposeNodeHolder.setMeasurePolicy, composer)
                    ComposerKt.set(currentCompositionLocalMap, ComposeNodeHolder.setCompositionLocalMap, composer)

                    val block = ComposeNodeHolder.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        b_2.s(hashCode, impl, hashCode, block)
                    }
                    ComposerKt.set(modifierMaterialized, ComposeNodeHolder.setModifier, composer)
                    // The content receives no scope, only the composer and 0.
                    content.invoke(composer, 0)
                    impl.endNode(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val localitem = arg0 as String
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0b11) != 0b10)) {
                    // Combines a cached semantics handler keyed by the arg0 string, as in branch
                    // 3, with the box node and scope-free content of branch 10. The handler is
                    // rebuilt when that string changes.
                    val changedArgument = impl.changed(localitem)
                    var rememberedValue = impl.rememberedValue()

                    if (changedArgument || (rememberedValue === ComposerEmpty.value)) {
                        rememberedValue = StateActionHandler(localitem, 14)
                        impl.updateRememberedValue(rememberedValue)
                    }

                    val modifier = SemanticsModifiers.semantics(
                        ModifierCompanion,
                        false,
                        rememberedValue as Function1<Any?, Unit>,
                    )
                    val content = arg1 as ComposableLambdaImpl

                    val columnMeasurePolicy = BoxLayout.boxMeasurePolicy(Alignment.topStart, false)
                    val hashCode = ComposerKt.currentCompositeKeyHash(composer)
                    val currentCompositionLocalMap = impl.currentCompositionLocalMap()

                    val modifierMaterialized = ComposedModifiers.materialize(modifier, composer)
                    val constructor = ComposeNodeHolder.nodeFactory
                    impl.startNode()

                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }

                    ComposerKt.set(columnMeasurePolicy, ComposeNodeHolder.setMeasurePolicy, composer)
                    ComposerKt.set(currentCompositionLocalMap, ComposeNodeHolder.setCompositionLocalMap, composer)

                    val block = ComposeNodeHolder.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        b_2.s(hashCode, impl, hashCode, block)
                    }
                    ComposerKt.set(modifierMaterialized, ComposeNodeHolder.setModifier, composer)
                    content.invoke(composer, 0)
                    impl.endNode(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val impl = composer as ComposerImpl
                // The ContentScope from arg0 may be null and is passed unchanged to the
                // ScopedContent in arg1.
                if (impl.shouldExecute(changed and 1, (changed and 0b11) != 0b10)) {
                    (arg1 as ScopedContent).invoke(
                        arg0 as ContentScope?,
                        composer,
                        6
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // This branch, branch 14 and the last branch use a different test: they skip only
                // when the low two bits of changed equal 0b10 and the composer reports skipping.
                // Example: changed = 6 has low bits 0b10, so it skips if the composer is skipping,
                // while changed = 7 always runs. When it runs, the DialogDestination in arg0
                // renders its content with the entry from arg1.
                if ((changed and 0b11) == 0b10 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (arg0 as DialogDestination).content.invoke(arg1 as BackStackEntry?, composer, 0)
                }
                return Unit
            }
            14 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0b11) == 0b10 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // arg0 and arg1 are cast to nullable types and forwarded to ScreenContent.show
                    // with no null check in this branch.
                    ScreenContent.show(
                        arg0 as ThemeColors?,
                        arg1 as ComposableLambdaImpl?,
                        composer,
                        0
                    )
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // arg0 is cast before the skip test, so a wrong type fails even on skipped calls.
                val entry = arg0 as BackStackEntry?
                if ((changed and 0b11) == 0b10 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // entry!! throws when arg0 is null, and the destination must be a
                    // ComposeDestination or the cast fails. Its content then receives the
                    // transition scope from arg1, the entry itself and the composer.
                    val destination = entry!!.destination
                    (destination as ComposeDestination).content.invoke(
                        arg1 as ContentTransitionScope?,
                        entry,
                        composer,
                        0
                    )
                }
                return Unit
            }
        }
    }
}
