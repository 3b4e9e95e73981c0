// Stand-in: I6, R8 outlines of the node-emitting code that Compose layouts inline.
@file:Suppress("ClassName")

package unnamed

object I6 {
    /** Updater.set of the composite key hash, once the caller found it new: store it, apply [block]. */
    @JvmStatic fun s(hash: Int, composer: co, value: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }

    /** Runs the node's materializer, then opens the content group [key]. */
    @JvmStatic fun r(changed: Int, materializer: Function3<Any?, Any?, Any?, Any?>, updater: Any?, composer: co, key: Int) {
        materializer.invoke(updater, composer, changed)
        composer.V(key)
    }

    /** As [r], with the updater passed unboxed (the composer itself). */
    @JvmStatic fun u(updater: Any?, materializer: Function3<Any?, Any?, Any?, Any?>, composer: co, changed: Int, key: Int) = r(changed, materializer, updater, composer, key)

    /** Ends four groups in order; true ends a node. */
    @JvmStatic fun v(composer: co, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.endGroup(first)
        composer.endGroup(second)
        composer.endGroup(third)
        composer.endGroup(fourth)
    }

    /** remember { MutableInteractionSource() }: the slot just read was empty, so the new source is stored. */
    @JvmStatic fun c(composer: co): Any? = c90().also { composer.updateRememberedValue(it) }

    /** StringBuilder steps: append [value] and [end], give the string. */
    @JvmStatic fun m(builder: StringBuilder, value: String?, end: String?) = builder.append(value).append(end).toString()
    @JvmStatic fun k(builder: StringBuilder, value: Long, end: String?) = builder.append(value).append(end).toString()
}
