package unnamed

// Emits the pending value (the null marker stands for null), then clears it.
internal suspend fun SerialBox.resetPendingValue(downstream: ValueCollector) {
	val value = this.value
	// Identity check against the marker turns it back into null.
	downstream.emit(if (value === AppHelpers.nullMarker) null else value)
	// Cleared only after emit returns, so a throwing emit leaves it pending.
	this.value = null
}
