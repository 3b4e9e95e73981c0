package unnamed

class GuardedEmitter(val flag: FlagRef, val fallback: ValueCollector, val predicate: suspend (Any?) -> Any?) : ValueCollector {

    // Once the predicate has returned false, every later value is forwarded without checking it again.
    override suspend fun emit(value: Any?) {
        if (this.flag.value) {
            this.fallback.emit(value)
        } else if (!(this.predicate(value) as Boolean)) {
            // The flag is set before the first failing value is forwarded, so that value passes
            // through too.
            this.flag.value = true
            this.fallback.emit(value)
        }
    }
}
