/*
 * Immutable value holding collection states for performance and crashlytics plus a session
 * sampling rate, with equals, hashCode and toString built from all three fields.
 */
package unnamed;

public final class DataCollectionStatus {
  public final CollectionState performance;
  public final CollectionState crashlytics;
  public final double sessionSamplingRate;

  public DataCollectionStatus(CollectionState performance, CollectionState crashlytics, double sessionSamplingRate) {
    this.performance = performance;
    this.crashlytics = crashlytics;
    this.sessionSamplingRate = sessionSamplingRate;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DataCollectionStatus)) {
      return false;
    }
    // Double.compare treats two NaN rates as equal and 0.0 and -0.0 as different, which matches
    // how Double.hashCode below hashes them.
    DataCollectionStatus other = (DataCollectionStatus) obj;
    // States compare by identity; the sampling rate is compared through Double.compare instead of ==.
    return this.performance == other.performance && this.crashlytics == other.crashlytics && Double.compare(this.sessionSamplingRate, other.sessionSamplingRate) == 0;
  }

  @Override
  public final int hashCode() {
    // Uses the usual 31-multiplier scheme: (performance hash * 31 + crashlytics hash) * 31 + rate
    // hash, covering the same fields that equals compares.
    return Double.hashCode(this.sessionSamplingRate) + ((this.crashlytics.hashCode() + (this.performance.hashCode() * 31)) * 31);
  }

  @Override
  public final String toString() {
    return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ")";
  }
}
