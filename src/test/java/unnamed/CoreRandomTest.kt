/*
 * Checks BaseRandom: the platform implementation it picks, that bounded longs stay in [0, bound),
 * that an empty range is rejected with a message, and how many random bits power-of-two bounds
 * draw.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** BaseRandom reads Android's SDK level (by reflection), so it runs on Robolectric. */
@RunWith(RobolectricTestRunner::class)
class CoreRandomTest {
    @Test
    fun theSdkLevelPicksTheCurrentPlatform() {
        // Under Robolectric the reported SDK level is 35, which selects CurrentPlatformSupport.
        assertEquals(35, BuildInfo.sdkInt)
        assertTrue(BaseRandom.IMPL is CurrentPlatformSupport)
    }

    @Test
    fun boundedLongsStayInRange() {
        // The bounds cover 1, small powers of two, a non-power of two, exactly 2^32, above 32 bits
        // and Long.MAX_VALUE.
        for (bound in longArrayOf(1, 8, 10, 1L shl 32, 1L shl 40, 3L shl 40, Long.MAX_VALUE)) {
            repeat(200) { assertTrue(BaseRandom.DEFAULT.nextBoundedLong(bound) in 0 until bound) }
        }
        val error = assertThrows(IllegalArgumentException::class.java) { BaseRandom.DEFAULT.boundedLong(0) }
        assertEquals("Random range is empty: [0, 0).", error.message)
    }

    @Test
    fun powerOfTwoBoundsTakeJustTheirBits() {
        val asked = mutableListOf<Int>()
        val allOnes = object : BaseRandom() {
            // Returns bitCount low one-bits and logs bitCount, so the results below show how many
            // bits each bound used.
            override fun nextBits(bitCount: Int): Int = (-1 ushr (32 - bitCount)).also { asked += bitCount }
            override fun nextInt(): Int = -1
            override fun nextLong(): Long = -1
        }
        assertEquals(7L, allOnes.boundedLong(8))
        assertEquals((1L shl 32) - 1, allOnes.boundedLong(1L shl 32))
        assertEquals((1L shl 34) - 1, allOnes.boundedLong(1L shl 34))
        // Traced: 8 asks nextBits(3) and gives 7; 2^32 asks for no bits and comes out as 2^32 − 1
        // from the all-ones int; 2^34 asks nextBits(2), whose 3 sits above 32 ones to give 2^34 −
        // 1.
        assertEquals(listOf(3, 2), asked)
    }
}
