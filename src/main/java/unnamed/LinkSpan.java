/*
 * Text span that marks a link by its url, always uses the StyleHolder.LINK style and draws nothing
 * itself.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.internal.Intrinsics;

public final class LinkSpan implements TextSpan {
    public final String url;
    public final StyleHolder style;

    public LinkSpan(String str) {
        this.url = str;
        this.style = StyleHolder.LINK;
    }

    @Override
    public boolean getAcceptNewTextInTheEdges() {
        return false;
    }

    @Override
    public void drawCustomStyle(DrawScope drawScope, LayoutEntry layoutEntry, long j, RichTextConfig richTextConfig, float f, float f2) {
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawCustomStyle");
        Intrinsics.checkNotNullParameter(richTextConfig, "richTextConfig");
    }

    @Override
    public StyleHolder getStyle() {
        return this.style;
    }

    /**
     * Equality depends on url alone, matching hashCode. style is the same constant for every
     * instance, so two LinkSpans with the same url are interchangeable.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkSpan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((LinkSpan) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }
}
