// Stand-in: kotlin.coroutines.CoroutineContext and its parts under R8 names, as CombinedContext.kt uses
// them: rr (CoroutineContext: C get, r fold, Q minusKey, v plus), qr (Key), pr (Element),
// lE (EmptyCoroutineContext), Il (the fold lambdas of toString and plus). Not kotlin's CoroutineContext,
// whose members have other names. This context has no ContinuationInterceptor key, so plus does not keep
// an interceptor last as kotlin's does.
@file:Suppress("ClassName", "FunctionName")

package unnamed

import java.io.Serializable
import kotlin.jvm.internal.Lambda

interface rr {
    fun C(key: qr): pr?

    fun r(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any?

    fun Q(key: qr): rr

    fun v(context: rr): rr = if (context === lE.w) this else context.r(this, Il.y) as rr
}

interface qr

interface pr : rr {
    val key: qr

    override fun C(key: qr): pr? = if (this.key == key) this else null

    override fun r(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? = operation.invoke(initial, this)

    override fun Q(key: qr): rr = if (this.key == key) lE.w else this
}

/**
 * Kotlin's EmptyCoroutineContext has a readResolve that keeps it a singleton. This class has none,
 * so deserializing it gives a second instance, and the `=== lE.w` identity checks in v and Il do
 * not match that instance.
 */
class lE private constructor() : rr, Serializable {
    override fun C(key: qr): pr? = null

    override fun r(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? = initial

    override fun Q(key: qr): rr = this

    override fun v(context: rr): rr = context

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"

    companion object {
        @JvmField val w = lE()
    }
}

/** The merged fold lambda: x joins toString's "a, b" list, y is plus's step (drop the old element of the key, then add). */
class Il private constructor(private val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val element = p2 as pr
        if (kind == 0) {
            val acc = p1 as String
            return if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
        val removed = (p1 as rr).Q(element.key)
        return if (removed === lE.w) element else CombinedContext(element, removed)
    }

    companion object {
        @JvmField val x = Il(0)
        @JvmField val y = Il(1)
    }
}
