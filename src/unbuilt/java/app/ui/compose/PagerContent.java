/*
 * Composes a pager over a lazy list state, as a two-argument function taking the composer and
 * change flags. When it has to run, it remembers a semantics properties function once, builds a
 * decay animation and motion spec, remembers a Measurer keyed on the decay and list state, and
 * remembers a PageContent keyed on the nine item fields. The three remembered values are read in a
 * fixed sequence from the composer, then handed with the semantics modifier to PagerLayout.show. A
 * clean call instead skips the whole group.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import animation.DecayAnimation;
import animation.MotionSpec;
import items.ItemLayoutInfo;
import items.ItemOptions;
import items.ItemState;
import layout.HorizontalAlignment;
import layout.LayoutDefaults;
import layout.Measurer;
import lists.LazyListState;
import modifier.Modifier;
import modifier.ModifierCompanion;
import motion.MotionToken;
import pagers.PagerLayout;
import paging.CachedPagerContentState;
import physics.DecayCurve;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.EmptyValue;
import semantics.Semantics;
import state.GoRoomsState;

public final class PagerContent implements Function2 {
    public final LazyListState scope;
    public final IntRange range;
    public final ItemState state;
    public final ItemLayoutInfo layoutInfo;
    public final Function1 onItemClick;
    public final ItemOptions options;
    public final Long delay;
    public final ColorSet colors;
    public final ShapeSet shape;
    public final TradeDetails content;


    public PagerContent(LazyListState scope, IntRange range, ItemState state, ItemLayoutInfo layoutInfo, Function1 onItemClick, ItemOptions options, Long delay, ColorSet colors, ShapeSet shape, TradeDetails content) {
        this.scope = scope;
        this.range = range;
        this.state = state;
        this.layoutInfo = layoutInfo;
        this.onItemClick = onItemClick;
        this.options = options;
        this.delay = delay;
        this.colors = colors;
        this.shape = shape;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = ((Number) p2).intValue();
        // Bits 3 equal to 2 mark a clean call that may skip; any other value forces composition.
        boolean dirty = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, dirty)) {
            Object remembered = composerImpl.rememberedValue();
            EmptyValue empty = ComposerEmpty.INSTANCE;
            // First composition finds the empty marker and stores the properties function; later
            // runs reuse the same one.
            if (remembered == empty) {
                remembered = new kotlinx.serialization.descriptors.a_2(22);
                composerImpl.updateRememberedValue(remembered);
            }
            // Three rememberedValue reads in a row return different types, so each takes its own
            // slot in call order; reordering the remember steps would mismatch these casts.
            Function1 properties = (Function1) remembered;
            Modifier semantics = Semantics.apply(ModifierCompanion.INSTANCE, false, properties);
            PagerDefaults defaults = PagerDefaults.INSTANCE;
            DecayCurve curve = new DecayCurve();
            // Threshold is clamped to at least 1e-07 and friction to at least 0.0001 before
            // scaling; with these constants they come out as 0.1 and -4.2.
            curve.threshold = Math.max(1e-07F, Math.abs(0.1F));
            curve.friction = Math.max(0.0001F, 1.0F) * -4.2F;
            DecayAnimation decay = new DecayAnimation(curve);
            MotionSpec motion = FormScreens.motionSpec(MotionToken.DefaultEffects, composer);

            // Measurer is rebuilt when the decay or the list state reports a change, or on first
            // composition; otherwise the remembered one is reused.
            boolean decayChanged = composerImpl.changed(decay);
            LazyListState scope = this.scope;
            boolean flingChanged = decayChanged | composerImpl.changed(scope);
            Object rememberedFling = composerImpl.rememberedValue();
            if (flingChanged || rememberedFling == empty) {
                HorizontalAlignment alignment = HorizontalAlignment.CENTER;
                GoRoomsState roomsState = new GoRoomsState(9, scope, alignment);
                CachedPagerContentState cached = new CachedPagerContentState(roomsState, 28);
                float offset = LayoutDefaults.offset;
                rememberedFling = new Measurer(cached, decay, motion);
                composerImpl.updateRememberedValue(rememberedFling);
            }
            Measurer fling = (Measurer) rememberedFling;

            // Non-short-circuit | makes every changed and changedInstance call run on each
            // composition, whatever earlier ones return.
            boolean contentChanged = composerImpl.changedInstance(this.range) | composerImpl.changedInstance(this.state)
                    | composerImpl.changed(this.layoutInfo) | composerImpl.changed(this.onItemClick)
                    | composerImpl.changed(this.options) | composerImpl.changed(this.delay)
                    | composerImpl.changedInstance(this.colors) | composerImpl.changed(this.shape);
            TradeDetails content = this.content;
            boolean pageChanged = contentChanged | composerImpl.changed(content);
            Object rememberedPage = composerImpl.rememberedValue();
            if (pageChanged || rememberedPage == empty) {
                // Captures all fields except scope, plus variant 0, and stays cached until any of
                // them or the content reports a change.
                PageContent page = new PageContent(this.range, this.state, this.layoutInfo, this.onItemClick, this.options, this.delay, this.colors, this.shape, content, 0);
                composerImpl.updateRememberedValue(page);
                rememberedPage = page;
            }
            // Pager receives the semantics modifier, list state, remembered measurer and
            // remembered page function, with the remaining arguments fixed.
            PagerLayout.show(semantics, scope, null, null, null, fling, false, null, ((Function1) rememberedPage), composer, 0, 444);
        } else {
            // Clean call: jump past the group without rebuilding any remembered value.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
