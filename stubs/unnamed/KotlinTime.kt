// Stand-in: kotlin.time's Duration and DurationUnit under R8 names (AC, c11, EC). A Duration is the
// value class over a long; here the long is its whole nanoseconds, and the real Duration does the work.
@file:Suppress("ClassName")

package unnamed

import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** DurationUnit. */
class EC private constructor(@JvmField val unit: DurationUnit) {
    companion object {
        @JvmField val NANOSECONDS = EC(DurationUnit.NANOSECONDS)
        @JvmField val SECONDS = EC(DurationUnit.SECONDS)
        @JvmField val MINUTES = EC(DurationUnit.MINUTES)
        @JvmField val HOURS = EC(DurationUnit.HOURS)
        @JvmField val DAYS = EC(DurationUnit.DAYS)
    }
}

/**
 * Unlike kotlin.time.Duration, whose long can hold milliseconds, these results are whole
 * nanoseconds. Past about 292 years they clamp to Long.MAX_VALUE or Long.MIN_VALUE.
 */
object c11 {
    /** Long.toDuration(unit), Int.toDuration(unit). */
    @JvmStatic fun i0(value: Long, unit: EC) = value.toDuration(unit.unit).inWholeNanoseconds
    @JvmStatic fun h0(value: Int, unit: EC) = value.toDuration(unit.unit).inWholeNanoseconds
}

object AC {
    /** plus, toLong(unit), toString. */
    @JvmStatic fun g(first: Long, second: Long) = (first.nanoseconds + second.nanoseconds).inWholeNanoseconds
    @JvmStatic fun h(duration: Long, unit: EC) = duration.nanoseconds.toLong(unit.unit)
    @JvmStatic fun i(duration: Long) = duration.nanoseconds.toString()
}
