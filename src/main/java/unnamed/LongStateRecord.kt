/*
 * Snapshot state record holding one Long: create copies it into a new record, and assign copies it
 * from another.
 */
package unnamed

import androidx.compose.runtime.snapshots.StateRecord

class LongStateRecord(
    var value: Long
) : StateRecord() {
    override fun assign(other: StateRecord) {
        value = (other as LongStateRecord).value
    }

    override fun create(): StateRecord {
        return LongStateRecord(value)
    }
}
