// Stand-in: an R8-merged class of no-argument lambdas (Function0) over a receiver and an
// argument; kind picks the body.
package unnamed

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.KSerializer

class IndexedAction(@JvmField val receiver: Any?, @JvmField val kind: Int, @JvmField val arg: Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // ClassKeyedCache's soft-reference refill: compute the serializer for the class.
        5 -> CachedEntry((receiver as ClassKeyedCache).factory.invoke(arg) as KSerializer<*>?)
        // The onboarding button's click: onClick(the button's current state).
        1 -> @Suppress("UNCHECKED_CAST") (receiver as Function1<Any?, Any?>)((arg as MutableValue).value)
        else -> throw IllegalStateException("IndexedAction kind $kind")
    }
}
