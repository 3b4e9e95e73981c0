/*
 * Waits for a request's first entry, then watches each event's queue for an entry with the same
 * key and adds up each match's span against a cap. A match that reaches the cap is consumed. If it
 * is still loading, it becomes the entry the drag starts with. Once such an entry is found,
 * onDragStart and onDrag run with its duration and the recorded excess, and the result of
 * EntryKeys.sync picks onDragCancel or onDragEnd. If no entry is found, run returns without
 * calling any callback.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass

class DetectDragGestures(
    private val onDragStart: (TimestampHolder) -> Unit,
    private val onDrag: (CacheEntry, TimestampHolder) -> Unit,
    private val onDragCancel: () -> Unit,
    private val onDragEnd: () -> Unit,
) {
    suspend fun run(request: PendingRequest) {
        val entry = EntryFetcher.first(request)
        val overshoot = TimestampCell()
        // Stays zero unless some match goes over the cap, so onDrag then receives a zero excess.
        overshoot.value = TimestampHolder.Zero
        var next: CacheEntry?
        // Repeat while the matched entry got past the threshold without being consumed
        do {
            next = null
            val requested = entry.key
            val rate = EntryKeys.INITIAL_RATE
            // An expired requested key ends the outer loop at once with next null, so run returns
            // without a callback.
            if (EntryKeys.isExpired(request.settings.cap, requested)) break
            val metrics = request.metrics()
            // Consolidation entries get a scaled cap, so more time accumulates before one is
            // consumed.
            val cap = if (EntryFlags.isConsolidation(entry.flags, 2)) metrics.threshold() * EntryKeys.CONSOLIDATION_SCALE else metrics.threshold()
            val key = TimestampCell()
            // Held in a cell so an orphaned match can redirect the search to another entry's key.
            key.value = requested
            // The total starts at zero on every outer pass, and rate always starts from
            // EntryKeys.INITIAL_RATE.
            var total = TimestampHolder.Zero
            while (true) {
                // Each inner pass waits for the next Main-pass event and searches that event's
                // queue again from the start.
                val entries = request.await(PointerEventPass.Main).queue
                val stale = entries.firstOrNull { EntryIds.hasMatchingKey(it.key, key.value) }
                // No match, or a match that is loading, ends the inner loop with next still null,
                // so run then returns.
                if (stale == null || stale.isLoading()) break
                if (Entries.orphaned(stale)) {
                    // Follow another pending entry, or give up when there is none
                    val fill = entries.firstOrNull { it.isConsolidation } ?: break
                    key.value = fill.key
                    continue
                }
                // Adds this match's span, duration minus timestamp, to the running total.
                val last = TimestampHolder.add(total, TimestampHolder.subtract(stale.duration, stale.timestamp))
                // Under the cap, the new total is kept only after a Final-pass wait in which the
                // match did not start loading.
                if (rate.distanceOf(last) < cap) {
                    request.await(PointerEventPass.Final)
                    if (stale.isLoading()) break
                    total = last
                } else {
                    val excess = rate.overshoot(cap, last)
                    stale.consume()
                    overshoot.value = excess
                    // A consumed entry that is still loading is handed on; otherwise the total
                    // restarts from zero.
                    if (stale.isLoading()) {
                        next = stale
                        break
                    }
                    total = TimestampHolder.Zero
                }
            }
        } while (next != null && !next.isLoading())
        if (next == null) return
        // Both callbacks get the found entry's values wrapped in new TimestampHolder instances;
        // the excess is the last one recorded, or zero.
        onDragStart(TimestampHolder(next.duration))
        onDrag(next, TimestampHolder(overshoot.value))
        // Only sync's result picks onDragCancel or onDragEnd; onDrag has already run once by this
        // point.
        if (!EntryKeys.sync(request, next.key, EntryCallback(7, onDrag))) {
            onDragCancel()
        } else {
            onDragEnd()
        }
    }
}
