/*
 * A parcelable record of five fields: three ints and two booleans. writeToParcel writes each one
 * as a numbered 4-byte field, between pU.B1 and pU.C1. CREATOR comes from H1(17).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends p0 {
	public static final Parcelable.Creator<ParcelableSettings> CREATOR = new H1(17);
	public final int id;
	public final boolean enabled;
	public final boolean visible;
	public final int level;
	public final int count;

	/**
	 * The constructor takes count before level, but the parcel writes count as field 4 and level
	 * as field 5.
	 */
	public ParcelableSettings(int id, boolean enabled, boolean visible, int count, int level) {
		this.id = id;
		this.enabled = enabled;
		this.visible = visible;
		this.count = count;
		this.level = level;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int start = pU.B1(dest, 20293);
		pU.D1(dest, 1, 4);
		dest.writeInt(this.id);
		pU.D1(dest, 2, 4);
		// Booleans are written as ints: 1 for true and 0 for false.
		dest.writeInt(this.enabled ? 1 : 0);
		pU.D1(dest, 3, 4);
		dest.writeInt(this.visible ? 1 : 0);
		pU.D1(dest, 4, 4);
		dest.writeInt(this.count);
		pU.D1(dest, 5, 4);
		dest.writeInt(this.level);
		pU.C1(dest, start);
	}
}
