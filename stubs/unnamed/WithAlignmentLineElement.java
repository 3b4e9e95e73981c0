// Stand-in: Modifier.alignBy(alignmentLine) as the files build it; it hands on to foundation-layout's
// WithAlignmentLineElement (internal to Kotlin callers, so built from Java).
package unnamed;

public class WithAlignmentLineElement extends ModifierOf {
    public WithAlignmentLineElement(dP line) {
        super(new androidx.compose.foundation.layout.WithAlignmentLineElement(line.line));
    }
}
