/*
 * Forwards values downstream only from the first one for which predicate returns false onward. The
 * switch lives in the FlagRef passed in, so everyone holding that FlagRef sees it.
 */
package unnamed

/**
 * The predicate's result is cast to Boolean, so a non-Boolean result throws ClassCastException.
 */
class DropWhileCollector(val matched: FlagRef, val downstream: ValueCollector, val predicate: suspend (Any?) -> Any?) : ValueCollector {

    // Once the predicate has returned false, every later value is forwarded without checking it again.
    override suspend fun emit(value: Any?) {
        if (this.matched.value) {
            this.downstream.emit(value)
        } else if (!(this.predicate(value) as Boolean)) {
            // The flag is set before the first failing value is forwarded, so that value passes
            // through too.
            this.matched.value = true
            this.downstream.emit(value)
        }
    }
}
