/*
 * Runs one of three suspending sheet tasks: animating an animatable to 0 or 1 and then calling a
 * callback, animating host.p to 1 and resetting the host, or emitting an interaction for a stored
 * value. Each secondary constructor fixes animationType and packs its arguments into the shared
 * sheet, animSpec and layoutConfig fields, which create and invokeSuspend cast back by the same
 * position. invoke builds a fresh copy through create and runs it. label records where a suspended
 * run resumes, and every branch sets it before the awaited call so that a resume lands after that
 * call.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body shared by three launches; [animationType] selects which one runs.
 */
class SuspendedSheetLambda private constructor(
    @JvmField val animationType: Int,
    @JvmField var sheet: Any?,
    @JvmField val expanded: Boolean,
    @JvmField val animSpec: Any?,
    @JvmField val layoutConfig: Any?,
    completion: kh.c_2<Any?>?
) : mh.i_2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Zero on a fresh run; 1 or 2 mark the suspension point to resume after, and a value a branch
     * does not expect makes it throw.
     */
    @JvmField
    var label: Int = 0

    // Animates to 1 when expanded, else to 0, then runs the callback.
    constructor(
        animatable: f0.c_2,
        expanded: Boolean,
        spec: f0.i1_2,
        onFinished: Function0<*>,
        completion: kh.c_2<Any?>?
    ) : this(0, animatable, expanded, spec, onFinished, completion)

    // Snaps to 0 when expanded, animates to 1, and always resets the host afterwards.
    constructor(
        expanded: Boolean,
        host: u0.z,
        spec: f0.a0_2,
        onUpdate: q2.b_2,
        completion: kh.c_2<Any?>?
    ) : this(1, host, expanded, spec, onUpdate, completion)

    // Emits an interaction for the stored value, then clears the state.
    constructor(
        state: q1.b1_2<Any?>,
        expanded: Boolean,
        source: o0.i_2?,
        completion: kh.c_2<Any?>?
    ) : this(2, null, expanded, state, source, completion)

    /**
     * Ignores value and rebuilds this instance's kind from its stored fields with the new
     * continuation; animationType 2 and any other value take the else branch.
     */
    override fun create(value: Any?, completion: kh.c_2<*>): kh.c_2<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as kh.c_2<Any?>
        return when (animationType) {
            0 -> SuspendedSheetLambda(
                sheet as f0.c_2,
                expanded,
                animSpec as f0.i1_2,
                layoutConfig as Function0<*>,
                continuation
            )
            1 -> SuspendedSheetLambda(
                expanded,
                sheet as u0.z,
                animSpec as f0.a0_2,
                layoutConfig as q2.b_2,
                continuation
            )
            else -> {
                @Suppress("UNCHECKED_CAST")
                SuspendedSheetLambda(
                    animSpec as q1.b1_2<Any?>,
                    expanded,
                    layoutConfig as o0.i_2?,
                    continuation
                )
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a CoroutineScope for the cast, though create does not use it; the run starts
        // with a Unit result on a fresh copy, never on this instance.
        return (create(p1 as CoroutineScope, p2 as kh.c_2<*>) as SuspendedSheetLambda).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (animationType) {
            0 -> {
                val suspended = lh.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        rd.w9_2.b(result)
                        val animatable = sheet as f0.c_2
                        val target = if (!expanded) 0.0f else 1.0f
                        label = 1
                        if (f0.c_2.c(animatable, target, animSpec as f0.i1_2, null, this, 12) === suspended) {
                            return suspended
                        }
                    }

                    1 -> rd.w9_2.b(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                (layoutConfig as Function0<*>).invoke()
                return Unit
            }

            1 -> {
                val host = sheet as u0.z
                val suspended = lh.a_2.COROUTINE_SUSPENDED
                if (label != 0 && label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) {
                    rd.w9_2.b(result)
                }

                try {
                    if (label == 2) {
                        rd.w9_2.b(result)
                    } else {
                        if (label == 1) {
                            rd.w9_2.b(result)
                        } else if (expanded) {
                            label = 1
                            if (host.p.e(0.0f, this) === suspended) {
                                return suspended
                            }
                        }

                        label = 2
                        if (f0.c_2.c(
                                host.p,
                                1.0f,
                                animSpec as f0.a0_2,
                                u0.y(layoutConfig as q2.b_2, host, 0),
                                this,
                                4
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // The host is reset on failure as well, but not while suspended
                    host.d(false)
                    throw e
                }

                // Runs after the label-2 animation completes, whether that happened directly or on
                // resume.
                host.d(false)
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                var state = animSpec as q1.b1_2<Any?>
                val suspended = lh.a_2.COROUTINE_SUSPENDED

                when (label) {
                    0 -> {
                        rd.w9_2.b(result)

                        // A null value ends the run with nothing emitted and the state untouched.
                        val value = state.value as o0.l_2?
                        if (value != null) {
                            // The source comes from layoutConfig; expanded builds an o0.m_2 event
                            // and otherwise an o0.k_2 event, both from the same value.
                            val source = layoutConfig as o0.i_2?
                            val event: o0.h_2 = if (expanded) o0.m_2(value) else o0.k_2(value)

                            // Without a source, the state is cleared at once and no event is sent.
                            if (source != null) {
                                // Keep the state for the resumed call
                                sheet = state
                                label = 1
                                if ((source as o0.j_2).a(event, this) === suspended) {
                                    return suspended
                                }
                            }

                            state.value = null
                        }
                    }

                    1 -> {
                        @Suppress("UNCHECKED_CAST")
                        state = sheet as q1.b1_2<Any?>
                        rd.w9_2.b(result)
                        state.value = null
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return Unit
            }
        }
    }
}
