// Stand-in: TypeMapper, an invented holder of R8 outlines (StringBuilder steps, the node-emitting
// outlines of I6, ...).
package unnamed

object TypeMapper {
    @JvmStatic fun updateKeyHash(hash: Int, composer: co, value: Int, block: Function2<*, *, *>) = I6.s(hash, composer, value, block)
    @JvmStatic fun startContent(changed: Int, materializer: Function3<Any?, Any?, Any?, Any?>, updater: Any?, composer: co, key: Int) = I6.r(changed, materializer, updater, composer, key)
    @JvmStatic fun endGroups(composer: co, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) = I6.v(composer, first, second, third, fourth)

    @JvmStatic fun joinInt(text: String, value: Int): StringBuilder = StringBuilder(text).append(value)
    /** Reads a value and drops it (the popup poller's infinite-animation policy). */
    @JvmStatic fun consume(value: Any?) {}
    @JvmStatic fun finishInt(builder: StringBuilder, value: Int, end: Char) = builder.append(value).append(end).toString()
    @JvmStatic fun finish(builder: StringBuilder, value: String?, end: String?) = builder.append(value).append(end).toString()

    /** An int-coded enum's ordinal: the codes count from 1. */
    @JvmStatic fun toIndex(code: Int) = code - 1
    @JvmStatic fun join(first: String, second: String) = first + second
}
