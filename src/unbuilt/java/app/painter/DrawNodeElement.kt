/*
 * Holds a node and three callbacks and builds or refreshes an n from them. create makes a new n,
 * while update rewires an existing one: it moves the link to this node, sets the node's back
 * reference and attached state, then copies the callbacks. equals compares all four by identity,
 * and hashCode mixes the same fields.
 */
package app.painter

import g3.z0_2
import h3.z1_2
import app.auth.options.c_2
import coroutines.i_2

internal class DrawNodeElement(
    val node: c_2,
    function: Function1<*, *>,
    val onStart: Function1<*, *>?,
    val onEnd: Function1<*, *>
) : z0_2<n>() {

    val initBlock: i_2 = function as i_2

    override fun create(): n = n(
        node,
        initBlock as Function1<*, *>,
        onStart,
        onEnd
    )

    override fun update(target: n) {
        // The old node's back reference is cleared first so it no longer points at a target that
        // has moved to another node.
        target.i.e = null
        target.i = node
        node.e = target
        node.i = if (target.isAttached) o_2.Attached else o_2.Detached
        target.v = initBlock
        target.w = onStart
        target.y = onEnd
    }

    override fun z1_2.inspectableProperties() {}

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawNodeElement) return false
        if (this.node !== other.node) return false
        if (this.initBlock !== other.initBlock) return false
        if (this.onStart !== other.onStart) return false
        if (this.onEnd !== other.onEnd) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = node.hashCode()
        result = 31 * result + initBlock.hashCode()
        result = 31 * result + (if (onStart != null) onStart.hashCode() else 0)
        result = 31 * result + onEnd.hashCode()
        return result
    }
}
