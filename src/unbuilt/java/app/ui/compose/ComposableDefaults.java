/*
 * Holds two shared composable lambdas built once at class load: one wraps SLOT_0, the other wraps
 * ActionRunner.INSTANCE, each with a fixed key.
 */
package app.ui.compose;

import app.screens.ComposableLambdaImpl;

public abstract class ComposableDefaults {

    public static final ComposableLambdaImpl slotContent;

    public static final ComposableLambdaImpl runnerContent;

    static {
        ComposableSlot slot = ComposableSlot.SLOT_0;
        slotContent = new ComposableLambdaImpl(false, 657782987, slot);
        runnerContent = new ComposableLambdaImpl(false, -1270442071, ActionRunner.INSTANCE);
    }
}
