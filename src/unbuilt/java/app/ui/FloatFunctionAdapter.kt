/*
 * Adapts a kotlin.jvm.internal.b0_2 to FloatProducer by calling it and converting the Number
 * result to Float. Equality and hashing follow the delegate.
 */
package app.ui

import kotlin.jvm.internal.FunctionAdapter

class FloatFunctionAdapter(@JvmField val delegate: kotlin.jvm.internal.b0_2) : FloatProducer, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if ((other is FloatProducer) && (other is FunctionAdapter)) {
            val functionDelegate = other.functionDelegate
            val result = delegate == functionDelegate
            return result
        }

        return false
    }

    override val functionDelegate: Function<*>
        get() {
            val delegate = this.delegate
            return delegate
        }

    override fun hashCode(): Int {
        val result = delegate.hashCode()
        return result
    }

    override fun invoke(): Float {
        // A non-Number result throws ClassCastException, and an Int 3 becomes 3.0f.
        val result = (delegate.invoke() as Number).toFloat()
        return result
    }
}
