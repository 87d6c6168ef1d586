package app.work.constraints

import app.coroutines.CoroutineTask
import app.work.model.NodeRef
import app.ui.pointer.PointerNode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspending two-argument function with two uses, selected by [kind]:
 * kind 0 receives a collector and the combined constraint states and emits the first state
 * that is not [ConstraintsMet], or [ConstraintsMet] when there is none;
 * kind 1 runs [task] on the node held by [ref].
 */
class ConstraintsFlowBuilder private constructor(
    private val kind: Int,
    private val ref: NodeRef?,
    private val task: CoroutineTask?
) : suspend (Any?, Any?) -> Unit {

    constructor() : this(0, null, null)

    constructor(ref: NodeRef, task: CoroutineTask) : this(1, ref, task)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val collector = p1 as FlowCollector<ConstraintState>
                val states = p2 as Array<ConstraintState>
                // Any unmet state outranks ConstraintsMet, and array order decides which unmet
                // state is reported when several are unmet.
                val chosenState = states.firstOrNull { it != ConstraintsMet } ?: ConstraintsMet
                collector.emit(chosenState)
            }
            else -> {
                // Kind is fixed by the constructors, so kind 1 always has non-null ref and task
                // here.
                val node = ref!!.node as PointerNode
                val block = task!!
                block.invoke(node)
            }
        }
    }
}
