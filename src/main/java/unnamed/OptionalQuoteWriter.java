/*
 * A JSON output composer that can turn quoting off: with quoted false, printQuoted writes strings
 * through print without quotes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public final class OptionalQuoteWriter extends Composer
{
	public final boolean quoted;

	public OptionalQuoteWriter(InternalJsonWriter writer, boolean quoted)
	{
		super(writer);
		if (writer == null) {
			Intrinsics.checkNotNullParameter(writer, "writer");
		}
		this.quoted = quoted;
	}

	/**
	 * Unquoted values bypass the superclass printQuoted and go through print.
	 */
	@Override
	public final void printQuoted(String value)
	{
		if (value == null) {
			Intrinsics.checkNotNullParameter(value, "value");
		}
		// With quoted false, a value such as abc is written as abc rather than "abc".
		if (this.quoted) {
			super.printQuoted(value);
		} else {
			this.print(value);
		}
	}
}
