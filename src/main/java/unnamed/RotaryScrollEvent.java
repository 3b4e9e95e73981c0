/*
 * Immutable value for one rotary scroll event: vertical and horizontal pixel amounts, the uptime
 * in milliseconds and the device id. Equality, hashing and the text form all use these four
 * fields.
 */
package unnamed;

public final class RotaryScrollEvent {
    public final float verticalScrollPixels;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;
    public final int deviceId;

    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, long uptimeMillis, int deviceId) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null, so no separate null check is needed; all four fields must
        // then match.
        if (!(other instanceof RotaryScrollEvent)) return false;
        RotaryScrollEvent that = (RotaryScrollEvent) other;
        return that.verticalScrollPixels == verticalScrollPixels
            && that.horizontalScrollPixels == horizontalScrollPixels
            && that.uptimeMillis == uptimeMillis
            && that.deviceId == deviceId;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes in declaration order with multiplier 31; e.g. 0f, 0f, 0 and
        // deviceId 1 give 0, 0, 0 and finally 31*0+1 = 1.
        int result = Float.hashCode(verticalScrollPixels);
        result = 31 * result + Float.hashCode(horizontalScrollPixels);
        result = 31 * result + Long.hashCode(uptimeMillis);
        result = 31 * result + Integer.hashCode(deviceId);
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as
        // RotaryScrollEvent(verticalScrollPixels=1.5,horizontalScrollPixels=0.0,uptimeMillis=10,deviceId=3),
        // with no spaces after the commas.
        return "RotaryScrollEvent(verticalScrollPixels=" + verticalScrollPixels
            + ",horizontalScrollPixels=" + horizontalScrollPixels
            + ",uptimeMillis=" + uptimeMillis
            + ",deviceId=" + deviceId
            + ')';
    }
}
