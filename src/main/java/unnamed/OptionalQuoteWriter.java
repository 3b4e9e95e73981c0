package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OptionalQuoteWriter extends Un
{
	public final boolean quoted;

	public OptionalQuoteWriter(NW writer, boolean quoted)
	{
		super(writer);
		if (writer == null) {
			Intrinsics.checkNotNullParameter(writer, "writer");
		}
		this.quoted = quoted;
	}

	/**
	 * Unquoted values bypass the superclass j and go through h.
	 */
	@Override
	public final void j(String value)
	{
		if (value == null) {
			Intrinsics.checkNotNullParameter(value, "value");
		}
		if (this.quoted) {
			super.j(value);
		} else {
			this.h(value);
		}
	}
}
