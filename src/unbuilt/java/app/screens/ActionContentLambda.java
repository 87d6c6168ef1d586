/*
 * Holds up to five captured values and an integer key, and when invoked with a Composer replays
 * one of three calls chosen by kind: a five-value call on the held ConfigHolder (kind 0), a
 * variant that also passes a captured Boolean (kind 1), or LayoutComponents.renderLayout (kind 2).
 * Each constructor fixes kind and assigns every field, and all fields are final. Every branch
 * casts invoke's first argument to Composer, and no branch reads its second argument.
 */
package app.screens;

import composeUi.Composer;
import composeUi.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uiComponents.LayoutComponents;

import app.ui.layout.StateHolder;

/**
 * Recomposition callback for content with five captured arguments;
 * {@code kind} selects the target.
 */
public final class ActionContentLambda implements Function2 {
    /**
     * Set only by the constructor used. Any value other than 0 or 1 takes the layout branch, so
     * kind 2 is served by default.
     */
    public final int kind;
    public final int compositionKey;
    public final Object contentState;
    public final ConfigHolder provider;
    public final Object configProvider;
    public final Object extraValue;
    public final Object stateValue;
    public final Object action;

    /**
     * Parameter order differs from field order. The Function2 and StateHolder values are cast back
     * to those exact types in the default branch, so a value of another runtime type there would
     * throw ClassCastException during invoke.
     */
    public ActionContentLambda(int mCompositionKey, Function2 mContentState, ConfigHolder mProvider, Function2 mConfigProvider, Function2 mExtraValue, StateHolder mStateValue, Function2 mAction, int changed) {
        this.kind = 2;
        this.compositionKey = mCompositionKey;
        this.contentState = mContentState;
        this.provider = mProvider;
        this.configProvider = mConfigProvider;
        this.extraValue = mExtraValue;
        this.stateValue = mStateValue;
        this.action = mAction;
    }

    @Override
    public final Object invoke(Object contentState, Object configProvider) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) contentState;
                // Sets the lowest bit on whatever updateChangedFlags returns. For example, 6
                // becomes 7 and 7 stays 7.
                int flags = ComposerKt.updateChangedFlags(this.compositionKey) | 1;
                this.provider.invokeWithFive(this.contentState, this.configProvider, this.extraValue, this.stateValue, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                // The kind 1 constructor stores the Boolean in action. Here it moves to the second
                // argument position, ahead of configProvider.
                Boolean flag = (Boolean) this.action;
                Composer composer = (Composer) contentState;
                int flags = ComposerKt.updateChangedFlags(this.compositionKey) | 1;
                this.provider.invokeWithFlag(this.contentState, flag, this.configProvider, this.extraValue, this.stateValue, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Function2 first = (Function2) this.contentState;
                Function2 second = (Function2) this.configProvider;
                Function2 third = (Function2) this.extraValue;
                StateHolder stateHolder = (StateHolder) this.stateValue;
                Function2 content = (Function2) this.action;
                Composer composer = (Composer) contentState;
                int flags = ComposerKt.updateChangedFlags(1);
                // The captured key is passed as the leading argument. provider sits between the
                // first and second Function2, following renderLayout's parameter order rather than
                // field order.
                LayoutComponents.renderLayout(this.compositionKey, first, this.provider, second, third, stateHolder, content, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Java overload resolution prefers this constructor over the next whenever the third
     * argument's static type is Boolean, because it is more specific. A Boolean typed as Object
     * reaches the kind 0 constructor instead.
     */
    public ActionContentLambda(ConfigHolder mProvider, Object mContentState, Boolean mAction, Object mConfigProvider, Object mExtraValue, Object mStateValue, int mCompositionKey) {
        this.kind = 1;
        this.provider = mProvider;
        this.contentState = mContentState;
        this.action = mAction;
        this.configProvider = mConfigProvider;
        this.extraValue = mExtraValue;
        this.stateValue = mStateValue;
        this.compositionKey = mCompositionKey;
    }

    public ActionContentLambda(ConfigHolder mProvider, Object mContentState, Object mConfigProvider, Object mExtraValue, Object mStateValue, Object mAction, int mCompositionKey) {
        this.kind = 0;
        this.provider = mProvider;
        this.contentState = mContentState;
        this.configProvider = mConfigProvider;
        this.extraValue = mExtraValue;
        this.stateValue = mStateValue;
        this.action = mAction;
        this.compositionKey = mCompositionKey;
    }
}
