package unnamed;

public abstract class BaseRandom {
    public static final DefaultRandom DEFAULT = new DefaultRandom();

    public static final PlatformSupport IMPL;

    static {
        // A missing SDK version falls through to the current implementation.
        Integer version = BuildInfo.sdkInt;
        IMPL = version != null && version.intValue() < 34 ? new LegacyPlatformSupport() : new CurrentPlatformSupport();
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public abstract long nextLong();

    /**
     * Returns a random long in the range [0, bound).
     */
    public long nextBoundedLong(long bound) {
        return boundedLong(bound);
    }

    /**
     * Returns a random long in the range [0, bound).
     *
     * @throws IllegalArgumentException if bound is negative or zero.
     */
    public long boundedLong(long bound) {
        // A bound of zero or below leaves no value in [0, bound), so it throws.
        if (bound <= 0L) {
            Long from = 0L;
            Long until = bound;
            String invalidRange = "Random range is empty: [" + from + ", " + until + ").";
            throw new IllegalArgumentException(invalidRange.toString());
        }
        if (bound > 0L) {
            long result;
            // -bound & bound keeps only the lowest set bit, so it equals bound only for powers of
            // two, e.g. -8 & 8 == 8.
            if ((-bound & bound) == bound) {
                // Power of two: take the needed bits directly.
                int low = (int) bound;
                int high = (int) (bound >>> 32);
                int bits;
                if (low != 0) {
                    // For bound = 8, low has 28 leading zeros, so 31 - 28 = 3 bits give 0..7.
                    bits = nextBits(31 - Integer.numberOfLeadingZeros(low));
                } else {
                    // high == 1 means bound is 2^32, so one full int supplies every bit.
                    if (high != 1) {
                        return ((long) nextBits(31 - Integer.numberOfLeadingZeros(high)) << 32) + (nextInt() & 0xffffffffL);
                    }
                    bits = nextInt();
                }
                // Masking reads the int as unsigned, so 2^32 yields 0..2^32-1, never negative.
                result = bits & 0xffffffffL;
            } else {
                long candidate;
                do {
                    // The shift keeps candidates non-negative; the loop rejects the last partial
                    // block so every remainder is equally likely.
                    candidate = nextLong() >>> 1;
                    result = candidate % bound;
                } while (bound - 1L + (candidate - result) < 0L);
            }
            return result;
        }
        long value;
        do {
            value = nextLong();
        } while (0L > value || value >= bound);
        return value;
    }
}
