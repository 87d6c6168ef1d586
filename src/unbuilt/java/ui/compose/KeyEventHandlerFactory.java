/*
 * Modifier factory that, when invoked with a modifier, a composer and changed flags, builds a
 * key-event modifier. It remembers a k1.e2_2 and an IndexHolder across recompositions, creates a
 * KeyEventProcessor from its fields and those two objects, and remembers a function reference to
 * that processor's process method, rebuilding it whenever the composer reports the processor
 * changed. The result is built from g2.n.a through y2.d_2.d.
 */
package ui.compose;

import kotlin.jvm.functions.Function1;

public final class KeyEventHandlerFactory implements wh.n {
    public final InputFieldState state;
    public final k1.a2_2 focusRequester;
    public final w3.x interactionSource;
    public final boolean enabled;
    public final boolean focusable;
    public final w3.q_2 scrollState;
    public final LayoutState layoutState;
    public final Function1 onKeyEvent;
    public final int index;

    public KeyEventHandlerFactory(InputFieldState state, k1.a2_2 focusRequester, w3.x interactionSource, boolean enabled, boolean focusable, w3.q_2 scrollState, LayoutState layoutState, Function1 onKeyEvent, int index) {
        this.state = state;
        this.focusRequester = focusRequester;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.focusable = focusable;
        this.scrollState = scrollState;
        this.layoutState = layoutState;
        this.onKeyEvent = onKeyEvent;
        this.index = index;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        g2.q_2 self = (g2.q_2) modifier;
        q1.m_2 composer1 = (q1.m_2) composer;
        ((Number) changed).intValue();
        q1.i0_2 composerImpl = (q1.i0_2) composer1;
        // The group opened by X here is closed by p(false) just before returning, and the two
        // calls must stay paired.
        composerImpl.X(851809892);
        // Both objects are created only when the slot holds the l_2.a sentinel, so every processor
        // built later shares the same two instances.
        Object obj = composerImpl.L();
        if (obj == q1.l_2.a) {
            obj = new k1.e2_2();
            composerImpl.i0(obj);
        }
        final k1.e2_2 flingState = (k1.e2_2) obj;
        Object obj2 = composerImpl.L();
        if (obj2 == q1.l_2.a) {
            obj2 = new IndexHolder();
            composerImpl.i0(obj2);
        }

        // A new processor is built on every call; h compares it with the remembered one to decide
        // whether the function reference must be replaced.
        KeyEventProcessor keyEventProcessor = new KeyEventProcessor(this.state, this.focusRequester, this.interactionSource, this.enabled, this.focusable, flingState, this.scrollState, this.layoutState, (IndexHolder) obj2, this.onKeyEvent, this.index);
        boolean changed1 = composerImpl.h(keyEventProcessor);
        Object obj3 = composerImpl.L();
        if (changed1 || obj3 == q1.l_2.a) {
            // Function reference of arity 1 bound to process, which takes an Android KeyEvent and
            // returns a boolean.
            f1.f_2 ran = new f1.f_2(1, keyEventProcessor, KeyEventProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 9);
            composerImpl.i0(ran);
            obj3 = ran;
        }
        Function1 function1 = (Function1) ((di.g_2) obj3);

        g2.q_2 modifier1 = y2.d_2.d(g2.n.a, function1);

        composerImpl.p(false);
        return modifier1;
    }
}
