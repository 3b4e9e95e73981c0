package unnamed

/**
 * Yields the values of [BitSetHolder.extraValues] first, then every set bit of the lower and the upper word,
 * counted from [BitSetHolder.offset].
 */
internal fun emitBits(holder: BitSetHolder): Sequence<Int> = sequence {
    // Extra values always come first and are not checked against the bit words, so a value may be
    // emitted twice.
    holder.extraValues?.forEach { yield(it) }

    if (holder.lowerBits != 0L) {
        for (i in 0..63) {
            if (holder.lowerBits and (1L shl i) != 0L) {
                yield(holder.offset + i)
            }
        }
    }

    if (holder.upperBits != 0L) {
        for (i in 0..63) {
            if (holder.upperBits and (1L shl i) != 0L) {
                // The upper word continues after the lower one: bit 0 here yields offset + 64.
                yield(64 + i + holder.offset)
            }
        }
    }
}
